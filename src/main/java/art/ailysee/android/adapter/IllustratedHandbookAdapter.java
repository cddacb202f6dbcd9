/*
 * Binds card-collection entries whose look depends on whether the user holds the card. A held card
 * shows its image, its level icon, its name and, at SSR level, a special background. An unheld
 * card shows a locked image, no level icon, the generic background and a placeholder title. In
 * both states, remote images are preferred over local drawable fallbacks.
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
 * @describe：圖鑒卡片Adapter
 */
public class IllustratedHandbookAdapter extends BaseQuickAdapter<CardListBean.CardListDTO, BaseViewHolder> {

    public IllustratedHandbookAdapter() {
        super(R.layout.adapter_illustrated_handbook_item);
    }

    @Override
    public void convert(BaseViewHolder holder, CardListBean.CardListDTO item) {
        //圖片(持有卡片時顯示卡圖,未持有時顯示鎖定圖)
        WeakReference<NiceImageView> imageNiceImageViewWeakReference = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img));
        NiceImageView imageNiceImageView = imageNiceImageViewWeakReference.get();
        if (imageNiceImageView != null && item != null) {
            // Held cards load card_image, or else the imgId drawable; unheld cards load
            // locked_image, or else imgIdUn.
            if (item.hold) {
                if (!TextUtils.isEmpty(item.card_image)) {
                    ImageLoader2.load(getContext(), item.card_image, imageNiceImageView);
                } else {
                    ImageLoader2.loadResource(getContext(), item.imgId, imageNiceImageView);
                }
            } else {
                if(!TextUtils.isEmpty(item.locked_image)){
                    ImageLoader2.load(getContext(), item.locked_image, imageNiceImageView);
                }else {
                    ImageLoader2.loadResource(getContext(), item.imgIdUn, imageNiceImageView);
                }
            }
        }

        //背景
        View vBg = holder.getViewOrNull(R.id.v_bg);
        // SSR is matched by comparing the enum's type with card_level. The SSR background is used
        // only when the card is also held, so an unheld SSR card gets the normal background.
        boolean isSSR = DrawItemTypeEnum.SSR.getType().equals(item.card_level);
        vBg.setBackgroundResource(item.hold && isSSR ? R.drawable.ic_illustrated_handbook_item_ssr_bg : R.drawable.ic_illustrated_handbook_item_bg);

        ImageView levelImageView = (ImageView) holder.getViewOrNull(R.id.imv_level);//等級
        if (item.hold) {//有卡
            //圖片
            levelImageView.setVisibility(View.VISIBLE);
            //level圖標
            DrawItemTypeEnum levelType = DrawItemTypeEnum.createDrawItemTypeEnum(item.card_level);
            // The level icon comes from card_level through DrawItemTypeEnum via getResId;
            // DrawItemAdapter uses getBgResId on the same lookup for its background.
            levelImageView.setImageResource(levelType.getResId());
        } else {//沒有卡
            // Uses GONE rather than INVISIBLE, so unheld cards leave no gap where the level icon
            // would be.
            levelImageView.setVisibility(View.GONE);
        }

        //title
        TextView tvTitle = (TextView) holder.getViewOrNull(R.id.tv_title);
        if (item.hold) {
            if (!TextUtils.isEmpty(item.card_name)) {
                tvTitle.setText(item.card_name);
            } else if (item.card_name_id != 0) {
                // When card_name is empty, card_name_id is used as a string resource id.
                tvTitle.setText(item.card_name_id);
            }
        } else {
            // Unheld cards show a fixed two-character placeholder instead of their name.
            tvTitle.setText("？？");
        }
    }



}
