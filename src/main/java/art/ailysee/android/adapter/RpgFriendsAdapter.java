/*
 * Binds friend entries into rows with an avatar, a name, a personality badge, a flowing list of
 * hobby tags and a follow toggle. The personality text sets the badge's visibility and the
 * avatar's top margin. Through PersonalityTypeEnum it also sets the badge color. Each bind builds
 * a fresh InterestsTagsAdapter for the nested tag list. selfId hides the follow button on the
 * current user's own row.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.UrlUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgFriends;
import art.ailysee.android.enums.PersonalityTypeEnum;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.recycler.FlowLayoutManager;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RpgFriendsAdapter extends BaseQuickAdapter<RpgFriends.RpgFriendsDTO, BaseViewHolder> implements LoadMoreModule {


    /**
     * Compared with each friend's id; the matching row hides its follow button. It stays 0 until
     * setSelfId is called.
     */
    public long selfId;

    public RpgFriendsAdapter() {
        super(R.layout.adapter_rpg_friends_item);
    }


    @Override
    public void convert(BaseViewHolder helper, RpgFriends.RpgFriendsDTO item) {
        if (item != null) {
            WeakReference<NiceImageView> imgView = new WeakReference<>(helper.getView(R.id.imv_img));
            NiceImageView img = imgView.get();
            if (img != null) {
                ImageLoader2.loadUrlImage(getContext(), UrlUtils.trimUrl(item.getAvatar()), img);
            }

            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_personality, item.soul);
            CardView cardView = helper.getView(R.id.lay_personality);
            cardView.setVisibility(TextUtils.isEmpty(item.soul) ? View.GONE : View.VISIBLE);
            // When no enum value matches the text, the card's background color is left unchanged.
            PersonalityTypeEnum typeEnum = PersonalityTypeEnum.createStoreTypeEnum(item.soul);
            if (typeEnum != null) {
                cardView.setCardBackgroundColor(getContext().getResources().getColor(typeEnum.getBgColorResId()));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            // The avatar sits 13 dp from the top when there is no personality badge and 8 dp when
            // there is one.
            layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), TextUtils.isEmpty(item.soul) ? 13.0F : 8.0F);
            RecyclerView recAigcLabel = helper.getView(R.id.rec_tag);
            // The nested RecyclerView is reused with the row. Checking the decoration count sets
            // up the layout manager and both 4 dp dividers only on the first bind, so rebinding
            // does not stack dividers.
            if (recAigcLabel.getItemDecorationCount() == 0) {
                recAigcLabel.setLayoutManager(new FlowLayoutManager());
                recAigcLabel.addItemDecoration(new RecycleViewDivider(getContext(), 0, DisplayUtils.dpToPx(getContext(), 4.0F), false));
                recAigcLabel.addItemDecoration(new RecycleViewDivider(getContext(), 1, DisplayUtils.dpToPx(getContext(), 4.0F), false));
            }
            // A new tag adapter is made on every bind. The list is hidden when hobbies is null or
            // empty.
            InterestsTagsAdapter adapter = new InterestsTagsAdapter(R.layout.adapter_tags_h18_pad9_t10);
            adapter.setList(item.hobbies);
            recAigcLabel.setAdapter(adapter);
            recAigcLabel.setVisibility(item.hobbies != null && item.hobbies.size() > 0 ? View.VISIBLE : View.GONE);
            TextView tvFollow = helper.getView(R.id.tv_follow);
            // The follow state drives both the selected look and the label: the delete text when
            // already followed, the add text otherwise.
            tvFollow.setSelected(item.getIs_follow());
            tvFollow.setText(item.getIs_follow() ? R.string.str_rtf_friends_delete : R.string.str_rtf_friends_add);
            tvFollow.setVisibility(item.getId() != selfId ? View.VISIBLE : View.GONE);
        }
    }


    public void setSelfId(long selfId) {
        this.selfId = selfId;
    }
}
