/*
 * Shows one root comment in a bottom dialog with its paged replies underneath, and posts new
 * replies or deletes existing ones. init reads the content id, root id and root comment JSON from
 * the arguments that newInstance builds, sets up both lists, then fills the top list, points the
 * input box at the root comment and loads reply page 0. Send, delete and load-more all lead back
 * to refresh or loadReplies, which share requestCount as the page index. The target fields set by
 * setReplyTarget are what postReply sends, so the last reply tap decides where the next message
 * goes.
 */
package art.ailysee.android.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.CommentAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.result.CommentBean;
import art.ailysee.android.databinding.FragmentCommentChildListBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseBottomDialogFragment;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import api2.ApiCallback;
import api2.ApiClient;

import callback.SimpleCallback;

import app.util.DisplayUtils;
import app.util.KeyboardUtils;
import app.util.UserActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表
 */
public class CommentChildListFragment extends BaseBottomDialogFragment<FragmentCommentChildListBinding> {

    /**
     * Top list holding only the root comment; its delete button is disabled and only its reply tap
     * is handled.
     */
    public CommentAdapter commentAdapter;
    /**
     * Reply list with load-more paging; it stays null when the comment JSON argument is empty,
     * which refresh checks for.
     */
    public CommentAdapter replyAdapter;
    public long rootId;//根评论id
    public long replyToId;//要回复的的评论id
    public long replyTargetId;//要回复的回复id
    public long contentId;//要回复的内容id
    public String replyToUid;//要回复的uid
    public String replyContent;//评论内容
    public String commentJson;
    public CommentBean comment;

