/*
 * Holds one page of moment notifications plus pagination. Pagination values are boxed Integers, so
 * a missing value stays null and must be checked before unboxing. Each notification names its
 * type, uid and role, the moment, a time, text and two image urls.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class MomentListNotification {

    public List<NotificationListDTO> notification_list;
    public PaginationDTO pagination;

    public static class PaginationDTO {
        public Integer total;
        public Integer page;
        public Integer size;
        public Integer total_pages;
    }

    public static class NotificationListDTO {
        public String type;
        public String uid;
        public long role_id;
        public String role_name;
        public long moment_id;
        public String notify_time;
        public String text;
        public String moment_image_url;
        public String role_image_url;
    }
}
