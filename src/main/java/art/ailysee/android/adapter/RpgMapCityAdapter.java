/*
 * Binds map cities in two layouts chosen by each item's type. Cities with a known id use a local
 * logo resource, and others load the unlocked or locked logo URL. Unlocked cities show progress
 * capped at their node count, and locked ones show a lock text. Layout 0 reflects isSelect on its
 * main view. Layout 1 colors its background by current city, city id and lock state.
 */
package art.ailysee.android.adapter;

import android.view.View;
import android.widget.TextView;

import app.util.ImageLoader2;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgMapCityBean;
import art.ailysee.android.enums.DrawCityEnum;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

public class RpgMapCityAdapter extends BaseMultiItemQuickAdapter<RpgMapCityBean, BaseViewHolder> {

    public RpgMapCityAdapter() {
        super();
        // Each item's type value picks which of these two layouts its row is inflated with.
        addItemType(0, R.layout.adapter_rpg_map_city_item);
        addItemType(1, R.layout.adapter_rpg_map_city_item1);
    }


    @Override
    public void convert(BaseViewHolder helper, RpgMapCityBean item) {
        WeakReference<NiceImageView> imgView = new WeakReference<>(helper.getView(R.id.imv_img));
        NiceImageView img = imgView.get();
        if (img != null && item != null) {
            DrawCityEnum drawCityEnum = DrawCityEnum.createDrawCityEnum(item.map_id);
            if (drawCityEnum != null) {
                img.setImageResource(drawCityEnum.getCityLogoImgResId());
                // For local logos, unlock state is shown through the view's selected flag instead
                // of a different image.
                img.setSelected(item.un_lock_mark == 1);
            } else {
                ImageLoader2.loadUrlImage(getContext(), item.un_lock_mark == 1 ? item.logo : item.logo_locked, img);
            }
        }
        TextView tvTitle = helper.getViewOrNull(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(item.map_name);
            tvTitle.setSelected(item.un_lock_mark == 1);
        }
        TextView tvValue = helper.getViewOrNull(R.id.tv_value);
        if (tvValue != null) {
            tvValue.setSelected(item.un_lock_mark == 1);
            if (item.un_lock_mark == 1) {
                // Progress is capped at node_count: 12 of 10 shows "10/10" and 7 of 10 shows
                // "7/10".
                int progress = item.getAllProgress();
                StringBuilder valueBuilder = new StringBuilder();
                tvValue.setText(valueBuilder
                        .append(progress > item.node_count ? item.node_count : progress)
                        .append("/").append(item.node_count).toString());
            } else {
                tvValue.setText(R.string.str_rm_city_lock);
            }
        }
        View lay = helper.getViewOrNull(R.id.lay_main);
        if (lay != null) {
            // Only type 0 rows reflect selection; type 1 rows get a background drawable instead.
            if (helper.getItemViewType() == 0) {
                lay.setSelected(item.isSelect);
            } else {
                if (item.un_lock_mark == 1) {
                    // For unlocked cities, the current city's color takes precedence over the
                    // per-city colors, and unknown ids share CITY_4's background. Locked cities
                    // all get one separate background.
                    if (item.current_mark == 1) {
                        lay.setBackgroundResource(R.drawable.bg_s2_yellow_radius12_shape);
                    } else if (item.map_id == DrawCityEnum.CITY_1.getCityId()) {
                        lay.setBackgroundResource(R.drawable.bg_a9e8f0_radius12_shape);
                    } else if (item.map_id == DrawCityEnum.CITY_2.getCityId()) {
                        lay.setBackgroundResource(R.drawable.bg_yellow_radius12_shape);
                    } else if (item.map_id == DrawCityEnum.CITY_3.getCityId()) {
                        lay.setBackgroundResource(R.drawable.bg_c7c1eb_radius12_shape);
                    } else if (item.map_id == DrawCityEnum.CITY_4.getCityId()) {
                        lay.setBackgroundResource(R.drawable.bg_b8d8a0_radius12_shape);
                    } else {
                        lay.setBackgroundResource(R.drawable.bg_b8d8a0_radius12_shape);
                    }
                } else {
                    lay.setBackgroundResource(R.drawable.bg_f0f2f5_radius12_shape);
                }
            }
        }
    }


}
