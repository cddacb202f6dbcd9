/*
 * Glide wrappers that put resource or URL images into ImageViews, optionally with a transform, a
 * placeholder, a circle crop, rounded corners or no caching. The bitmap path is loadImgAsBitmap:
 * it loads a Bitmap into a custom target, optionally scales it to fit within maxWidth by
 * maxHeight, sets it on the view if one is given and reports through a ResultCallback.
 * loadScaledBitmap and both loadBitmap overloads delegate to it. Each call ties its request to the
 * given Context or Fragment through Glide.with.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import callback.ResultCallback;

public class ImageLoader2 {

    /**
     * 加载drawable资源图片
     */
    public static void loadResourceImage(Context context, @DrawableRes int resId, ImageView imageView) {
        // Behaves the same as loadResource and loadImageRes.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadResource(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImageRes(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
    public static void loadResourceImageWithTransform(Context context, @DrawableRes int resId, ImageView imageView, com.bumptech.glide.load.resource.bitmap.BitmapTransformation transform) {

        // A null transform falls back to the plain resource load.
        if (transform != null) {
            Glide.with(context)
                    .load(resId)
                    .transform(transform)
                    .into(imageView);
        } else {
            loadResourceImage(context, resId, imageView);
        }
    }

    public static void loadPlaceholderImage(Context context, String url, @DrawableRes int placeholderResId, ImageView imageView) {
        // The placeholder shows while the URL loads.
        Glide.with(context)
                .load(url).placeholder(placeholderResId)
                .into(imageView);
    }


    /**
     * 带缓存机制加载图片
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        // loadUrlImage, load and loadImage make the same request.
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUrlImageWithTransform(Context context, String url, ImageView imageView, com.bumptech.glide.load.resource.bitmap.BitmapTransformation transform) {

        if (transform != null) {
            Glide.with(context)
                    .load(url)
                    .transform(transform)
                    .into(imageView);
        } else {
            loadUrlImage(context, url, imageView);
        }
    }

    public static void loadFragmentImage(Fragment fragment, String url, ImageView imageView) {
        // Scoping the request to the Fragment lets Glide follow that Fragment's lifecycle rather
        // than the Activity's.
        Glide.with(fragment).load(url).into(imageView);
    }

    /**
     * Loads the URL as a Bitmap, optionally without caches, and delivers it to both the optional
     * ImageView and the callback. A failed load reports onFailure(null); a cleared load only logs
     * and reports nothing.
     */
    public static void loadImgAsBitmap(Context context, boolean useCache, String url, ImageView imageView
            , float maxWidth, float maxHeight, ResultCallback<Bitmap> resultCallback) {
        RequestBuilder<Bitmap> bitmapBuilder =
                Glide.with(context).asBitmap().load(url);

        // Passing false skips both the memory cache and the disk cache, so each call fetches the
        // image again.
        if (!useCache) {
            bitmapBuilder = bitmapBuilder.skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        }
        // A CustomTarget lets the code receive the Bitmap itself instead of Glide drawing into a
        // view.
        bitmapBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                LogUtils.logMessage("loadImgAsBitmap ", "onLoadCleared");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (resultCallback != null) {
                    resultCallback.onFailure(null);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                LogUtils.logMessage("loadImgAsBitmap ", "onResourceReady");

                // A null resource is reported as onFailure(null).
                if (resource != null) {
                    Bitmap scaleBitmap = resource;
                    // Scaling happens only when both limits are positive; a 0 or negative value
                    // keeps the loaded size.
                    if (maxWidth > 0 && maxHeight > 0) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        LogUtils.logMessage("loadImgAsBitmap", "getWidth = " + width + "  getHeight " + height);
                        float matrix;
                        float matrixW;
                        float matrixH;
                        matrixW = maxWidth / width;
                        matrixH = maxHeight / height;
                        // Using the smaller ratio keeps the aspect ratio within both limits:
                        // 2000x1000 into 500x500 gives ratios 0.25 and 0.5, so 0.25 and a 500x250
                        // bitmap. Smaller images are enlarged too: 100x100 into 500x500 scales by
                        // 5.
                        matrix = matrixW < matrixH ? matrixW : matrixH;

                        Matrix matrix1 = new Matrix();
                        matrix1.postScale(matrix, matrix);
                        // Passing true for filter smooths the resampled pixels.
                        scaleBitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix1, true);

                        LogUtils.logMessage("loadImgAsBitmap--2  ", "getWidth = " + scaleBitmap.getWidth() + "  getHeight "
                                + scaleBitmap.getHeight());
                        // In both branches the view is set before the callback runs.
                        if (imageView != null) {
                            imageView.setImageBitmap(scaleBitmap);
                        }

                        if (resultCallback != null) {
                            resultCallback.onSuccess(scaleBitmap);
                        }
                    } else {

                        if (imageView != null) {
                            imageView.setImageBitmap(scaleBitmap);
                        }
                        if (resultCallback != null) {
                            resultCallback.onSuccess(scaleBitmap);
                        }
                    }


                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailure(null);
                    }
                }
            }
        });
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        new com.bumptech.glide.request.RequestOptions();
        // Crops the loaded image into a circle.
        Glide.with(context)
                .load(url)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * 加载图片不做缓存
     */
    public static void loadImageNoCache(Context context, String url, ImageView imageView) {
        // Bypasses both the memory cache and the disk cache.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadScaledBitmap(Context context, String url, ImageView imageView
            , float maxWidth, float maxHeight, ResultCallback<Bitmap> resultCallback) {

        // Always uses the cache; passing 0 for both sizes keeps the loaded size.
        loadImgAsBitmap(context, true, url, imageView, maxWidth, maxHeight, resultCallback);

    }

    /**
     * Same as loadImgAsBitmap: the bitmap goes to the callback and, if one is given, to the view.
     */
    public static void loadBitmap(Context context, boolean useCache, String url, ImageView imageView
            , float maxWidth, float maxHeight, ResultCallback<Bitmap> resultCallback) {
        loadImgAsBitmap(context, useCache, url, imageView, maxWidth, maxHeight, resultCallback);
    }

    /**
     * Cached load; pass 0 for both sizes to keep the loaded resolution.
     */
    public static void loadBitmap(Context context, String url, ImageView imageView
            , float maxWidth, float maxHeight, ResultCallback<Bitmap> resultCallback) {
        loadImgAsBitmap(context, true, url, imageView, maxWidth, maxHeight, resultCallback);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView,
                                        float radius) {
        // The radius is given in dp and converted to pixels before RoundedCorners is built.
        loadUrlImageWithTransform(context,url, imageView,new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                DisplayUtils.dpToPx(context, radius)
        ));
    }

}
