/*
 * Wraps a list of players. RpgFriendsDTO accepts two field naming schemes, and its getters prefer
 * the first scheme, falling back to the role_ or viewer_ field when the first is empty.
 */
package art.ailysee.android.bean.result;

import android.text.TextUtils;

import java.util.List;

/**
 * 同城玩家接口
 */
public class RpgFriends {

    public List<RpgFriendsDTO> role_list;

    public static class RpgFriendsDTO {
        private long id;
        private String name;
        private Boolean is_follow;
        private String avatar;

        //兼容另一套字段名
        private long role_id;
        private String role_image_url;
        private String role_name;
        private Boolean viewer_is_follow;

        public String soul;

        public int follow_count;
        public String hatch_time;
        public List<String> hobbies;


        /**
         * A zero id counts as missing; e.g. id 0 with role_id 42 returns 42.
         */
        public long getId() {
            return id == 0 ? role_id : id;
        }

        /**
         * TextUtils.isEmpty treats null and empty alike, so either falls back to role_name.
         */
        public String getName() {
            return TextUtils.isEmpty(name) ? role_name : name;
        }

        public String getAvatar() {
            return TextUtils.isEmpty(avatar) ? role_image_url : avatar;
        }

        /**
         * A null is_follow falls back to viewer_is_follow; setIs_follow writes only is_follow,
         * which then wins.
         */
        public boolean getIs_follow() {
            return is_follow == null ? viewer_is_follow : is_follow;
        }

        public void setIs_follow(Boolean is_follow) {
            this.is_follow = is_follow;
        }


    }
}
