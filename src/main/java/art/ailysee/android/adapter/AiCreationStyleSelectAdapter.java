/*
 * Displays style choices as image tiles. The selected style gets a border, a check mark and an
 * inset on its mask layer. getSelectedStyle reports the first entry that is selected.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.ModelList;
import art.ailysee.android.enums.ModelPayTypeEnum;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.DisplayUtils;
import app.util.ImageLoader2;

public class AiCreationStyleSelectAdapter extends BaseQuickAdapter<ModelList.StyleListDTO, BaseViewHolder> {

    public AiCreationStyleSelectAdapter() {
        super(R.layout.adapter_ai_creation_style_select_item);
    }

    @Override
    public void convert(BaseViewHolder holder, ModelList.StyleListDTO item) {

        WeakReference<NiceImageView> imvImg = new WeakReference<>(holder.getView(R.id.imv_img));
        NiceImageView imv = imvImg.get();
        if (imv != null && item != null) {
            if (!TextUtils.isEmpty(item.image_url))
                ImageLoader2.loadUrlImage(getContext(), item.image_url, imv);
            // Unselected tiles reset the border to zero so that recycled views do not keep a
            // previous selection's border.
            imv.setBorderWidth(item.isSelect ? 2 : 0);
        }
        holder.setText(R.id.tv_title, item.name);
        ImageView mark = holder.getViewOrNull(R.id.imv_is_select);
        if (mark != null)
            mark.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);

        // The badge shows only for styles whose pay_type equals the FREE_LIMIT type. Because
        // equals is called on the enum's value, a null pay_type simply hides the badge.
        holder.setVisible(R.id.tv_vip, ModelPayTypeEnum.FREE_LIMIT.getType().equals(item.pay_type));

        View lay = holder.getViewOrNull(R.id.lay_mask);
        if (lay != null) {
            // Selected tiles inset the mask by 2dp on each side, keeping it inside the border.
            // Unselected tiles reset the margins to zero so that recycled views drop the inset.
            int margin = item.isSelect ? DisplayUtils.dpToPx(getContext(), 2.0F) : 0;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lay.getLayoutParams();
            params.setMargins(margin, margin, margin, margin);
        }
    }

    /**
     * Returns the first style marked isSelect, or null when none is selected.
     */
    public ModelList.StyleListDTO getSelectedStyle() {

        if (getData() != null) {
            for (ModelList.StyleListDTO item : getData()) {
                if (item.isSelect)
                    return item;
            }
        }
        return null;
    }

}
