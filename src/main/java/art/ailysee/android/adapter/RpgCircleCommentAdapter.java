/*
 * Renders the comments under a moment in two layouts chosen by itemType. Type 0 shows the text
 * only. Type 1 adds the author avatar and a marker that is hidden for comments carrying a uid, and
 * lays the text out with line breaks. Name spans inside the text open a role homepage, and the
 * span says whether to include the user id.
 */
package art.ailysee.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.RpgCommentTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.ImageLoader2;
import app.util.UrlUtils;
import app.util.NavigationHelper;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * rpg--评论
 *
 */
public class RpgCircleCommentAdapter extends BaseMultiItemQuickAdapter<RpgCircleBean.MomentListDTO.CommentListDTO, BaseViewHolder> implements LoadMoreModule {

    public String separator = ": ";

    public RpgCircleCommentAdapter() {
        // Type 0 maps to the compact layout and type 1 to the detailed one. The feed adapter sets
        // type 1 on every comment when it is expanded.
        addItemType(0, R.layout.adapter_rpg_comment_child_item);
        addItemType(1, R.layout.adapter_rpg_comment_child_item1);
    }

    @Override
    public void convert(BaseViewHolder holder, RpgCircleBean.MomentListDTO.CommentListDTO itemBean) {

        // The holder's view type matches the itemType the comment had when this view was created
        // for it.
        int itemType = holder.getItemViewType();

        if (itemType == 1) {
            // The avatar loads only for type 1, the layout that holds imv_img.
            ImageView img = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img)).get();

            ImageLoader2.loadImage(getContext(), UrlUtils.trimUrl(itemBean.role_avatar), img);
            // 是用户创建
            holder.setGone(R.id.tv_ai_cub, !TextUtils.isEmpty(itemBean.uid));
        }

        RpgCommentTextView tvContent = holder.getView(R.id.tv_content);
        // A new listener is set on each bind, so span taps act on the comment now bound. The
        // context is cast to Activity, so it must be one. Long clicks do nothing.
        tvContent.setCommentTextViewListener(new RpgCommentTextView.CommentTextViewListener() {
            @Override
            public void onSpanClick(Context context, boolean isRoleId, String userId, long roleId) {

                // When isRoleId is true, the homepage opens with both the user id and the role id;
                // when it is false, it opens by role id only.
                if (isRoleId) {
                    NavigationHelper.openRpgPersonalHomepageUser((Activity) context, userId, roleId);
                } else {
                    NavigationHelper.openRpgPersonalHomepage((Activity) context, roleId);
                }
            }

            @Override
            public void onLongClick(Context context, RpgCommentTextView commentTextView) {

            }
        });
        // Type 1 keeps line breaks in the text, and type 0 uses the plain form.
        if (itemType == 1) {
            tvContent.setTextContentWithBreaks(itemBean);
        } else {
            tvContent.setTextContent(itemBean);
        }
    }
}
