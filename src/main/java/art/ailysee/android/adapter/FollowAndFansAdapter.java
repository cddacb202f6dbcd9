/*
 * Lists users in two layouts chosen by view type. Type 0 shows an avatar, nickname, formatted id
 * and a follow button; type 1 shows only the avatar and nickname. The follow button's text and
 * selected state come from the item's is_follow and is_followed flags. The button is hidden on the
 * signed-in user's own row by comparing uid with currentUserId, which setFollowOptions supplies.
 */
package art.ailysee.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.FollowAndFans;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.ImageLoader2;
import app.util.UrlUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @describe：關注和粉絲Adapter
 */
public class FollowAndFansAdapter extends BaseMultiItemQuickAdapter<FollowAndFans, BaseViewHolder> implements LoadMoreModule {

    //顯示關注按鈕
    public boolean showFollowButton;
    //顯示被關注
    public boolean showFollowedBy;
    //當前登錄用戶UID
    public String currentUserId;

    public FollowAndFansAdapter() {
        super();

        addItemType(0, R.layout.adapter_follow_and_fans_item);
        addItemType(1, R.layout.adapter_search_user_item);
    }

    @Override
    public void convert(BaseViewHolder holder, FollowAndFans item) {
        // Null items are skipped without touching the row.
        if (item == null)
            return;
        // Both layouts need imv_img, because it is read before the view type is checked.
        WeakReference<NiceImageView> imageNiceImageViewWeakReference = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img));
        NiceImageView imageNiceImageView = imageNiceImageViewWeakReference.get();

        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            //圖片
            if (imageNiceImageView != null)
                ImageLoader2.load(getContext(), UrlUtils.trimUrl(item.avatar_url), imageNiceImageView);

            //name
            holder.setText(R.id.tv_name, item.nickname);
            //id
            holder.setText(R.id.tv_id, String.format(getContext().getString(R.string.str_id_f), item.uid));
            //關注按鈕
            TextView followTextView = holder.getView(R.id.tv_follow);
            // The selected state mirrors is_follow alone, whatever is_followed holds.
            followTextView.setSelected(item.is_follow);
            String followText;
            // Picks one of three labels: both flags true gives the mutual-follow text, is_follow
            // alone gives the unfollow text, and anything else, including is_followed alone, gives
            // the follow text.
            if (item.is_follow && item.is_followed) {
                followText = getContext().getString(R.string.str_follow_and);
            } else if(item.is_follow) {
                followText = getContext().getString(R.string.str_cancel_follow);
            }else {
                followText = getContext().getString(R.string.str_follow1);
            }
            followTextView.setText(followText);
            //是否當前用戶
            boolean isCurrent = item.uid.equals(currentUserId);
            followTextView.setVisibility(isCurrent ? View.GONE : View.VISIBLE);

        } else if (viewType == 1) {
            //圖片
            if (imageNiceImageView != null) {
                ImageLoader2.load(getContext(), UrlUtils.trimUrl(item.avatar_url), imageNiceImageView);
            }
            //name
            holder.setText(R.id.tv_name, item.nickname);
        }

    }

    /**
     * 設置條目屬性
     * @param showFollowButton 顯示關注按鈕
     * @param showFollowedBy 顯示被關注
     * @param currentUserId 當前用戶ID
     */
    public void setFollowOptions(boolean showFollowButton,boolean showFollowedBy,String currentUserId){
        // No rebind is requested here, so rows already on screen change only when they are next
        // bound.
        this.showFollowButton =  showFollowButton;
        this.showFollowedBy = showFollowedBy;
        this.currentUserId = currentUserId;
    }
}