    /**
     * The three values are read back under the same keys in init; commentJsonStr is the root
     * comment as JSON and rootId is the id the reply list request uses.
     */
    public static CommentChildListFragment newInstance(long contendId, long rootId, String commentJsonStr) {
        CommentChildListFragment fragment = new CommentChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("intent_extra_data", contendId);
        bundle.putLong("intent_extra_data2", rootId);
        bundle.putString("intent_extra_data3", commentJsonStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentId = arguments.getLong("intent_extra_data", 0L);
            rootId = arguments.getLong("intent_extra_data2", 0L);
            commentJson = arguments.getString("intent_extra_data3");
        }

        binding.imvClose.setOnClickListener(this::onCloseClick);
        binding.tvSend.setOnClickListener(this::onSendClick);

        // Without the root comment JSON nothing else is set up: both adapters stay null, so
        // refresh does nothing and no replies load, though close and send still respond.
        if (TextUtils.isEmpty(commentJson)) return;
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.rvComment.setLayoutManager(linearLayoutManager1);
        commentAdapter = new CommentAdapter();
        commentAdapter.setDisableDelete(true);
        commentAdapter.addChildClickViewIds(R.id.imv_delete, R.id.tv_reply);
        commentAdapter.setOnItemChildClickListener(this::onCommentChildClick);
        binding.rvComment.setAdapter(commentAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        binding.rvReply.setLayoutManager(linearLayoutManager2);
        binding.rvReply.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dpToPx(getContext(), 0.5f), getColorValue(R.color.color_divider)));
        replyAdapter = new CommentAdapter();
        replyAdapter.setShowReply(true);
        replyAdapter.addChildClickViewIds(R.id.imv_delete, R.id.tv_reply);
        replyAdapter.setOnItemChildClickListener(this::onReplyChildClick);
        binding.rvReply.setAdapter(replyAdapter);
        replyAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);

        // Order matters: parseCommentJson fills comment and the top list, which setReplyTarget
        // then reads, so a first send without any tap replies to the root comment.
        parseCommentJson(commentJson);
        setReplyTarget(comment, false, false);
        refresh();

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSendClick(View view) {
        if (ensureNetwork()) {
            postReply();
        }
    }

    /**
     * Only the reply button acts on the root row; a tap on its delete view is registered but falls
     * through.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentBean commentBean = commentAdapter.getData().get(position);
        if (view.getId() == R.id.tv_reply) {
            setReplyTarget(commentBean, false, true);
        }
    }

    private void onReplyChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentBean commentBean = replyAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_reply:
                // isReply is true here, so the message is sent under the root with this reply as
                // its target.
                setReplyTarget(commentBean, true, true);
                break;
            case R.id.imv_delete:
                if (ensureNetwork()) {
                    deleteComment(commentBean);
                }
                break;
        }

    }

    /**
     * On success the whole list is reloaded from page 0 instead of removing the row locally; the
     * failure callback does nothing.
     */
    public void deleteComment(CommentBean commentBean) {
        UserActions.deleteItem((BaseActivity) getActivity(), false, commentBean.id, true, new SimpleCallback() {
            @Override
            public void onFailure(Object o) {

            }

            @Override
            public void onSuccess(Object o) {
                refresh();
            }
        });
    }

    /**
     * requestCount is advanced before the request so loadReplies asks for the next page;
     * loadReplies steps it back if that page fails.
     */
    private void onLoadMore() {
        requestCount++;
        loadReplies();
    }

    public void postReply() {
        // An empty box shows a toast and sends nothing; on success the box is cleared, the
        // keyboard hidden and replies reloaded from page 0, while the reply target stays as it
        // was.
        replyContent = getTextString(binding.etContent);
        if (TextUtils.isEmpty(replyContent)) {
            showToastRes(R.string.str_acd_text_empty);
            return;
        }
        UserActions.postComment((BaseActivity) getActivity(), contentId, replyToId, replyTargetId, replyToUid, replyContent, true, new SimpleCallback() {
            @Override
            public void onSuccess(Object commentBean) {
                binding.etContent.setText("");
                KeyboardUtils.hideKeyboard(binding.etContent);
                refresh();
            }

            @Override
            public void onFailure(Object o) {

            }
        });

    }

    public void refresh() {
        if (replyAdapter == null) return;
        requestCount = 0;
        loadReplies();
    }

    /**
     * 设置评论目标
     *
     * @param isReply      目标是否为回复
     * @param showKeyboard 是否弹出键盘
     */
    public void setReplyTarget(CommentBean commentBean, boolean isReply, boolean showKeyboard) {
        // For a root comment with id 7 this gives replyToId 7, replyTargetId 0 and replyToUid
        // null; for a reply with id 42 listed under root 7 (its commentPid is set to rootId in
        // loadReplies) it gives replyToId 7, replyTargetId 42 and that author's uid.
        replyToId = isReply ? commentBean.commentPid : commentBean.id;
        replyTargetId = isReply ? commentBean.id : 0;
        replyToUid = isReply ? (commentBean.user != null ? commentBean.user.uid : null) : null;
        // The hint names who is being answered; a comment without a user gives a hint ending in a
        // bare @.
        binding.etContent.setHint(getString(R.string.str_acd_reply) + "@" + (commentBean.user != null ? commentBean.user.nickname : ""));
        if (showKeyboard)
            KeyboardUtils.showKeyboard(binding.etContent);
    }

    /**
     * 解析评论json
     */
    public void parseCommentJson(String commentJson) {
        this.commentJson = commentJson;
        if (TextUtils.isEmpty(commentJson)) return;
        comment = GsonUtil.fromJson(commentJson, CommentBean.class);

        showRootComment();
    }

    /**
     * 展示根评论
     */
    public void showRootComment() {
        if (comment == null) return;
        // The root's embedded replies are cleared because the reply list comes from the paged
        // request instead.
        comment.reply_list.clear();//不需要显示自带的回复
        List<CommentBean> commentBeans = new ArrayList<>();
        commentBeans.add(comment);
        commentAdapter.setList(commentBeans);
    }

    public void loadReplies() {
        // The page is captured so the callback can compare it with requestCount after later
        // refresh or load-more calls have changed it.
        final int page = requestCount;
        ApiClient.getCommentBeanList(rootId, page, new ApiCallback.Subscriber<BaseResultBean<CommentBean>>(getContext()) {
            @Override
            public void onResult(BaseResultBean<CommentBean> listBaseResultBean) {
                // A later page asked for before a refresh reset the counter is dropped.
                if (page > 0 && page != requestCount) return;
                if (!listBaseResultBean.isSuccess()) {
                    handleResult(listBaseResultBean);
                    replyAdapter.getLoadMoreModule().loadMoreFail();
                    // Undoing the increment from onLoadMore makes the next load-more ask for the
                    // same page again; a failed page 0 has nothing to undo.
                    if (page > 0) requestCount--;
                    return;
                }
                boolean isRefresh = page == 0;
                if (isRefresh) {
                    // Page 0 replaces the list; any later page appends.
                    replyAdapter.getData().clear();
                    replyAdapter.notifyDataSetChanged();
                }

                int size = 0;
                if (listBaseResultBean.data != null) {
                    if (listBaseResultBean.data.reply_list != null && listBaseResultBean.data.reply_list.size() > 0) {
                        replyAdapter.removeEmptyView();

                        size = listBaseResultBean.data.reply_list.size();
                        List<CommentBean> replies = listBaseResultBean.data.getReplyList();
                        for (CommentBean commentBean : replies) {
                            // Each reply gets item type 0 and the root id as parent, which
                            // setReplyTarget relies on to send replies under the root.
                            commentBean.itemType = 0;
                            commentBean.commentPid = rootId;
                        }
                        replyAdapter.addData(replies);
                    }
                }
                // A page with no replies or no data ends paging; otherwise the load-more footer is
                // reset for the next page.
                if (size == 0)
                    replyAdapter.getLoadMoreModule().loadMoreEnd();
                else
                    replyAdapter.getLoadMoreModule().loadMoreComplete();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed network call follows the same staleness and rollback rules as a failed
                // result in onResult.
                if (page > 0 && page != requestCount) return;
                replyAdapter.getLoadMoreModule().loadMoreFail();
                if (page > 0) requestCount--;
            }
        });
    }
}
