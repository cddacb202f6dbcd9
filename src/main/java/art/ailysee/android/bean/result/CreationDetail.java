/*
 * Describes one creation's detail view: its image, publish and privacy state, like status and
 * count, the creator with follow info, the prompt, model, style and size used to create it, and
 * three tag lists.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class CreationDetail {
    public long id;
    public String create_time;
    public String image_url;
    public String publish_status;
    public boolean is_liked;
    public long liked_count;
    public String privacy_type;
    public CreatorDTO creator;
    public CreateInfoDTO create_info;
    public boolean is_forbidden;
    public List<String> preset_tags;
    public List<String> user_tags;
    public List<String> tags;

    public static class CreatorDTO {
        public String uid;
        public String nickname;
        public String avatar_url;
        public boolean is_followed;
        public long followed_count;
    }

    public static class CreateInfoDTO {
        public String prompt;
        public String model;
        public String style;
        public int width;
        public int height;
    }
}
