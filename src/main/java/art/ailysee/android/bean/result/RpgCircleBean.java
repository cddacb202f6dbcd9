/*
 * Holds one load of the circle feed: the viewer role's name, avatar and hatch time, an unread
 * notification count and the moments. Each moment bundles text, images, effect, level, location,
 * an embedded RoleSoulMine, comments and likes. Comments implement MultiItemEntity, so one comment
 * list can mix row layouts through itemType.
 */
package art.ailysee.android.bean.result;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 白洲圈列表
 */
public class RpgCircleBean {

    public RoleInfoDTO role_info;
    public int notification_unread_count;
    public List<MomentListDTO> moment_list;

    public static class RoleInfoDTO {
        public String name;
        public String avatar;
        public String hatch_time;
    }

    public static class MomentListDTO {
        public long id;
        public long role_id;
        public String text;
        public String publish_time;
        public String effect;
        public String role_name;
        public String role_avatar;
        public RoleSoulMine soul_inject;
        public List<String> image_url_list;
        public List<CommentListDTO> comment_list;
        public List<LikeListDTO> like_list;

        public String level;
        public String location;

        //自定义
        public boolean isLikedTemp;

        /**
         * The to_ fields name the role, user and comment being answered; moment_id and uid sit
         * alongside the server fields on each comment.
         */
        public static class CommentListDTO implements MultiItemEntity {
            public long id;
            public String text;
            public long role_id;
            public String role_name;
            public String role_avatar;
            public long to_role_id;
            public String to_role_name;
            public String to_uid;
            public long to_comment_id;
            public int human_mark;

            //自定义
            public int itemType;
            public long moment_id;
            public String uid;

            /**
             * Returns the assigned itemType, 0 unless set, which picks the comment's row layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }

        public static class LikeListDTO {
            public long role_id;
            public String role_name;
            public String role_avatar;

            /**
             * The only constructor sets all three fields, so a like entry cannot be built without
             * them.
             */
            public LikeListDTO(long role_id, String role_name, String role_avatar) {
                this.role_id = role_id;
                this.role_name = role_name;
                this.role_avatar = role_avatar;
            }
        }
    }
}
