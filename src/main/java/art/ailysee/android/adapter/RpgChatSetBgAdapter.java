/*
 * Binds chat background choices. Each row shows its image only when image_url is non-empty. The
 * isSelect flag drives both the indicator line and the card elevation, so the chosen background
 * stands out.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.widget.NiceImageView;

import app.util.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * rpg--聊天自定义设置--背景
 *
 */
public class RpgChatSetBgAdapter extends BaseQuickAdapter<RpgChatSetBg, BaseViewHolder> {

    public RpgChatSetBgAdapter() {
        super(R.layout.adapter_rpg_chat_set_bg_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RpgChatSetBg item) {
        NiceImageView imageView = holder.getView(R.id.imv_img);
        ImageView img = new WeakReference<>(imageView).get();
        if (img != null) {
            // Visibility is set on every bind, so a recycled row with an empty URL does not show a
            // stale image.
            img.setVisibility(TextUtils.isEmpty(item.image_url) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.image_url)) {
                ImageLoader2.loadImage(getContext(), item.image_url, img);
            }
        }

        // setVisible keeps the line's space when it is hidden, so rows do not shift as the
        // selection moves.
        holder.setVisible(R.id.v_line, item.isSelect);
        // getViewOrNull lets layouts without lay_main skip this step. A selected item is raised by
        // the h8 dimension in pixels, and the others sit flat at 0.
        CardView cardView = holder.getViewOrNull(R.id.lay_main);
        if (cardView != null) {
            cardView.setCardElevation(item.isSelect ?
                    getContext().getResources().getDimensionPixelSize(R.dimen.h8) :
                    0);
        }

    }
}
