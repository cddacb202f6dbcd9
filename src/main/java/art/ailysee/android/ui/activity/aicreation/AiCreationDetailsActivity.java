/*
 * Shows one AI creation by id, with its creator, image, tags, privacy state, blurred or clear
 * prompt details, like count and a short comment list, and lets the user follow, like, comment and
 * reply. init reads the id from the intent and wires listeners, then onResume loads comments and
 * detail through ApiClient. loadDetail fills creationDetail, creatorUid and followed, which the
 * click handlers, the like toggle and the event handler read later. Replies use shared fields:
 * replyTo sets the reply target, and publishComment sends it with the input text and clears it on
 * success. Follow taps are gated by the idle flag, which the dialog handlers and the follow
 * callbacks set back to true.
 */
package art.ailysee.android.ui.activity.aicreation;

import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.MaskFilterSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.CommentAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.CommentBean;
import art.ailysee.android.bean.result.CommentDataBean;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.databinding.ActivityAiCreationDetailsBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.fragment.common.CommentChildListFragment;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.ResultCallback;
import callback.SimpleCallback;

import util.ViewHelper;
import app.util.DateUtils;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.NavigationHelper;
import app.util.UrlUtils;
import app.util.UserActions;

/**
 * AI创作详情
 */
public class AiCreationDetailsActivity extends BaseActivity<ActivityAiCreationDetailsBinding> implements View.OnClickListener {
    public long creationId; // 详情ID
    /**
     * Holds the visible comment list: loadComments replaces its data, deleteComment removes from
     * it, and onCommentChildClick reads items from it by position.
     */
    public CommentAdapter commentAdapter;

    // 当前被选中的评论ID
    public long selectedCommentId;

    // 详情数据
    public CreationDetail creationDetail;

    // 创作者uid
    public String creatorUid;
    // 是否已关注
    public boolean followed;

    /**
     * The three reply fields are set together by replyTo and reset to 0 or null after a successful
     * publish, so a later post does not reuse an old target.
     */
    public long replyRootId; // 回复的根评论ID
    public String replyToUid; // 回复给谁
    public long replyToId; // 回复哪个子评论
    public String inputText; // 输入框文本

    /**
     * Replaced each time the adapter's onAction opens a new child-comment sheet.
     */
    public CommentChildListFragment childFragment;

    /**
     * Exits early when the intent has no creation id, because 0 is what readIntentId yields for a
     * missing extra; in that case no listener is wired.
     */
    @Override
    public void init() {
        // 读取传过来的创作ID
        readIntentId(getIntent());
        // 创作ID为0跳出
        if (creationId == 0) {
            finish();
            return;
        }
        binding.imvImg.setOnClickListener(this);
        binding.imvCreate.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);

