/*
 * Wraps a list of destinations, each with ids, a level, energy and minute values, and interaction
 * text.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class DestinationList {

    public List<DestinationItem> destination_list;

    public static class DestinationItem {
        public int id;
        public int map_id;
        public String level;
        public int energy;
        public int minute;
        public String interaction_text;
    }
}
