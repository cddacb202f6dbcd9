/*
 * Holds a user's profile result: identity, avatar, relationship flags and long counters that start
 * at zero until assigned.
 */
package art.ailysee.android.bean.result;

public class UserProfile {
    public String uid;
    public int created_days_count;
    public String avatar_url;
    public String nickname;
    public boolean is_follow;
    public boolean be_invited;

    public String phoneNumber;
    // 获赞数
    public long liked_count;
    // 关注数
    public long follow_count;
    // 喜欢数
    public long like_count;
    // 被关注数
    public long followed_count;
    public String background_url;
}