        binding.tvAllComment.setOnClickListener(this);
        binding.tvOneKeyShare.setOnClickListener(this);
        binding.tvLikes.setOnClickListener(this);
        binding.tvLikesTop.setOnClickListener(this);
        binding.tvPublish.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyList.setLayoutManager(layoutManager);
        // The divider is 0.5dp high, converted to pixels for the current screen.
        binding.recyList.addItemDecoration(new RecycleViewDivider(currentActivity, LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(currentActivity, 0.5f), getColorValue(R.color.color_divider)));
        commentAdapter = new CommentAdapter();
        // Only these two child views report clicks to onCommentChildClick.
        commentAdapter.addChildClickViewIds(R.id.imv_delete, R.id.tv_reply);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        // onAction opens the child list for a comment; onSuccess replies to a comment as root.
        commentAdapter.setCallback(new ResultCallback<CommentBean>() {
            @Override
            public void onAction(Object value) {
                // Opens the child-reply sheet for the tapped comment, passing the creation id, the
                // comment id and the comment serialized to JSON. It also records that comment in
                // selectedCommentId.
                if (value instanceof CommentBean) {
                    CommentBean commentBean = (CommentBean) value;
                    selectedCommentId = commentBean.id;
                    childFragment = CommentChildListFragment.newInstance(creationId, commentBean.id, GsonUtil.toJson(commentBean));
                    childFragment.show(getSupportFragmentManager(), CommentChildListFragment.class.getName());
                }
            }

            // Calls replyTo with root true, so the comment's commentPid becomes the root and the
            // comment itself becomes the reply target.
            @Override
            public void onSuccess(CommentBean data) {
                // 回复该评论
                replyTo(data, true);
            }
        });
        binding.recyList.setAdapter(commentAdapter);
        // 设置输入框文本变化监听
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing swaps the bottom bar: any text shows the publish button and hides like
                // and share, and clearing the input restores them.
                binding.tvPublish.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                binding.tvLikes.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                binding.tvOneKeyShare.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_create: // 头像
                // Does nothing until loadDetail has filled creationDetail; the creator's page
                // opens with index 1.
                if (creationDetail != null) {
                    // 作品创作页面打开主页
                    NavigationHelper.openPlaceholderWithIndex(currentActivity, creatorUid, 1);
                }
                break;
            case R.id.tv_follow: // 关注
                // 防暴
                if (ensureNetwork() && idle) {
                    // When already followed, a confirmation dialog opens. Its first handler only
                    // re-enables taps, and its second runs followCreator to unfollow.
                    idle = false;
                    // 关注接口
                    if (followed) {
                        // 已关注 取消关注
                        DialogFactory.showConfirmDialog(currentActivity, getString(R.string.str_up_focus_cancel_h), null, view -> onFollowConfirm(view), view -> onFollowCancel(view));
                    } else {
                        // Not followed yet, so the follow request is sent at once without a
                        // dialog.
                        followCreator();
                    }
                }
                break;
            case R.id.tv_all_comment: // 全部评论
                toastMessage("全部评论");
                break;
            case R.id.tv_likes: // 点赞
            case R.id.tv_likes_top: // 点赞
                // Both like buttons share one toggle, and updateLikesView keeps them in step.
                toggleLike();
                break;
            case R.id.tv_one_key_share:
                toastMessage("分享");
                break;
            case R.id.tv_publish: // 发布评论
                // publishComment itself rejects empty input with a toast.
                if (ensureNetwork()) {
                    publishComment();
                }
                break;
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (event == null) return;
        // Types 1 and 8 reload both the comment list and the detail, so counts and states come
        // fresh from the server.
        if (event.businessType == 1 || event.businessType == 8) {
            loadComments();
            // 重新加载详情信息
            loadDetail(true);
        } else if (event.businessType == 6) { // 关注
            // Only follow events for this page's creator are handled. The fan count is adjusted
            // locally, not reloaded: with 10 fans, flag true shows 11 and flag false shows 9.
            if (event.uid.equals(creatorUid)) {
                followed  = event.flag;
                updateFollowView();
                if (creationDetail != null && creationDetail.creator != null) {
                    creationDetail.creator.followed_count = creationDetail.creator.followed_count + (followed ? 1 : -1);
                    binding.tvFansNum.setText(String.format(getString(R.string.str_fans_f), ViewHelper.formatCount(creationDetail.creator.followed_count)));
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id is reset before reading so a new intent never keeps the previous creation.
        // Android calls onResume after onNewIntent, so the reloads there use the new id.
        creationId = 0;
        readIntentId(intent);
    }

    @Override
    public void onResume() {
        // Both loads run on every return to the foreground, not only once at start.
        super.onResume();
        // 加载评论数据
        loadComments();
        // 加载详情数据
        loadDetail(false);
    }

    /**
     * 关注/取消关注请求
     * */
    public void followCreator() {
        // Passes creatorUid and the current followed value. followed itself is not changed here;
        // it is updated by event type 6 or by the next detail load. Both callbacks re-enable the
        // follow button through idle.
        UserActions.followUser(currentActivity, creatorUid, followed, true, new ResultCallback<Boolean>() {
            @Override
            public void onFailure(Object value) {
                idle = true;
            }

            @Override
            public void onSuccess(Boolean data) {
                idle = true;
            }
        });
    }

    /**
     * 切换点赞状态
     * */
    public void toggleLike() {
        // 点赞取消点赞逻辑
        if (creationDetail!= null) {
            // Sends the current is_liked value. The local state changes only after success, so a
            // failed request leaves the view as it was.
            UserActions.updateVisibility(currentActivity, creationDetail.is_liked, creationId, new SimpleCallback() {
                @Override
                public void onFailure(Object value) {

                }

                @Override
                public void onSuccess(Object data) {
                    // 修改数据
                    creationDetail.is_liked = !creationDetail.is_liked;
                    // The count follows the new state: unliked with 5 likes becomes liked with 6,
                    // and liked with 6 becomes unliked with 5.
                    creationDetail.liked_count += creationDetail.is_liked ? 1 : -1;
                    updateLikesView();
                }
            });
        }
    }

    /**
     * 评论子控件点击
     * */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, the same list that loadComments fills.
        CommentBean commentBean = commentAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_reply: // 回复
                // With root false, the comment's own id becomes the root, and no child or user
                // target is set.
                replyTo(commentBean, false);
                break;
            case R.id.imv_delete: // 删除评论操作
                if (ensureNetwork()) {
                    deleteComment(commentBean);
                }
                break;
        }
    }

