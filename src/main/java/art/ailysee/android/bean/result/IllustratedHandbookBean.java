/*
 * Holds a map's card achievements, each with scene, name, level, locked and unlocked images and an
 * unlock flag, plus the ids of unlocked scenes.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class IllustratedHandbookBean {
    public int map_id;
    public List<CardAchievementsDTO> card_achievements;
    public List<Integer> unlock_scene_list;

    public static class CardAchievementsDTO {
        public int scene_id;
        public String name;
        public String level;
        public String locked_image;
        public String unlock_image;
        public boolean unlock_mark;
    }
}
