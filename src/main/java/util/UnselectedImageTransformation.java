/*
 * Draws a bitmap in grey for Glide. transform paints the source through a zero-saturation colour
 * matrix onto a pooled ARGB_8888 bitmap, and equals, hashCode and updateDiskCacheKey all derive
 * from one fixed ID so Glide's memory and disk caches treat every instance as the same
 * transformation.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that draws an image in greyscale, for items not yet unlocked.
 */
public class UnselectedImageTransformation extends BitmapTransformation {
    private static final String ID = "util.UnselectedImageTransformation";
    /**
     * Encoded once, so each disk-cache key update feeds the same bytes without re-encoding the ID.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's own size, so outWidth and outHeight play no part here.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Zero saturation turns each pixel's colour into a grey of matching brightness and keeps
        // its alpha.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(toTransform, 0f, 0f, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The class has no parameters, so every instance is equal, in agreement with hashCode and
        // the disk key.
        return o instanceof UnselectedImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Cached grey results are found by these bytes, so changing the drawing without changing
        // ID would serve the old cached images.
        messageDigest.update(ID_BYTES);
    }
}