    /**
     * 删除评论
     * */
    public void deleteComment(CommentBean comment) {
        // The local list changes only after the server confirms, and the comment is removed by
        // object rather than by position.
        UserActions.deleteItem(currentActivity, true, comment.id, false, new SimpleCallback() {
            @Override
            public void onFailure(Object value) {

            }

            @Override
            public void onSuccess(Object data) {
                // 移除当前数据，刷新数据
                commentAdapter.getData().remove(comment);
                commentAdapter.notifyDataSetChanged();
                // Removing the last shown comment triggers a reload, so any remaining comments
                // fill the list again.
                if (commentAdapter.getData().size() == 0) {
                    // 获取新数据
                    loadComments();
                }
            }
        });
    }

    /**
     * 回复某个评论
     * */
    public void replyTo(CommentBean commentBean, boolean root) {
        if (!ensureNetwork()) {
            return;
        }
        // There are two modes. With root true (adapter callback), a comment with id 42 and
        // commentPid 7 gives root 7, target 42 and the author's uid. With root false (reply
        // button), the same comment gives root 42, target 0 and no uid.
        this.replyRootId = root ? commentBean.commentPid : commentBean.id;
        this.replyToId = root ? commentBean.id : 0;
        this.replyToUid = root && commentBean.user != null ? commentBean.user.uid : null;
        // 设置提示词
        binding.etInput.setHint(getString(R.string.str_acd_reply) + "@" + (commentBean.user != null ? commentBean.user.nickname : ""));
        // 显示软键盘
        KeyboardUtils.showSoftInput(binding.etInput);
    }

