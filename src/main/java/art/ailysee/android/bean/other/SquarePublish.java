/*
 * Payload for publishing a post to the square: role id, text, images with their sizes, and labels.
 * Both lists start empty.
 */
package art.ailysee.android.bean.other;

import java.util.ArrayList;
import java.util.List;

/**
 * description 发表广场内容data
 */
public class SquarePublish {
    public long role_id;
    public String content;
    public List<ImageBean> images = new ArrayList<>();
    public List<String> labels = new ArrayList<>();

    public SquarePublish(long role_id) {
        this.role_id = role_id;
    }

    public static class ImageBean {
        public String image_url;
        public int width;
        public int height;

        /**
         * image_url is not set here and must be filled in afterwards.
         */
        public ImageBean(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
