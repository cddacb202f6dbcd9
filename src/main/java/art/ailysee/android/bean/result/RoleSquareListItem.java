/*
 * Holds one square post: id, date, like flag and count, text, author, labels and images reused
 * from SquarePublish.ImageBean, plus an int imgHeight.
 */
package art.ailysee.android.bean.result;

import art.ailysee.android.bean.other.SquarePublish;

import java.util.List;

/**
 * 广场,最新,关注用
 */
public class RoleSquareListItem  {
    public long square_id;
    public String publish_date;
    public boolean like_mark;
    public long like_num;
    public String content;
    public UserDTO user;
    public List<String> labels;
    public List<SquarePublish.ImageBean> images;
    public static class UserDTO {
        public String uid;
        public String nickname;
        public String avatar_url;
    }


    //展示用
    public int imgHeight;
}
