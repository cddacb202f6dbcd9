/*
 * Holds one page of album images, each with its travel id, image url and travel time; pagination
 * fields are boxed Integers that may be null.
 */
package art.ailysee.android.bean.result;

import java.util.List;

public class RoleAlbumList {

    public PaginationDTO pagination;
    public List<ImageListDTO> image_list;

    public static class PaginationDTO {
        public Integer total;
        public Integer page;
        public Integer size;
        public Integer total_pages;
    }

    public static class ImageListDTO {
        public long travel_id;
        public String image_url;
        public String travel_time;
    }
}
