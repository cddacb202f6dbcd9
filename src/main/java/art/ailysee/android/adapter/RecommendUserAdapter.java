/*
 * Binds each recommended user to a list row. The row shows the avatar, the nickname, the first
 * label as a short description, and a follow button whose selected state and text show whether
 * followStatus is set. It implements the library's load-more module so later pages can be appended
 * to the same list.
 */
package art.ailysee.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RecommendUser;
import art.ailysee.android.widget.NiceImageView;

import app.util.ImageLoader2;
import app.util.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 推荐关注用户列表
 */
public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> implements LoadMoreModule {

    public RecommendUserAdapter() {
        super(R.layout.adapter_recommend_user_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RecommendUser bean) {
        if (bean != null) {
            // The view is cast to NiceImageView before it is wrapped, and the avatar loads only
            // when the read-back reference is non-null.
            ImageView imageView = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img)).get();
            if (imageView != null) {
                ImageLoader2.loadImage(getContext(), UrlUtils.trimUrl(bean.avatar), imageView);
            }
            holder.setText(R.id.tv_name, bean.nickname);
            // The description defaults to empty on every bind, so a recycled row never keeps the
            // previous user's label. Only the first label is shown: labels {a, b} show a.
            String desc = "";
            if (bean.labels != null && bean.labels.length > 0) {
                desc = bean.labels[0];
            }
            holder.setText(R.id.tv_desc, desc);
            TextView tvFollow = holder.getView(R.id.tv_follow);
            // Any non-null followStatus counts as followed, whatever its value, and the selected
            // state and the cancel-follow text switch together.
            tvFollow.setSelected(bean.followStatus != null);
            tvFollow.setText(bean.followStatus != null ? R.string.str_cancel_follow : R.string.str_follow_ta1);
        }
    }
}
