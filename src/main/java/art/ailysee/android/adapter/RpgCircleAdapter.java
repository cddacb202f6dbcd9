/*
 * Binds each moment of a role-play friend feed: the author avatar and name, a personality badge,
 * text, time, a level badge, an image grid, location, like and comment counts, and a nested
 * comment list. The expanded flag switches every row between a compact preview (likers as joined
 * names, at most three comments) and a full view (liker avatars, every comment in the alternate
 * layout). hideComments removes the comment block. Image taps open a preview that reports back
 * through ShareCallback. Avatar taps open profiles, and comment taps go to commentListener with
 * the moment's position.
 */
package art.ailysee.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.RoleSoulMine;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.enums.DrawItemTypeEnum;
import art.ailysee.android.enums.PersonalityTypeEnum;
import art.ailysee.android.widget.NiceImageView;
import art.ailysee.android.widget.recycler.FlowLayoutManager;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import pay.AppContextHolder;

import listener.CommentClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImagePreviewUtils;
import app.util.LogUtils;
import util.ViewHelper;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.UrlUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * rpg--朋友圈
 */
public class RpgCircleAdapter extends BaseQuickAdapter<RpgCircleBean.MomentListDTO, BaseViewHolder> implements LoadMoreModule {

    /**
     * 全部评论(包含点赞的人)
     */
    public boolean expanded;
    /**
     * 隐藏评论和赞
     */
    public boolean hideComments;
    /**
     * Width and height in pixels of each square cell in the nested image grid. It stays 0 until
     * setItemSpacing is called.
     */
    public int itemSpacing;
    /**
     * Receives taps on comment text and comment rows. When it is null, those taps only log.
     */
    public CommentClickListener commentListener;
    /**
     * 当前用户的role id
     */
    public long currentRoleId;

    public RpgCircleAdapter() {
        super(R.layout.adapter_rpg_circle_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RpgCircleBean.MomentListDTO bean) {

        // Only this exact effect value turns on both VIP images and the extra badge below. Any
        // other value, or null, hides them.
        boolean isGold = "氪金".equals(bean.effect);
        holder.setVisible(R.id.imv_vip_bg, isGold);
        holder.setVisible(R.id.imv_vip, isGold);

        // Visibility is set on every bind so recycled rows drop the badge. The drawable is loaded
        // only for the matching effect.
        ImageView imageView2 = new WeakReference<>((ImageView) holder.getView(R.id.imv_vip2)).get();
        if (imageView2 != null) {
            imageView2.setVisibility(isGold ? View.VISIBLE : View.GONE);
        }
        if (isGold && imageView2 != null) {
            ImageLoader2.loadImageRes(getContext(), R.drawable.ic_rpg_circle_go_dress, imageView2);
        }

        ImageView imageView = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img)).get();
        if (imageView != null) {
            ImageLoader2.loadImage(getContext(), UrlUtils.trimUrl(bean.role_avatar), imageView);
        }
        holder.setText(R.id.tv_name_create, bean.role_name);
        // Both views come from getViewOrNull but are used without checks, so the layout must
        // contain them.
        ImageView imvSoul = holder.getViewOrNull(R.id.imv_soul);
        TextView tvSoul = holder.getViewOrNull(R.id.tv_soul);

        RoleSoulMine roleSoulMine = bean.soul_inject;
        // A missing soul_inject passes a null soul to the lookup. Whenever the lookup returns no
        // enum, the gray badge and placeholder text are shown at 12sp instead of 14sp.
        String soul = roleSoulMine == null ? null : roleSoulMine.soul;
        PersonalityTypeEnum typeEnum = PersonalityTypeEnum.createStoreTypeEnum(soul);
        if (typeEnum != null) {
            ImageLoader2.loadImageRes(getContext(), typeEnum.getCircleListResId(), imvSoul);
            tvSoul.setText(bean.soul_inject.soul);
            tvSoul.setTextSize(14);
            tvSoul.setTextColor(getContext().getResources().getColor(typeEnum.getBgColorResId()));
        } else {
            ImageLoader2.loadImageRes(getContext(), R.drawable.ic_personality_gray, imvSoul);
            tvSoul.setText(R.string.str_rc_no_soul);
            tvSoul.setTextSize(12);
            tvSoul.setTextColor(getContext().getResources().getColor(R.color.color_D9D9D9));
        }

