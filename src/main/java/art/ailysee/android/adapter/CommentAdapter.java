/*
 * Renders a comment thread as a multi-type list. Type 0 rows show a top-level comment with its
 * avatar, author name, a delete button on the signed-in user's own comments, content, a relative
 * time and a nested RecyclerView of replies. Type 1 rows render a reply as one styled line:
 * sender, optional target, then content. The nested list is another CommentAdapter built on each
 * bind, and its taps and the view-all footer report back through this adapter's callback:
 * onSuccess for a tapped reply, onAction for the footer. showReply and disableDelete are flags
 * read at bind time.
 */
package art.ailysee.android.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.app.AppApplication;
import art.ailysee.android.bean.other.CommentReplyBean;
import art.ailysee.android.bean.result.CommentBean;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import util.ViewHelper;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.UrlUtils;
import util.UserUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @describe：評論Adapter
 */
public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives reply taps through onSuccess and footer taps through onAction; while null, those
     * taps do nothing.
     */
    public ResultCallback<CommentBean> callback;
    /**
     * When true, type 0 content gets a styled reply marker and the target nickname in front of it
     * whenever to_nickname is set.
     */
    public boolean showReply;
    /**
     * When true, the delete button stays hidden even on the current user's own comments.
     */
    public boolean disableDelete;
    // 分隔符
    public String separator = ": ";
    // 當前用戶uid
    public String currentUserId;

    /**
     * Registers the two row layouts and reads the signed-in user's uid once, so an existing
     * adapter keeps comparing against the uid captured here.
     */
    public CommentAdapter() {
        super();
        addItemType(0, R.layout.adapter_comment_item);
        addItemType(1, R.layout.adapter_comment_child_item);

        currentUserId = UserUtils.getUserUid(AppApplication.getInstance());
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean item) {
        int itemViewType = holder.getItemViewType();

        if (itemViewType == 0) {
            WeakReference<NiceImageView> userAvatarImg = new WeakReference<>((NiceImageView) holder.getView(R.id.imv_img));
            ImageView userAvatarIv = userAvatarImg.get();
            CommentBean.CommentUserDTO user = item.user;
            if (user != null) {
                // The avatar shows only when the user has a non-empty avatar_url; otherwise the
                // view becomes INVISIBLE, which keeps its space so the row layout does not shift.
                if (userAvatarIv != null && !TextUtils.isEmpty(user.avatar_url)) {
                    userAvatarIv.setVisibility(View.VISIBLE);
                    ImageLoader2.load(getContext(), UrlUtils.trimUrl(item.user.avatar_url), userAvatarIv);
                } else {
                    userAvatarIv.setVisibility(View.INVISIBLE);
                }
                //顯示用戶名(評論用戶)
                holder.setText(R.id.tv_name_create, item.user.nickname);
            }

            // Delete is offered only when deletion is not disabled, the comment has a user, and
            // that user's uid equals the uid captured in the constructor.
            boolean canDelete = false;
            if (!disableDelete
                    && item.user != null
                    && currentUserId.equals(item.user.uid))//true--- 顯示刪除按鈕
                canDelete = true;
            holder.setVisible(R.id.imv_delete, canDelete);

            if (showReply) {
                // Builds the type 0 text as a prefix plus the content. Every span uses
                // SPAN_EXCLUSIVE_EXCLUSIVE, so the content appended after the prefix is neither
                // colored nor bolded. Example with a two-character reply string and to_nickname
                // "Ann": the reply text takes 0–2 in dark color, " @Ann" takes 2–7 in blue, ": "
                // takes 7–9 in dark color, bold covers 0–9, and the content starts at index 9.
                SpannableStringBuilder str = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(item.to_nickname)) {
                    int startReply = str.length();
                    String replyTxt = getContext().getString(R.string.str_acd_reply);
                    int endReply = replyTxt.length() + startReply;
                    str.append(replyTxt);//添加回覆內容
                    str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_111518)), startReply, endReply, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    String receiver = " @" + item.to_nickname;
                    str.append(receiver);
                    str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_blue)), endReply, endReply + receiver.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.append(separator);// 添加分隔符
                    int endSeparator = str.length();
                    str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_111518)), endSeparator - separator.length(), endSeparator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new StyleSpan(Typeface.BOLD), 0, endSeparator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                str.append(item.content);
                holder.setText(R.id.tv_content, str);
            } else {
                holder.setText(R.id.tv_content, item.content);
            }

            //評論時間
            String displayTime = DateUtils.convertDateFormat(item.create_time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
            displayTime = ViewHelper.formatRelativeTime(getContext(), displayTime);
            holder.setText(R.id.tv_time, displayTime);

            //子內容展示
            RecyclerView recylList = holder.getView(R.id.recy_list);
            List<CommentReplyBean> replyList = item.reply_list;
            // The nested list shows only when reply_list is non-empty. Its size is later compared
            // with reply_total to decide on a footer, while the rows themselves come from
            // item.getReplyList().
            if (replyList != null && replyList.size() > 0) {
                int size = replyList.size();

                List<CommentBean> commentList = item.getReplyList();
                recylList.setVisibility(View.VISIBLE);
                //創建佈局管理器
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recylList.setLayoutManager(layoutManager);
                // A fresh child adapter is built on every bind, so the nested list keeps no state
                // across rebinds. Its own callback stays null, which is why its item clicks are
                // routed to onChildItemClick on this adapter.
                CommentAdapter childChildAdapter = new CommentAdapter();
                recylList.setAdapter(childChildAdapter);
                childChildAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onChildItemClick(childChildAdapter, adapter, view, position);
                });
                childChildAdapter.setList(commentList);

                //前往所有回覆
                if (item.reply_total > size) {
                    // The footer is added only when the total exceeds the replies delivered with
                    // the comment. For example, reply_total 12 with 3 entries in reply_list adds a
                    // footer showing the count 12, and tapping it passes the parent comment to
                    // callback.onAction.
                    TextView gotoRepliesTxtView = new TextView(getContext());
                    gotoRepliesTxtView.setTextColor(getContext().getResources().getColor(R.color.color_blue));
                    gotoRepliesTxtView.setTextSize(14f);
                    gotoRepliesTxtView.getPaint().setFakeBoldText(true);
                    gotoRepliesTxtView.setPadding(0, 0, 0, DisplayUtils.dpToPx(getContext(), 10f));
                    gotoRepliesTxtView.setText("查看全部" + item.reply_total + "条回复");
                    gotoRepliesTxtView.setOnClickListener(v -> {
                        onMoreRepliesClick(item, v);
                    });
                    childChildAdapter.addFooterView(gotoRepliesTxtView);
                }
            } else {
                // Hidden when there are no replies, so a reused row does not keep showing another
                // comment's nested list.
                recylList.setVisibility(View.GONE);
            }
        } else if (itemViewType == 1) {
            // Type 1 text is built as sender, optional padded reply text and target, separator,
            // then content. endSender tracks where the sender-and-target part ends, so the
            // separator span starts right after it. Example with sender "Bob", a two-character
            // reply string and target "Ann": "Bob" is colored at 0–3, the padded reply text takes
            // 3–7, "Ann" is colored at 7–10, ": " is colored at 10–12, bold covers 0–12, and the
            // content starts at 12.
            SpannableStringBuilder str = new SpannableStringBuilder();
            CommentBean.CommentUserDTO user = item.user;
            if (user != null) {
                String sender = TextUtils.isEmpty(user.nickname) ? "" : item.user.nickname;
                str.append(sender);//評論用戶
                str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_DD855F)), 0, sender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int endSender = str.length();
                if (!TextUtils.isEmpty(item.to_nickname)) {
                    String replyTxt = " " + getContext().getString(R.string.str_acd_reply) + " ";
                    endSender += replyTxt.length();
                    str.append(replyTxt);//添加回覆內容
                    int endReply = str.length();
                    String receiver = item.to_nickname;
                    endSender += receiver.length();
                    str.append(receiver);//被回覆用戶
                    str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_DD855F)), endReply, endSender, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String separator1 = separator;// 添加分隔符
                str.append(separator1);
                str.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_DD855F)), endSender, endSender + separator1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.append(item.content);

            }
            // When item.user is null nothing was appended, so the row's text is set to empty and
            // the content is not shown.
            holder.setText(R.id.tv_content, str);

        }

    }

    public void setCallback(ResultCallback<CommentBean> callback) {
        this.callback = callback;
    }

    public void setDisableDelete(boolean disableDelete) {
        this.disableDelete = disableDelete;
    }

    /**
     * Reports the tapped reply to callback.onSuccess, taken from the child adapter's own data at
     * the clicked position.
     */
    private void onChildItemClick(CommentAdapter childChildAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (callback != null)
            callback.onSuccess(childChildAdapter.getData().get(position));
    }

    /**
     * Passes the parent comment, not a reply, to callback.onAction.
     */
    private void onMoreRepliesClick(CommentBean item, View view) {
        if (callback != null)
            callback.onAction(item);
    }

    /**
     * Affects only rows bound after the call, because no notify is issued here.
     */
    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }
}
