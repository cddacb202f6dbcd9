/*
 * Reports whether an update is needed or forced, with version, download url and notes, plus a list
 * of versions under review.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class UpdateCheckerBean {

    public InReviewDTO in_review;
    public boolean need_update;
    public String version;
    public boolean force_update;
    public String download_url;
    public String content;

    public static class InReviewDTO {
        public List<String> versions;
    }
}
