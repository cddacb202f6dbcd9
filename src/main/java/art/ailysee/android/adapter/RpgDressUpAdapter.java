/*
 * Binds dress-up items into cards showing a cover image, a price or ownership marker, an optional
 * label badge and a selection elevation. Unowned items show a price, or a not-obtained marker
 * instead when notObtainMode is set. Owned items show the owned or dressed-up marker according to
 * dress_mark. Selection lives on the items' isSelect flags, which getSelected scans.
 * setNotObtainMode only stores the flag, so rows already bound keep their look until they are
 * bound again.
 */
package art.ailysee.android.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.ImageLoader2;
import app.util.PriceFormatter;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgDressUp;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

public class RpgDressUpAdapter extends BaseQuickAdapter<RpgDressUp, BaseViewHolder> {

    /**
     * When true, unowned items show the not-obtained marker instead of a price.
     */
    public boolean notObtainMode;

    public RpgDressUpAdapter() {
        super(R.layout.adapter_rpg_dress_up_item);
    }

    @Override
    public void convert(BaseViewHolder helper, RpgDressUp item) {
        WeakReference<NiceImageView> imgView = new WeakReference<>(helper.getView(R.id.imv_img));
        NiceImageView img = imgView.get();
        if (img != null && item != null && item.cover_image != null) {
            ImageLoader2.loadUrlImage(getContext(), item.cover_image, img);
        }
        TextView priceView = helper.getView(R.id.tv_price);
        priceView.setVisibility(!item.hold && !notObtainMode ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.tv_not_obtain, !item.hold && notObtainMode);
        if (!item.hold) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A discount_price of 0 counts as no discount, so the full price is shown.
            builder.append(PriceFormatter.format(item.discount_price != 0 ? item.discount_price : item.price, false));
            // The full price is added as a second line only when a real, different discount
            // exists. For price 100 and discount 80 the text is the formatted 80, then the
            // formatted 100 on a new line in grey, at 10 dp and struck through.
            if (item.discount_price != 0 && item.discount_price != item.price) {
                builder.append("\n");
                String oldPrice = PriceFormatter.format(item.price, false);
                builder.append(oldPrice);
                int end = builder.length();
                // Start is measured back from the end so that the three spans cover only the
                // appended old price, not the first line.
                int start = end - oldPrice.length();
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_999)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(builder);
        }
        // Held items show the owned marker for dress_mark 0 and the dressed-up marker for 1. Other
        // values, and unheld items, show neither.
        helper.setVisible(R.id.tv_owned, item.hold && item.dress_mark == 0);
        helper.setVisible(R.id.tv_dressed_up, item.hold && item.dress_mark == 1);
        TextView tvLimit = helper.getView(R.id.tv_limit);
        if (TextUtils.isEmpty(item.label)) {
            tvLimit.setVisibility(View.GONE);
        } else {
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText(item.label);
            // The label is compared with the localized special-price string. A match gets white
            // text on one background, and any other label gets dark text on another.
            boolean specialGiftLabel = item.label.equals(getContext().getString(R.string.str_rdu_special_price));
            tvLimit.setTextColor(getContext().getResources().getColor(specialGiftLabel ? R.color.white_text : R.color.color_111518));
            tvLimit.setBackgroundResource(specialGiftLabel ? R.drawable.bg_ff774b_radius6_lb_rt_shape : R.drawable.bg_ffc42d_radius6_lb_rt_shape);
        }
        CardView cardView = helper.getViewOrNull(R.id.lay_main);
        if (cardView != null) {
            // Selected cards are raised by the h6 dimension, and all others lie flat.
            cardView.setCardElevation(item.isSelect ? getContext().getResources().getDimensionPixelSize(R.dimen.h6) : 0);
        }
    }

    /**
     * Returns the first item whose isSelect is true, or null when no item is selected or the data
     * is null.
     */
    public RpgDressUp getSelected() {
        if (getData() != null) {
            for (RpgDressUp dressUp : getData()) {
                if (dressUp.isSelect) {
                    return dressUp;
                }
            }
        }
        return null;
    }

    public void setNotObtainMode(boolean notObtainMode) {
        this.notObtainMode = notObtainMode;
    }
}
