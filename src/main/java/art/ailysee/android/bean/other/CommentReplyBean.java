/*
 * Holds one reply in a comment thread: sender, target user, text and time, all as public fields.
 */
package art.ailysee.android.bean.other;

/**
 * description 回复的评论
 */
public class CommentReplyBean {
    public String avatar_url;
    public long id;
    public String content;
    public String nickname;
    public String to_nickname;
    public String to_uid;
    public String uid;
    public String reply_time;

    public int selfMark;
}
