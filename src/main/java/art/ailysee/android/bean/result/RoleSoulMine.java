/*
 * Describes a soul profile: soul text and description, related character, word cloud image, awake
 * flag, hobbies and a visitor record with mobile and inject date.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class RoleSoulMine {
    public String soul;
    public String soul_desc;
    public String relative_character;
    public String word_cloud_image;
    public boolean has_awake;
    public SoulVisitorHis soul_visitor_his;
    public List<String> hobbies;

    public static class SoulVisitorHis {
        public String mobile;
        public String inject_date;
    }
}
