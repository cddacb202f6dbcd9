/*
 * Binds VIP commodity items into price cards. Each card shows the discounted price, a
 * struck-through original price, a per-day price and an optional tag. Selection is shown on the
 * content area and the per-day text, and itemWidth can force a fixed card width.
 */
package art.ailysee.android.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.PriceFormatter;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.VipCommodityList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MemberTypeListAdapter extends BaseQuickAdapter<VipCommodityList, BaseViewHolder> {
    public int itemWidth;

    public MemberTypeListAdapter(){
        super(R.layout.adapter_member_type_list_item);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void convert(BaseViewHolder helper, VipCommodityList item) {
        // Only a positive width is written. Zero keeps the layout width.
        if(itemWidth > 0) {
            helper.getView(R.id.lay_main).getLayoutParams().width = itemWidth;
        }
        helper.getView(R.id.lay_content).setSelected(item.isSelect);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_price, PriceFormatter.formatPrice(item.discount_price));

        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        tvOriginalPrice.setText(String.format(getContext().getResources()
                .getString(R.string.str_mc_original_price_f),
                PriceFormatter.formatPrice(item.price)));
        // The strike-through flag is OR-ed in so that existing paint flags, such as antialiasing,
        // are kept.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvAverageDayPrice = helper.getView(R.id.tv_average_day_price);
        tvAverageDayPrice.setText(String.format(getContext().getResources()
                        .getString(R.string.str_mc_average_day_price_f),
                PriceFormatter.formatPrice(item.discount_price / item.days)));
        tvAverageDayPrice.setSelected(item.isSelect);
        helper.setText(R.id.tv_tag, item.tag);
        // The tag text is always set, and it is hidden whenever it is empty.
        helper.setVisible(R.id.tv_tag, !TextUtils.isEmpty(item.tag));
    }
}
