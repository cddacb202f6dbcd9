/*
 * Controls status bar appearance: icon colour, transparency and background colour. Icon colour is
 * tried first through MIUI's extra window flag, then through Flyme's LayoutParams bit (both found
 * by reflection), and then through the platform LIGHT_STATUS_BAR flag on API 23 and up. The set
 * and clear methods return a code (1, 2, 3 or 0) naming the route that worked, and the matching
 * apply method later reuses only that route. setSystemUiVisibility replaces the whole flag set on
 * each call, so the last call decides which layout flags stay.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 关闭状态栏黑色字体，返回所用的方式
     * @return 1 小米，2 魅族，3 安卓6.0以上，0 都不支持
     */
    public static int clearLightStatusBar(Activity activity){
        // Switches the icons back to light: MIUI first, then Flyme, then the platform flag on
        // API 23+. The first that works wins, and its code is what
        // applyStatusBarMode expects.
        int result = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean miuiStatusBarDarkMode = setMiuiDarkIcon(activity, false);
        if (miuiStatusBarDarkMode) {  // 小米
            result = 1;
        } else {
            boolean meizuFlymeOSStatusBarDarkMode = setMeizuDarkIcon(activity.getWindow(), false);
            if (meizuFlymeOSStatusBarDarkMode) {//魅族
                result = 2;
            } else {
                if (sdkInt >= Build.VERSION_CODES.M) {   // 6.0以上
                    // Setting only LAYOUT_FULLSCREEN drops LIGHT_STATUS_BAR, which returns the
                    // icons to light.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    result = 3;
                }else {
                    result = 0;
                }
            }
        }
        return result;
    }
    /**
     * 恢复状态栏模式
     * @param result  clearLightStatusBar方法的返回值
     */
    public static void applyStatusBarMode(Activity activity,int result) {

        // Code 0, or any other unknown value, changes nothing.
        if (result == 1) {  // 小米
            setMiuiDarkIcon(activity, false);
        } else if (result == 2) {//魅族
            setMeizuDarkIcon(activity.getWindow(), false);
        } else if (result == 3) {//安卓6.0以上
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏黑色字体，返回所用的方式
     * @return 1 小米，2 魅族，3 安卓6.0以上，0 都不支持
     */
    public static int setLightStatusBar(Activity activity) {
        // The initial 1 is always replaced by one of the branches below.
        int result = 1;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean miuiStatusBarDarkMode = setMiuiDarkIcon(activity, true);
        if (miuiStatusBarDarkMode) {  // 小米
            result = 1;
        } else {
            boolean meizuFlymeOSStatusBarDarkMode = setMeizuDarkIcon(activity.getWindow(), true);
            if (meizuFlymeOSStatusBarDarkMode) {//魅族
                result = 2;
            } else {
                if (sdkInt >= Build.VERSION_CODES.M) {   // 6.0以上
                    View decor = activity.getWindow().getDecorView();
                    // LIGHT_STATUS_BAR gives dark icons, and LAYOUT_FULLSCREEN keeps the content
                    // drawn under the bar.
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    result = 3;
                }else{
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * 恢复状态栏黑色字体模式
     * @param result    setLightStatusBar方法的返回值
     */
    public static void applyLightStatusBarMode(Activity activity,int result) {

        if (result == 1) {  // 小米
            setMiuiDarkIcon(activity, true);
        } else if (result == 2) {//魅族
            setMeizuDarkIcon(activity.getWindow(), true);
        } else if (result == 3) {//安卓6.0以上
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
            Window window = activity.getWindow();
        // 去掉半透明状态栏flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content extend under the status bar
            // while keeping the insets steady as the bars show and hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要这个flag才能调用setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(0);//设置状态栏颜色
    }

    public static void setTranslucentStatusBar(Activity activity) {
        // The icons are switched to dark first; the window flags set after that decide how the bar
        // itself is drawn.
        setLightStatusBar(activity);
        int curApiVersion = Build.VERSION.SDK_INT;
        // Every API level except 21 uses the translucent status flag. On API 21 the else branch
        // instead makes both the status bar and the navigation bar fully transparent.
        if (curApiVersion != Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (curApiVersion == Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
        }
    }

    /**
     * colorId is a colour resource id resolved through Resources.getColor, and
     * Window.setStatusBarColor exists from API 21.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(colorId));
    }

    /**
     * 设置 miui 状态栏字体颜色是否为黑色
     *
     * @param activity
     * @param dark   状态栏字体是否为黑色
     * @return boolean 成功执行返回 true */
    public static boolean setMiuiDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // This class exists only on MIUI; elsewhere Class.forName throws and the method
                // returns false, which is how the callers fall through to the next route.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored; the result is
                // the bit to set or clear.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags(value, mask) changes only the bits in mask, so (flag, flag) sets
                // the dark bit and (0, flag) clears it.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                return false;
            }
            // On API 23 and up the platform flag is set to match as well. A failure here is
            // swallowed, and the method still returns true.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } catch (Exception e) {

            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * 设置 flyme 状态栏字体是否为黑色
     *
     * @param window
     * @param dark   状态栏字体是否为黑色
     * @return boolean 成功执行返回 true
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up by reflection on WindowManager.LayoutParams. Where
                // they don't exist, getDeclaredField throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // darkFlag is static, so getInt(null) reads it; meizuFlags is read from this
                // window's own attributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Clearing masks out only the dark bit and leaves the other bits in meizuFlags
                    // as they were.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed attributes take effect only once they are handed back to the window.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

}
