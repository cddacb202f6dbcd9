/*
 * Binds notification entries with a role avatar, a moment image, a name, a message and a
 * reformatted time. Whether uid is empty decides the name color and whether the tv_ai_cub marker
 * shows. LIKE notifications show a localized sentence ending in an inline icon, and other types
 * show item.text. The two name colors are resolved once and cached in static fields shared by
 * every instance.
 */
package art.ailysee.android.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.ImageLoader2;
import app.util.UrlUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.MomentListNotification;
import art.ailysee.android.widget.CenteredImageSpan;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RpgListNotificationAdapter extends BaseQuickAdapter<MomentListNotification.NotificationListDTO, BaseViewHolder> implements LoadMoreModule {

    /**
     * Static cache in which 0 means not yet resolved; both colors are filled on the first bind of
     * any instance.
     */
    public static int linkedNameColor;
    public static int plainNameColor;


    public RpgListNotificationAdapter() {
        super(R.layout.adapter_rpg_list_notification_item);
    }


    @Override
    public void convert(BaseViewHolder helper, MomentListNotification.NotificationListDTO item) {
        if (item != null) {
            WeakReference<NiceImageView> imgView = new WeakReference<>(helper.getView(R.id.imv_head));
            NiceImageView img = imgView.get();
            if (img != null) {
                ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.role_image_url), img);
            }
            // The tv_ai_cub marker shows only when uid is empty.
            helper.setGone(R.id.tv_ai_cub, !TextUtils.isEmpty(item.uid));
            WeakReference<NiceImageView> picImgView = new WeakReference<>(helper.getView(R.id.imv_img));
            NiceImageView picImg = picImgView.get();
            if (picImg != null) {
                ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.moment_image_url), picImg);
            }
            if (linkedNameColor == 0) {
                linkedNameColor = getContext().getResources().getColor(R.color.color_572C22);
            }
            if (plainNameColor == 0) {
                plainNameColor = getContext().getResources().getColor(R.color.color_DD855F);
            }
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.role_name);
            tvName.setTextColor(TextUtils.isEmpty(item.uid) ? plainNameColor : linkedNameColor);
            TextView tvText = helper.getView(R.id.tv_content);
            if ("LIKE".equals(item.type)) {
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_user_liked_notification);
                // The drawable needs bounds before it can be drawn in a span; its minimum size is
                // used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Two spaces are appended, and the image span covers only the final character, so
                // one plain space separates the text from the icon.
                String text = getContext().getString(R.string.str_rn_liked_for_you) + "  ";
                SpannableString spannableString = new SpannableString(text);
                CenteredImageSpan span = new CenteredImageSpan(drawable);
                spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), 1);
                tvText.setText(spannableString);
            } else {
                tvText.setText(item.text);
            }
            // Converts the timestamp from a pattern with a literal T between date and time into a
            // space-separated date-time.
            helper.setText(R.id.tv_date, DateUtils.convertDateFormat(item.notify_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
        }
    }


}
