/*
 * Pairs one user's basic profile with a list of role records holding names, avatars, counters and
 * ids; the public fields are unvalidated and may be null.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class UserInfoAll {

    public UserInfoDTO user_info;
    public List<RoleListDTO> role_list;

    public static class UserInfoDTO {
        public String avatar_url;
        public String uid;
        public String nickname;
    }

    public static class RoleListDTO {
        public String avatar;
        public String hatch_time;
        public long follow_count;
        public String name;
        public RoleSoulMine soul_inject;
        public long role_id;
    }

}
