/*
 * Loads a Drawable from a URL and converts between dp, sp and px. Each conversion reads density or
 * scaledDensity from the given Context, or from the application's static context when that is
 * null. It then rounds to an int by adding 0.5 before the cast.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import art.ailysee.android.app.AppApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DisplayUtils {
    /**
     * Reads the whole stream on the calling thread, so it blocks until the download ends. Returns
     * null when the URL cannot be opened or read, or when the bytes do not decode as an image; the
     * name passed to createFromStream is only a source label.
     */
    public static Drawable loadDrawable(final String imageUrl) {
        Drawable drawable;
        try (InputStream in = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(in, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
            drawable = null;
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }
        return drawable;

    }

    /** dp 转为 px */
    public static int dpToPx(Context context, float dp) {
        // For positive results this rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5 is
        // 28.0, giving 28. For negative results the cast truncates toward zero, so -10.3dp at
        // density 1 gives -9.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** 获取屏幕密度 */
    public static float getDensity(Context context) {
        if (context == null) {
            context = AppApplication.getStaticContext();
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * scaledDensity also reflects the user's font size setting, which is why the sp conversions
     * use it instead of density.
     */
    public static float getScaledDensity(Context context) {
        if (context == null) {
            context = AppApplication.getStaticContext();
        }
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** px 转为 dp */
    public static int pxToDp(Context context, float px) {
        // 100px at density 3 is 33.33; plus 0.5 is 33.83, which casts to 33.
        return (int) (px / getDensity(context) + 0.5f);
    }

    /** px 转为 sp */
    public static int pxToSp(Context context, float px) {
        return (int) (px / getScaledDensity(context) + 0.5f);
    }

    /** sp 转为 px */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * getScaledDensity(context) + 0.5f);
    }
}