    /**
     * 获取评论数据
     * */
    public void loadComments() {
        // Passes requestCount and 5 to the request. On success the old list is cleared before new
        // items are added, so repeated loads replace the list instead of appending to it.
        ApiClient.getCommentDataList(creationId, requestCount, 5, new ApiCallback.ResultObserver<BaseResultBean<CommentDataBean>>(currentActivity) {
            @Override
            public void onResponse(BaseResultBean<CommentDataBean> data) {
                if (data.isSuccess()) {
                    if (commentAdapter.getData().size() > 0) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (data.data != null && data.data.comment_list != null && data.data.comment_list.size() > 0) {
                        commentAdapter.addData(data.data.comment_list);
                    }
                    // The all-comments button shows only when the server total exceeds the listed
                    // count. Total 12 with 5 shown makes it visible, total 5 with 5 shown hides
                    // it, and missing data or pagination hides it.
                    binding.tvAllComment.setVisibility(data.data != null && data.data.pagination != null && data.data.pagination.total > commentAdapter.getData().size() ? View.VISIBLE : View.GONE);
                } else {
                    // Non-success results go to the base class handler, and the list is left
                    // unchanged.
                    handleResult(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 发布评论
     * */
    public void publishComment() {
        // The text is stored in inputText before the request is sent.
        inputText = getTextString(binding.etInput);
        if (TextUtils.isEmpty(inputText)) {
            toast(R.string.str_acd_text_empty);
            return;
        }
        // The reply fields hold whatever replyTo set last, or 0 and null after the last successful
        // post.
        UserActions.postComment(currentActivity, creationId, replyRootId, replyToId, replyToUid, inputText, false, new SimpleCallback() {
            @Override
            public void onFailure(Object value) {

            }

            @Override
            public void onSuccess(Object data) {
                // Clearing the input also fires the text watcher, which restores the like and
                // share buttons.
                binding.etInput.setText(""); // 置空
                replyRootId = 0;
                replyToId = 0;
                replyToUid = null;
                // 重置提示词
                binding.etInput.setHint(R.string.str_acd_input_h);
                // 获取新数据
                loadComments();
            }
        });
    }

    // 取消关注点击
    private void onFollowCancel(View view) {
        // 取消关注
        followCreator();
    }
    // 恢复可点击状态
    private void onFollowConfirm(View view) {
        // This dialog handler makes no request, so taps must be re-enabled here.
        idle = true;
    }

    /**
     * 读取传过来的创作ID
     * */
    public void readIntentId(Intent intent) {
        // A missing extra yields 0, which init treats as invalid.
        if (intent != null) {
            // 读取ID
            creationId = intent.getLongExtra("intent_extra_data", 0);
        }
    }

    /***
     * 获取详情
     * */
    public void loadDetail(boolean refresh) {
        ApiClient.getCreationDetail(creationId, new ApiCallback.ResultObserver<BaseResultBean<CreationDetail>>(currentActivity) {
            @Override
            public void onResponse(BaseResultBean<CreationDetail> data) {
                if (data.isSuccess()) {
                    // creationDetail is replaced even when the response data is null, and in that
                    // case nothing is drawn.
                    creationDetail = data.data;
                    if (creationDetail != null) {
                        // 设置数据
                        if (creationDetail.creator != null) {
                            // 有创建者
                            followed = creationDetail.creator.is_followed; // 是否关注
                            // creatorUid and followed are refreshed only when a creator is
                            // present; otherwise they keep their earlier values.
                            creatorUid = creationDetail.creator.uid;
                            binding.tvName.setText(creationDetail.creator.nickname);
                            ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(creationDetail.creator.avatar_url), binding.imvCreate);
                            binding.tvFansNum.setText(String.format(getString(R.string.str_fans_f), ViewHelper.formatCount(creationDetail.creator.followed_count)));
                        }
                        ImageLoader2.loadUrlImage(currentActivity, UrlUtils.trimUrl(creationDetail.image_url), binding.imvImg);
                        binding.tvTitle.setText("#" + ViewHelper.joinStrings(creationDetail.tags, "##") + "#");
                        // The server time in the T-separated pattern is shown with a space
                        // instead.
                        binding.tvTime.setText(DateUtils.convertDateFormat(creationDetail.create_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                        // 可见状态
                        binding.tvVisibleAttention.setText("PUBLIC".equals(creationDetail.privacy_type) ? R.string.str_acd_published :
                                "ONLY_FOLLOW".equals(creationDetail.privacy_type) ? R.string.str_acd_visible_attention :
                                        R.string.str_acd_unpublished);
                        // 作品创作信息
                        boolean isCanRead = "PUBLIC".equals(creationDetail.privacy_type) ||
                                ("ONLY_FOLLOW".equals(creationDetail.privacy_type) && creationDetail.creator != null && creationDetail.creator.is_followed);

                        // The prompt, model and style are readable when the work is PUBLIC, or
                        // when it is ONLY_FOLLOW and the creator is followed. In every other case,
                        // including any other privacy value, each text gets a blur mask with
                        // radius 10. A null create_info gives empty strings.
                        SpannableString cDesc = new SpannableString(creationDetail.create_info != null ? creationDetail.create_info.prompt : "");
                        if (!isCanRead) {
                            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));
                            // The span runs from 0 to the full length; on an empty string it
                            // covers nothing.
                            cDesc.setSpan(maskFilterSpan, 0, cDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // The description view takes the span through setContent, while model and
                        // style use setText.
                        binding.tvCreateDesc.setContent(cDesc);

                        SpannableString cModel = new SpannableString(creationDetail.create_info != null ? creationDetail.create_info.model : "");
                        if (!isCanRead) {
                            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));
                            cModel.setSpan(maskFilterSpan, 0, cModel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        binding.tvCreateModel.setText(cModel);

                        SpannableString cStyle = new SpannableString(creationDetail.create_info != null ? creationDetail.create_info.style : "");
                        if (!isCanRead) {
                            MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));
                            cStyle.setSpan(maskFilterSpan, 0, cStyle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        binding.tvCreateStyle.setText(cStyle);

                        // Both views are redrawn from the new data; followed keeps its old value
                        // if the creator was missing.
                        updateFollowView();
                        updateLikesView();
                    }
                } else {
                    handleResult(data);
                }
            }
        });
    }

    /**
     * 更新关注视图
     * */
    public void updateFollowView() {
        // The selected state and the label both follow followed, so a followed creator shows the
        // cancel-follow text.
        binding.tvFollow.setSelected(followed);
        binding.tvFollow.setText(followed ? R.string.str_cancel_follow : R.string.str_follow_ta1);
    }

    /**
     * Gives both like buttons the same selected state and the same formatted count, and does
     * nothing before the detail is loaded.
     */
    public void updateLikesView() {
        if (creationDetail != null) {
            binding.tvLikes.setSelected(creationDetail.is_liked);
            binding.tvLikesTop.setSelected(creationDetail.is_liked);
            String likes = ViewHelper.formatCount(creationDetail.liked_count);
            binding.tvLikes.setText(String.format(getString(R.string.str_acd_likes_f), likes));
            binding.tvLikesTop.setText(String.format(getString(R.string.str_acd_likes_f), likes));
        }
    }
}
