/*
 * Local image path with its width and height.
 */
package art.ailysee.android.bean.other;

public class NativeImageDataBean {
    public String path;
    public int width;
    public int height;
}
