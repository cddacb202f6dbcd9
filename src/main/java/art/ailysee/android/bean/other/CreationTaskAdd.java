/*
 * Parameters for an image generation request.
 */
package art.ailysee.android.bean.other;

/**
 * description 创作 绘画 图片生成
 */
public class CreationTaskAdd {
    public int width;
    public int height;
    public int count;
    public int model_id;
    public int style_id;
    public String prompt;

    public String init_image;
    /**
     * Defaults to JPG; the other fields start at zero, null or false until set.
     */
    public String init_image_type = "JPG";
    public double init_image_weight;

    public boolean use_fast_pass;
}
