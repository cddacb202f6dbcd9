/*
 * Binds card entries into rows that show the card art, its name, a background chosen by level and
 * a "new" badge. Each part has a remote value and a local fallback: card_image is preferred over
 * the imgId drawable, and card_name over the card_name_id string resource. The background drawable
 * comes from DrawItemTypeEnum for card_level. If a row's layout lacks the name, background or
 * badge view, that part is skipped.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.enums.DrawItemTypeEnum;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.ImageLoader2;

/**
 * @describe：抽卡卡片Adapter
 */
public class DrawItemAdapter extends BaseQuickAdapter<CardListBean.CardListDTO, BaseViewHolder> {

    public DrawItemAdapter() {
        super(R.layout.adapter_draw_item_item);
    }

    @Override
    public void convert(BaseViewHolder holder, CardListBean.CardListDTO item) {
        //圖片
        WeakReference<NiceImageView> imageNiceImageViewWeakReference = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img));
        NiceImageView imageNiceImageView = imageNiceImageViewWeakReference.get();
        // Nothing is loaded when card_image is empty and imgId is 0.
        if (imageNiceImageView != null && item != null) {
            if (!TextUtils.isEmpty(item.card_image)) {
                ImageLoader2.load(getContext(), item.card_image, imageNiceImageView);
            } else if (item.imgId != 0) {
                ImageLoader2.loadResource(getContext(), item.imgId, imageNiceImageView);
            }
        }

        //name
        TextView tvName = (TextView) holder.getViewOrNull(R.id.tv_name);
        if (tvName != null) {
            if (!TextUtils.isEmpty(item.card_name)) {
                tvName.setText(item.card_name);
            } else if (item.card_name_id != 0) {
                // card_name_id goes to setText(int), so it is treated as a string resource id.
                tvName.setText(item.card_name_id);
            }
        }

        //背景
        ImageView imagBg = (ImageView) holder.getViewOrNull(R.id.imv_bg);
        if (imagBg != null) {
            DrawItemTypeEnum type = DrawItemTypeEnum.createDrawItemTypeEnum(item.card_level);
            imagBg.setImageResource(type.getBgResId());
        }

        //New True-顯示new圖標
        ImageView imgNew = (ImageView) holder.getViewOrNull(R.id.imv_new);
        if (imgNew != null)
            imgNew.setVisibility(item.is_new ? View.VISIBLE : View.GONE);

    }

    /**
     * Lets a caller supply another layout; views read with getViewOrNull may be absent from it,
     * but imv_img is still required.
     */
    public DrawItemAdapter(int layoutResId) {
        super(layoutResId);
    }
}
