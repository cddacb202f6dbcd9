/*
 * Lists purchasable draw packs, each showing a count, a description, a price and a selection mark
 * driven by the pack's isSelect flag. The price shown is discount_price when it is non-zero,
 * otherwise price. getSelectedPack returns the first selected pack in data order.
 */
package art.ailysee.android.adapter;

import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RoleDrawListPackStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.PriceFormatter;

/**
 * @describe：抽卡卡片Adapter-支付Item
 */
public class DrawPayAdapter extends BaseQuickAdapter<RoleDrawListPackStore, BaseViewHolder> {

    public DrawPayAdapter() {
        super(R.layout.adapter_draw_pay_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RoleDrawListPackStore item) {
        String tpStr = item.name;
        if (item.name != null) {
            // Splits name at the first space. "10 Draws" gives "10" as the count and " Draws",
            // with its leading space kept, as the description; a name with no space puts all of it
            // in the count and leaves the description empty.
            int space = tpStr.indexOf(" ");
            if (space < 0) space = tpStr.length();
            holder.setText(R.id.tv_count, item.name.substring(0, space));
            holder.setText(R.id.tv_desc, item.name.substring(space));
        }

        // 價格(有折扣價時顯示折扣價)
        holder.setText(R.id.tv_price, String.format(getContext().getString(R.string.str_vip_price_f), PriceFormatter.formatPrice(item.discount_price != 0 ? item.discount_price : item.price, false)));

        // 是否被選中
        ImageView agreeImageView = holder.getViewOrNull(R.id.imv_agree);
        if (agreeImageView != null) {
            boolean isSelect = item.isSelect;
            agreeImageView.setSelected(isSelect);
        }

    }

    /**
     * 獲取被選中的抽卡包
     */
    public RoleDrawListPackStore getSelectedPack() {
        for (RoleDrawListPackStore pack : getData()) {
            if (pack.isSelect) {
                return pack;
            }
        }
        // Null when no pack in the data is selected.
        return null;
    }
}
