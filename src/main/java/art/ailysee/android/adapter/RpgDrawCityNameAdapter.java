/*
 * Binds each city pack entry to a title label whose background depends on the pack. Four known
 * city ids get fixed selector drawables. Any other pack uses a normal drawable when unselected,
 * or, when selected, a bitmap loaded asynchronously from its word_back URL. The title view carries
 * the bound item as its tag, so the async callback can tell whether the row has since been
 * rebound. Selection also drives the view's selected flag and its left padding.
 */
package art.ailysee.android.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.LogUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import callback.ResultCallback;

import java.lang.ref.WeakReference;

public class RpgDrawCityNameAdapter extends BaseQuickAdapter<DrawCityDataBean.PackListDTO, BaseViewHolder> {


    public RpgDrawCityNameAdapter() {
        super(R.layout.adapter_rpg_draw_city_name_item);
    }


    @Override
    public void convert(BaseViewHolder helper, DrawCityDataBean.PackListDTO item) {
        NiceImageView ivImg = helper.getViewOrNull(R.id.imv_img);
        if (ivImg != null) {
            WeakReference<NiceImageView> imageViewReference = new WeakReference<>(ivImg);
            imageViewReference.get();
        }
        TextView titleView = helper.getViewOrNull(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(item.name);
            // The tag lets the image callback below skip its update once this recycled view shows
            // a different pack.
            titleView.setTag(item);
            ((FrameLayout.LayoutParams) titleView.getLayoutParams()).width = FrameLayout.LayoutParams.WRAP_CONTENT;
            if (item.pack_id == DrawCityEnum.CITY_1.getCityId()) {
                titleView.setBackgroundResource(R.drawable.ic_rpg_draw_1_tv_bg_selector);
            } else if (item.pack_id == DrawCityEnum.CITY_2.getCityId()) {
                titleView.setBackgroundResource(R.drawable.ic_rpg_draw_2_tv_bg_selector);
            } else if (item.pack_id == DrawCityEnum.CITY_3.getCityId()) {
                titleView.setBackgroundResource(R.drawable.ic_rpg_draw_3_tv_bg_selector);
            } else if (item.pack_id == DrawCityEnum.CITY_4.getCityId()) {
                titleView.setBackgroundResource(R.drawable.ic_rpg_draw_4_tv_bg_selector);
            } else {
                // Only selected packs with an unknown id load a remote background; the known
                // cities rely on selector drawables that react to setSelected below.
                if (item.isSelect) {
                    ImageLoader2.loadScaledBitmap(getContext(), item.word_back, null, 0.0F, 0.0F, new ResultCallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap output) {
                            // The load finishes later, and by then the view may hold another item
                            // or this item may be deselected, so the bitmap is applied only if
                            // both still match. For a height of 40 px the width becomes 40 * 378 /
                            // 126 = 120 px.
                            if (output != null && titleView.getTag() == item && item.isSelect) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                                titleView.setBackground(new BitmapDrawable(output));
                                // keep the 378:126 aspect ratio of the background image
                                layoutParams.width = layoutParams.height * 378 / 126;
                            }
                        }

                        @Override
                        public void onFailure(Object error) {
                            LogUtils.logMessage("shareAiLiSi", "loadImgAsBitmap onError");
                        }
                    });
                } else {
                    titleView.setBackgroundResource(R.drawable.ic_rpg_draw_tv_bg_normal);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                }
            }
            titleView.setSelected(item.isSelect);
            // Selected rows get 31 dp of left padding and others 12 dp, converted to pixels for
            // the current display.
            int paddingLeft = DisplayUtils.dpToPx(getContext(), item.isSelect ? 31.0F : 12.0F);
            titleView.setPadding(paddingLeft, 0, 0, 0);
        }

    }

}