        holder.setText(R.id.tv_content, bean.text);
        // Rewrites the server timestamp from the T-separated form to a space-separated one,
        // keeping the same fields.
        String time = DateUtils.convertDateFormat(bean.publish_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");

        holder.setText(R.id.tv_time, time);

        // Only SR and SSR show a badge, and any other level, null included, hides it. levelView is
        // used unchecked, so the layout must contain it.
        ImageView levelView = holder.getViewOrNull(R.id.imv_level);
        if (DrawItemTypeEnum.SR.getType().equals(bean.level)) {
            levelView.setImageResource(DrawItemTypeEnum.SR.getResId());
            levelView.setVisibility(View.VISIBLE);
        } else if (DrawItemTypeEnum.SSR.getType().equals(bean.level)) {
            levelView.setImageResource(DrawItemTypeEnum.SSR.getResId());
            levelView.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
        }
        RecyclerView recyImg = holder.getView(R.id.recy_list_img);
        if (bean.image_url_list != null && bean.image_url_list.size() > 0) {
            recyImg.setVisibility(View.VISIBLE);

            int imgGap = DisplayUtils.dpToPx(getContext(), 4);
            // The column count follows the image count, capped at three: 1 image gives 1 column, 2
            // give 2, and 5 give 3.
            recyImg.setLayoutManager(new GridLayoutManager(getContext(),
                    bean.image_url_list.size() > 2 ? 3 : bean.image_url_list.size()));
            // Decorations are added only while none exist. Recycled rows reuse this RecyclerView,
            // and adding the decorations on every bind would stack the gaps.
            if (recyImg.getItemDecorationCount() == 0) {
                recyImg.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL,
                        imgGap, false));
                recyImg.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL,
                        imgGap, false));
            }

            // A fresh adapter is built on each bind, so the grid never mixes in a previous
            // moment's images.
            ImageRecyAdapter recyImgAdapter = new ImageRecyAdapter();
            // The tapped cell's position becomes the preview's starting index.
            recyImgAdapter.setOnItemClickListener((adapter, view, position) -> previewImages(recyImgAdapter, adapter, view, position));
            recyImgAdapter.setCornerRadius(6);
            // Each cell is a square whose side is itemSpacing.
            recyImgAdapter.setWidth(itemSpacing);
            recyImgAdapter.setHeight(itemSpacing);
            List<StringKeyValueBean> imgList = new ArrayList<>();
            // Each raw entry passes through UrlUtils.trimUrl before it is shown.
            for (String imgStr : bean.image_url_list) {
                StringKeyValueBean imgBean = new StringKeyValueBean();
                imgBean.imgUrl = UrlUtils.trimUrl(imgStr);
                imgList.add(imgBean);
            }
            recyImgAdapter.addData(imgList);
            recyImg.setAdapter(recyImgAdapter);
        } else {
            recyImg.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_published_on, bean.location);

        boolean isShowLocation = !TextUtils.isEmpty(bean.location);
        holder.setVisible(R.id.tv_published_on, isShowLocation);
        holder.setVisible(R.id.tv_published_on_t, isShowLocation);

        TextView likeNumView = holder.getView(R.id.tv_liked_num);

        // A null comment_list counts as zero comments.
        int commentSize = bean.comment_list == null ? 0 : bean.comment_list.size();
        holder.setText(R.id.tv_comment_num,
                String.format(getContext().getString(R.string.str_rc_comment_f), commentSize));
        holder.setText(R.id.tv_comment_num2,
                String.format(getContext().getString(R.string.str_rc_comment_f2), commentSize));

        // tv_leave_a_message is hidden exactly when the compact view has more than three comments,
        // which is the case where tv_comment_num2 appears instead. With 5 comments collapsed,
        // tv_comment_num2 shows; with 2 comments, tv_leave_a_message shows.
        holder.setGone(R.id.tv_leave_a_message, !expanded && commentSize > 3);

        holder.setGone(R.id.tv_comment_num2, expanded || commentSize <= 3);
        if (expanded) {
            // The cast requires tv_leave_a_message to sit in a LinearLayout. Its top margin is set
            // only when the view is expanded.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.tv_leave_a_message).getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 12);
        }
        likeNumView.setText(String.format(getContext().getString(R.string.str_rc_like_f),
                bean.like_list == null ? 0 : bean.like_list.size()));

        // The compact view shows likers as text, and the expanded view shows the avatar row and
        // its divider instead. With no likes, all three are hidden.
        holder.setGone(R.id.tv_user_liked_num, expanded || bean.like_list == null || bean.like_list.size() == 0);
        holder.setGone(R.id.lay_user_liked_num, !expanded || bean.like_list == null || bean.like_list.size() == 0);
        holder.setGone(R.id.v_line_user_liked_num, !expanded || bean.like_list == null || bean.like_list.size() == 0);

        // The comment list icon appears only in the expanded view.
        holder.setGone(R.id.imv_list_comment, !expanded);

        // isLiked starts false, so a moment with no likes shows as not liked. The loop sets it
        // when any liker's role_id equals currentRoleId.
        boolean isLiked = false;
        if (bean.like_list != null && bean.like_list.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (RpgCircleBean.MomentListDTO.LikeListDTO item : bean.like_list) {
                strings.add(item.role_name);
                if (item.role_id == currentRoleId) {
                    isLiked = true;
                }
            }
            if (expanded) {
                RecyclerView recyUserLikedNum = holder.getView(R.id.recy_list_user_liked_num);
                // The layout manager and decorations are set only while no decoration exists, so a
                // recycled row keeps a single set.
                if (recyUserLikedNum.getItemDecorationCount() == 0) {

                    int gap = getContext().getResources().getDimensionPixelSize(R.dimen.v8);
                    recyUserLikedNum.setLayoutManager(new FlowLayoutManager());
                    recyUserLikedNum.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL,
                            gap, false));
                    recyUserLikedNum.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL,
                            gap, false));
                }
                List<StringKeyValueBean> datas = new ArrayList<>();
                for (RpgCircleBean.MomentListDTO.LikeListDTO item : bean.like_list) {
                    StringKeyValueBean itemData = new StringKeyValueBean();
                    // Each avatar cell keeps the liker's role_id in codeInt for openRoleFromLike.
                    itemData.imgUrl = item.role_avatar;
                    itemData.codeInt = item.role_id;
                    datas.add(itemData);
                }
                ImageRecyAdapter recyUserLikedNumAdapter = new ImageRecyAdapter(R.layout.adapter_image_h26_item);
                recyUserLikedNumAdapter.setOnItemClickListener(((adapter, view, position) -> openRoleFromLike(recyUserLikedNumAdapter,
                        adapter, view, position)));
                recyUserLikedNumAdapter.setList(datas);
                recyUserLikedNum.setAdapter(recyUserLikedNumAdapter);
            } else {
                // Joins liker names with the shown separator, so likers A and B become A、B.
                holder.setText(R.id.tv_user_liked_num, ViewHelper.joinStrings(strings, "、"));
            }
        }
        // Stored on the bean for later reads. The like count view's selected state mirrors it.
        bean.isLikedTemp = isLiked;
        likeNumView.setSelected(isLiked);

        if (hideComments) {
            holder.setGone(R.id.lay_comment, true);
        } else {
            holder.setGone(R.id.lay_comment, false);
            View recyListCommnet = holder.getView(R.id.lay_list_comment);
            RecyclerView recyComment = holder.getView(R.id.recy_list_comment);
            if (commentSize > 0) {
                recyListCommnet.setVisibility(View.VISIBLE);
                // A new vertical layout manager and a new comment adapter are created on each
                // bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyComment.setLayoutManager(layoutManager);
                if (expanded) {
                    if (recyComment.getItemDecorationCount() == 0) {
                        int gap = DisplayUtils.dpToPx(getContext(), 1);
                        recyComment.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL,
                                gap, getContext().getResources().getColor(R.color.color_D9D9D9)));
                    }
                    // The expanded view sets every comment to item type 1, the layout with an
                    // avatar. This changes the bean's comment objects themselves, so they keep
                    // type 1 wherever those objects are shown next.
                    for (RpgCircleBean.MomentListDTO.CommentListDTO listDTO : bean.comment_list) {
                        listDTO.itemType = 1;
                    }
                }
                RpgCircleCommentAdapter adapter = new RpgCircleCommentAdapter();
                recyComment.setAdapter(adapter);
                // The content text and the avatar are child click targets. Taps elsewhere on a
                // comment row reach onCommentItemClick.
                adapter.addChildClickViewIds(R.id.tv_content, R.id.imv_img);
                adapter.setOnItemChildClickListener(((adapter1, view, position) ->
                        onCommentChildClick(adapter, bean, adapter1, view, position)));
                adapter.setOnItemClickListener(((adapter1, view, position) ->
                        onCommentItemClick(bean, adapter, adapter1, view, position)));
                // The compact view shows a subList of the first three comments (indices 0 to 2 of
                // 5, for example), and the expanded view shows them all.
                adapter.setList(!expanded && commentSize > 3 ? bean.comment_list.subList(0, 3) : bean.comment_list);
            } else {
                recyListCommnet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The flag is read during binding, so rows already on screen change only when they are bound
     * again.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHideComments(boolean hideComments) {
        this.hideComments = hideComments;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    /**
     * 图片预览
     */
    private void previewImages(ImageRecyAdapter recyBgAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Builds one preview entry per grid image, each typed as JPEG whatever its URL. It opens
        // the preview at the tapped position on the current activity, with ShareCallback receiving
        // the result.
        List<StringKeyValueBean> list = recyBgAdapter.getData();
        ArrayList<LocalMedia> mMediaList = new ArrayList<>();
        for (StringKeyValueBean keyValueBean : list) {
            LocalMedia media = new LocalMedia();
            media.setMimeType("image/jpeg");
            media.setPath(keyValueBean.imgUrl);
            mMediaList.add(media);
        }
        ImagePreviewUtils.openPreview(AppContextHolder.getInstance().getCurrentActivity(),
                position, mMediaList, false,true, new ShareCallback(this));
    }

    public void setCommentListener(CommentClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setCurrentRoleId(long currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    // Context accessors used by ShareCallback
    public static Context contextForActivity(RpgCircleAdapter adapter) {
        return adapter.getContext();
    }

    public static Context contextForResources(RpgCircleAdapter adapter) {
        return adapter.getContext();
    }

    // 喜欢的人
    public static void openRoleFromLike(ImageRecyAdapter recyUserLikedNumAdapter, BaseQuickAdapter adapter,
                                        View view, int position) {
        // Reads the tapped avatar's bean by position and opens that role's homepage with a null
        // uid and codeInt as the role id.
        StringKeyValueBean keyValueBean = recyUserLikedNumAdapter.getData().get(position);
        NavigationHelper.openRpgPersonalHomepageUser(AppContextHolder.getInstance().getCurrentActivity(), null, keyValueBean.codeInt);
    }

    private void onCommentChildClick(RpgCircleCommentAdapter rpgCircleCommentAdapter,
                                     RpgCircleBean.MomentListDTO bean, BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped comment by position in the nested adapter, then branches on which
        // child view was tapped.
        RpgCircleBean.MomentListDTO.CommentListDTO itemBean = rpgCircleCommentAdapter.getData().get(position);

        switch (view.getId()) {
            case R.id.imv_img:
                // A comment with a uid opens the homepage using both the uid and the role id, and
                // one without a uid opens by role id only. Both branches cast the context to
                // Activity.
                if (!TextUtils.isEmpty(itemBean.uid)) {
                    NavigationHelper.openRpgPersonalHomepageUser((Activity) getContext(), itemBean.uid, itemBean.role_id);
                } else {
                    NavigationHelper.openRpgPersonalHomepage((Activity) getContext(), itemBean.role_id);
                }
                break;
            case R.id.tv_content:
                // 评论内容
                LogUtils.logDefault("tv_content------");
                if (commentListener != null) {
                    // getItemPosition gives the moment's index in this adapter's data, which is
                    // reported along with the moment and the comment.
                    commentListener.onCommentClick(bean, itemBean, getItemPosition(bean));
                }
                break;
        }
    }

    private void onCommentItemClick(RpgCircleBean.MomentListDTO bean, RpgCircleCommentAdapter rpgCircleCommentAdapter,
                                    BaseQuickAdapter adapter, View view, int position) {

        // 评论内容
        LogUtils.logDefault("item------");
        // A tap elsewhere on a comment row reports the same three values as a tap on the content
        // text.
        if (commentListener != null) {
            commentListener.onCommentClick(bean, rpgCircleCommentAdapter.getData().get(position),
                    getItemPosition(bean));
        }
    }
}
