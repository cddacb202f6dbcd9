/*
 * Holds one comment and turns its nested reply records into CommentBean rows, so top-level
 * comments and replies can share one multi-type list. getReplyList builds those rows on first call
 * and caches them; later calls return the same list, so changes to reply_list afterwards are not
 * picked up.
 */
package art.ailysee.android.bean.result;

import art.ailysee.android.bean.other.CommentReplyBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评论列表数据
 */
public class CommentBean implements MultiItemEntity {
    //接口获取的数据
    public long id;
    public String content;
    public String to_uid;
    public String to_nickname;
    public String create_time;
    //回复所属主评论的id
    public long commentPid;
    public List<CommentReplyBean> reply_list;
    public int reply_total;
    public int selfMark;

    //修改后的数据
    private List<CommentBean> replyCommentList;
    public CommentUserDTO user;

    public CommentDataBean.PaginationDTO pagination;

    public static class CommentUserDTO {
        public String uid;
        public String nickname;
        public String avatar_url;
    }

    public static class PaginationDTO {
        public int total;
        public int page;
        public int size;
        public int total_pages;
    }

    /**
     * Each CommentReplyBean becomes a CommentBean with itemType 1 and commentPid set to this
     * comment's id; reply_time goes into create_time, and the sender's uid, nickname and avatar
     * move into a new user object.
     */
    public List<CommentBean> getReplyList() {
        if (replyCommentList != null) {
            return replyCommentList;
        }

        // The list is cached before filling, so a null reply_list still yields a cached empty list
        // and is never read again.
        replyCommentList = new ArrayList<>();
        if (reply_list != null) {
            for (CommentReplyBean replyBean : reply_list) {
                CommentBean commentBean = new CommentBean();
                commentBean.itemType = 1;
                commentBean.commentPid = id;
                commentBean.id = replyBean.id;
                commentBean.content = replyBean.content;
                commentBean.create_time = replyBean.reply_time;
                commentBean.to_uid = replyBean.to_uid;
                commentBean.to_nickname = replyBean.to_nickname;
                commentBean.user = new CommentUserDTO();
                commentBean.user.uid = replyBean.uid;
                commentBean.user.nickname = replyBean.nickname;
                commentBean.user.avatar_url = replyBean.avatar_url;
                replyCommentList.add(commentBean);
            }
        }

        return replyCommentList;
    }

    //////////////adapter
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

}
