/*
 * Describes a role's personal page: owner uid, follow status and count, the role's name, avatar
 * and hatch time, a relation title and detail, and album and moment subsets as string lists.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class RolePersonal {

    public String user_uid;

    public int follow_status;
    public int follow_count;
    public RoleInfoDTO role_info;
    public RelationDesc relation_desc;
    public List<String> album_subset;
    public List<String> moment_subset;

    public static class RoleInfoDTO {
        public String name;
        public String avatar;
        public String hatch_time;
    }

    public static class RelationDesc {
        public String title;
        public String detail;
    }
}
