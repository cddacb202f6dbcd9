/*
 * Static bitmap helpers that convert between bitmaps and base64 strings or JPEG/PNG bytes, shrink
 * bitmaps by JPEG quality or by scale, crop them, render views and drawables into bitmaps, and
 * stamp text on copies. The encoders all pass through Bitmap.compress into an in-memory
 * ByteArrayOutputStream, and decodeBase64 uses isBase64Image to strip a data-URI prefix before
 * decoding. Methods with a recycle flag recycle their input only after the output exists, so a
 * caller passing true must not use the source afterward. Most methods return null for a null
 * bitmap or view instead of throwing.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;

import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.ByteArrayOutputStream;

public class BitmapHelper extends BitmapUtils {

    /**
     * Data-URI prefixes that decodeBase64 strips and isBase64Image detects; the fields are public
     * and non-final, so reassigning one changes both methods.
     */
    public static String DATA_PNG_PREFIX = "data:image/png;base64,";
    public static String DATA_JPG_PREFIX = "data:image/jpg;base64,";


    /**
     * 将 base64字符串 转成位图
     *
     * @param base64String base64位图字符串
     * @return 位图
     */
    public static Bitmap decodeBase64(String base64String) {
        // Null or empty input returns null before any decoding is attempted.
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        String base64 = base64String;
        // Only strings that begin with one of the prefixes are stripped, and replace removes every
        // occurrence of each prefix, not just the leading one.
        if (isBase64Image(base64String)) {
            base64 = base64String.replace(DATA_PNG_PREFIX, "").replace(DATA_JPG_PREFIX, "");
        }
        try {
            // Base64.decode throws on malformed input, which the catch turns into null, and
            // decodeByteArray returns null for bytes that are not an image, so null can come from
            // either path.
            byte[] input = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(input, 0, input.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 压缩方式、压缩比例 最终产生的的数据大小依照格式压缩而论 质量参数仅在JPEG上有效，由于是无损压缩 PNG将会忽略 该质量参数的真实设置将会影响最终的数据大小的
     * 取值区间是：[0 , 100] 0：小数据的质量差 100：大数据的质量好
     *
     * @param bitmap  位图
     * @param format  格式
     * @param quality 质量
     * @return 生成base64 字符串
     */
    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        // Quality goes straight to compress and PNG ignores it; the DEFAULT flag wraps the base64
        // output into lines of 76 characters.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 将 Bitmap 转成 base64位图字符串
     *
     * @param source 需要转换的位图
     * @return base64位图字符串
     */
    public static String encodeToBase64Png(Bitmap source, int quality) {
        // The quality argument has no effect on the bytes here, since PNG is lossless.
        return encodeToBase64(source, Bitmap.CompressFormat.PNG, quality);
    }


    /**
     * JPEG base64 without a data-URI prefix, as the upload endpoints take it.
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        return encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * Full-quality JPEG (100) that leaves the source bitmap alive.
     */
    public static byte[] toJpegBytes(Bitmap source) {
        return toJpegBytesRecycle(source, false);
    }

    /**
     * 将 Bitmap 转成 byte[] 的JPEG 格式
     *
     * @param source 需要转换的位图
     * @return JPEG 字节数组
     */
    public static byte[] toJpegBytesRecycle(Bitmap source, boolean recycle) {
        return compressToJpegBytes(source, 100, recycle);
    }

    /**
     * 将 Bitmap 转成 byte[] 的JPEG 格式
     *
     * @param source         需要转换的位图
     * @param percent        压缩质量
     * @param recycle        转换完后是否回收
     * @return JPEG 字节数组
     */
    public static byte[] compressToJpegBytes(Bitmap source, int percent, boolean recycle) {
        if (source == null) {
            return null;
        }
        byte[] bytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Out-of-range quality falls back to 100, so percent 0 gives the largest output, not the
        // smallest; e.g. 0 or 150 both encode at 100.
        source.compress(Bitmap.CompressFormat.JPEG, (percent <= 0 || percent > 100) ? 100 : percent, baos);
        bytes = baos.toByteArray();
        try {
            if (baos != null) {
                baos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recycling happens after the bytes are copied out, so the returned array stays valid; the
        // isRecycled test avoids recycling twice.
        if (recycle && !source.isRecycled()) {
            source.recycle();
        }
        return bytes;
    }


    /**
     * 对图片进行 质量压缩，将 位图压到指定文件大小 maxSizeKB 返回 byte[] 数据
     *
     * @param bitmap    目标位图
     * @param maxSizeKB 看要将其压缩到文件大小
     * @return 压缩到指定字节数的图片
     */
    public static byte[] compressToMaxSize(Bitmap bitmap, int maxSizeKB, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        byte[] bytes = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Starts at quality 100 and lowers it by 3 per round, re-encoding the original bitmap
            // each time, while the JPEG exceeds maxSizeKB * 1024 bytes. Example: maxSizeKB 200
            // gives a 204800-byte limit; a 250000-byte output at 100 triggers a retry at 97, then
            // 94, and so on.
            int options = 100;
            // 质量压缩方法，这里 100 表示不压缩，把压缩后的数据存放到 bos 中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            // 循环判断如果压缩后图片 是否大于 maxSizeKB ,大于继续压缩
            while (bos.toByteArray().length > maxSizeKB * 1024) {
                // 重置 bos 即清空 bos
                options -= 3;
                LogUtils.logDefault("ByteArray 大小 kb：" + bos.toByteArray().length * 1.0 / 1024.0);
                // reset empties the stream so each round measures only the new encoding instead of
                // the old and new bytes joined.
                bos.reset();
                // 这里压缩 options % ，将压缩后的数据存放到 bos 中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            }
            bytes = bos.toByteArray();
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during encoding returns null rather than a partial array.
            return null;
        }
        return bytes;
    }


    /**
     * 通过压缩图片的尺寸来达到压缩图片大小的目的,适用于bitmap为ARGB格式的图片
     *
     * @param bitmap   原图
     * @param quality  目标大小（kb）
     * @return 更小的图片
     */
    public static Bitmap compressToFileSize(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        Bitmap resultBitmap = null;
        Log.i("compressImage", "压缩前 图片的大小 getBitmapSize(bm) = "
                + getByteCount(bitmap) * 1.0 / 1024.0 + "kb" + " 宽度为"
                + bitmap.getWidth() + "高度为" + bitmap.getHeight());
        // Shrinks by dimensions, not quality: the scale drops 0.05 per round and every round
        // rescales the original, so errors do not compound. The size tested is the in-memory
        // allocation in whole KB (integer division). Example: a 1000×1000 ARGB_8888 bitmap is 3906
        // KB; with a limit of 500, scale 0.40 gives about 625 KB and scale 0.35 about 478 KB,
        // where the loop stops.
        float sx = 1.00f;// 默认长宽缩放比例为1，即不缩放
        boolean isFirstCompress = true;
        // 循环判断如果压缩后图片是否大于 quality kb,大于继续长宽压缩比例提高
        while ((isFirstCompress ? getByteCount(bitmap)
                : getByteCount(resultBitmap))
                / 1024 > quality
                && (int) (Math.min(bitmap.getWidth(), bitmap.getHeight()) * (sx - 0.05f)) >= 1) {
            sx = sx - 0.05f;// 每次递减0.05
            // 缩放比例
            Matrix matrix = new Matrix();
            matrix.setScale(sx, sx);
            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            LogUtils.logMessage("compressImage",
                    "压缩后图片的大小" + (getByteCount(resultBitmap) * 1.0 / 1024.0) + "kb 宽度为" + resultBitmap.getWidth() + "高度为" + resultBitmap.getHeight());
            isFirstCompress = false;
        }
        // When no round ran, because the bitmap already fits or is too small to scale, the
        // original instance is returned, so callers cannot assume a new bitmap.
        return isFirstCompress ? bitmap : resultBitmap;
    }

    /**
     * 视图转位图
     *
     * @param view 视图
     * @return 位图
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        // Uses the view's current laid-out size; a view not yet measured has a width or height of
        // 0, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 视图转位图，先绘制背景色再绘制视图
     */
    public static Bitmap viewToBitmapWithBackground(View view, @ColorInt int backgroundColor) {
        if (view == null) {
            return null;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Filling first makes transparent parts of the view show the given color instead of
        // staying transparent in the ARGB bitmap.
        c.drawColor(backgroundColor);
        view.draw(c);
        return bitmap;
    }

    /**
     * 截取指定区域的 位图
     *
     * @param sourceBitmap 资源位图
     * @param x            起始位置的  x
     * @param y            起始位置的 y
     * @param width        截取的宽度
     * @param height       截取的高度
     * @return 新的截取过的位图
     */
    public static Bitmap cropBitmap(Bitmap sourceBitmap, int x, int y, int width, int height, boolean isRecycled) {
        if (sourceBitmap == null) {
            return null;
        }
        int canCutWidth = sourceBitmap.getWidth();
        int canCutHeight = sourceBitmap.getHeight();
        // Negative origins clamp to 0, and an origin at or beyond the edge resets to 0 instead of
        // producing an empty crop.
        int startX = x >= 0 ? x : 0;
        int startY = y >= 0 ? y : 0;
        startX = startX >= canCutWidth ? 0 : startX;
        startY = startY >= canCutHeight ? 0 : startY;
        // Width and height are clipped to what remains past the start point. Example: on a
        // 100-pixel-wide source, x 80 with width 50 gives targetWidth 20, while x 120 resets to 0
        // and keeps width 50.
        int targetWidth = width < (canCutWidth - startX) ? width : (canCutWidth - startX);
        int targetHeight = height < (canCutHeight - startY) ? height : (canCutHeight - startY);
        // When the region covers the whole source, createBitmap may return the source itself,
        // which is then not recycled.
        Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap, startX, startY, targetWidth, targetHeight, null, false);
        if (isRecycled && targetBitmap != sourceBitmap && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * 复制位图并在指定位置绘制文字
     *
     * @param sourceBitmap 资源位图
     * @param text         要填充的文字
     * @param paint        画笔
     * @param startX       起始位置的  x
     * @param startY       起始位置的 y
     * @return 新的文字的位图
     */
    public static Bitmap drawText(Bitmap sourceBitmap, String text, Paint paint, boolean isBold, int startX, int startY) {
        // Draws on a mutable copy so the source stays unchanged; a source whose getConfig is null
        // is copied as ARGB_8888. The caller's paint is modified (dither, fake bold, filtering)
        // and keeps those settings after the call.
        Bitmap.Config config = sourceBitmap.getConfig();
        paint.setDither(true);
        paint.setFakeBoldText(isBold);
        paint.setFilterBitmap(true);
        Bitmap newBitmap = sourceBitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
        Canvas canvas = new Canvas(newBitmap);
        // startY is the text baseline, not its top edge.
        canvas.drawText(text, startX, startY, paint);
        return newBitmap;
    }


    /**
     * @return 返回指定笔的文字居中的图片
     */
    public static Bitmap drawTextCentered(Context context, Bitmap bitmap, String text, boolean isBold, float textSizeDp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The text size is converted from dp to pixels for the current screen density.
        paint.setTextSize(DensityUtil.dip2px(context, textSizeDp));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Centering from getTextBounds: x is half of the leftover width, and the baseline sits
        // half the text height below the middle. Example: a 200×100 bitmap with text bounds 80×20
        // gives x 60 and a baseline at 60.
        return drawText(bitmap, text, paint, isBold, (bitmap.getWidth() - bounds.width()) / 2, (bitmap.getHeight() + bounds.height()) / 2);
    }


    /**
     * 将 Drawable 转化为 Bitmap
     *
     * @param context    上下文
     * @param drawableId 资源文件
     * @param drawWidth  如果是其他的Drawable 类型设置要的宽度
     * @param drawHeight 如果是其他的Drawable 类型设置要的高度
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId, int drawWidth, int drawHeight) {
        // A bitmap drawable returns its own backing bitmap, so recycling the result also affects
        // the drawable.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // A gradient drawable has no bitmap of its own and is rendered at
            // drawWidth×drawHeight, or at 140×140 when either size is not positive.
            final Bitmap bitmap = drawWidth > 0 && drawHeight > 0 ? Bitmap.createBitmap(drawWidth, drawHeight, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);
            return bitmap;
        }
        // Other drawables use drawWidth×drawHeight when both are given, else their intrinsic
        // size, or 1×1 without one.
        final Bitmap bitmap = drawWidth > 0 && drawHeight > 0 ? Bitmap.createBitmap(drawWidth, drawHeight, Bitmap.Config.ARGB_8888) : drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 ? Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Both branches fill the bitmap exactly, since the canvas size equals the bitmap size
        // chosen above.
        if (drawWidth > 0 && drawHeight > 0) {
            drawable.setBounds(0, 0, drawWidth, drawHeight);
        } else {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * @desc 内部缩小，缩小到指定得大小，但是原图得容量不会改变，不适用于压缩
     */
    public static Bitmap scaleDownToFit(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // The smaller of the two ratios is used so the result fits inside width×height with its
        // aspect ratio kept. Example: 400×200 into 100×100 gives ratios 0.25 and 0.5, so scale
        // 0.25 and a 100×50 result.
        float widthScale = (width * 1.0f) / bitmap.getWidth();
        float heightScale = (height * 1.0f) / bitmap.getHeight();
        //取小的缩放比例
        float scale = widthScale > heightScale ? heightScale : widthScale;
        //如果缩放比例大于等于1就不用缩放了
        if (scale >= 1) {
            // No upscaling; createBitmap(bitmap) returns an immutable bitmap, which may be the
            // same object as the source.
            bitmap = Bitmap.createBitmap(bitmap);
            return bitmap;
        }
        //设置缩放比例
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }


    /**
     * 是否为 base 64 位图类型
     */
    public static boolean isBase64Image(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // A case-sensitive prefix test; other data URIs, such as image/jpeg or image/webp, return
        // false and reach the decoder unstripped.
        return string.startsWith(DATA_PNG_PREFIX) || string.startsWith(DATA_JPG_PREFIX);
    }


    /**
     * 获取图片bytes 大小
     *
     * @param bitmap 位图
     * @return 位图的bytes 大小
     */
    public static int getByteCount(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        // Returns the allocation size, which can exceed the pixel bytes of a reused or
        // reconfigured bitmap; compressToFileSize compares against this value.
        return bitmap.getAllocationByteCount();
    }


}
