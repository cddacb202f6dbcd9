package picker;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The engines PictureSelector rebuilds from the application when its pages are restored after
 * the process was killed. Images load through Glide; every other engine is the library's own
 * (null).
 */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public ImageEngine createImageLoaderEngine() {
        return GlideEngine.INSTANCE;
    }

    @Override
    public CompressEngine createCompressEngine() {
        return null;
    }

    @Override
    public CompressFileEngine createCompressFileEngine() {
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return null;
    }

    /**
     * The screen that asked for the result does not survive the process, so a restored picker
     * has no one to deliver to.
     */
    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }

    /**
     * Glide image loading for the picker and the preview. Requests for a destroyed activity are
     * skipped.
     */
    public static class GlideEngine implements ImageEngine {
        public static final GlideEngine INSTANCE = new GlideEngine();

        private static boolean isValid(Context context) {
            return context != null && !(context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (isValid(context)) {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (isValid(context)) {
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (isValid(context)) {
                Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                        .transform(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                        .into(imageView);
            }
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (isValid(context)) {
                Glide.with(context).load(url).override(200, 200).centerCrop()
                        .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                        .into(imageView);
            }
        }

        @Override
        public void pauseRequests(Context context) {
            if (isValid(context)) {
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (isValid(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
