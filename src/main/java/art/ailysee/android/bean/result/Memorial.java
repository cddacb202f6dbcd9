/*
 * Groups memorial entries under an open time; each child has an id, its own open time, a picture
 * and a selected flag.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class Memorial {
    public String openTime;
    public List<MemorialChild> list;

    public static class MemorialChild {
        public long id;
        public String openTime;
        public String picture;
        public boolean isSelect;
    }
}
