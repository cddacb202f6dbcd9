/*
 * Static helpers shared by the app's screens: they format counts, relative times and joined
 * labels, build input filters, and assemble views such as content panes, tab navigators, refresh
 * layouts, lists and empty-state views. They also hold fixed lookup tables from stages or keys to
 * resource ids. Every method is stateless except isThrottled, which reads and writes the shared
 * static lastClickTime. Several helpers feed one another. bindContentView asks isWebContent which
 * kind of view to use and buildHtmlPage what to load. The navigator builders all end in
 * createCommonNavigator. setupPayTypeList wires clicks to onPayTypeClick and fills its adapter
 * later, when the network call returns.
 */
package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import api2.ApiCallback;
import api2.ApiClient;
import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.LogUtils;
import app.util.PriceFormatter;
import app.util.ScreenUtil;
import app.util.ToastUtils;
import app.util.UrlUtils;
import art.ailysee.android.R;
import art.ailysee.android.adapter.ListItemAdapter;
import art.ailysee.android.adapter.PayTypeAdapter;
import art.ailysee.android.app.AppApplication;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.DefinitionBean;
import art.ailysee.android.bean.result.InteractionBean;
import art.ailysee.android.enums.StoreTypeEnum;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.WebViewHelper;
import art.ailysee.android.widget.PageEmptyView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import listener.IndicatorSelectListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import pay.AppContextHolder;

/**
 * The class-wide lint suppression covers the full-list refreshes that notifyDataSetChanged does in
 * onPayTypeClick and in the list setup helpers.
 */
@SuppressLint("NotifyDataSetChanged")
public class ViewHelper {
    /**
     * Returns null for a null or empty list and the only element for a single-element list.
     * Otherwise it picks a uniformly random element.
     */
    public static String pickRandom(List<String> strings) {
        if (strings == null || strings.size() == 0)
            return null;
        if (strings.size() == 1)
            return strings.get(0);
        int min = 0, max = strings.size();
        Random random = new Random();
        // nextFloat lies in [0, 1), so after truncation the index falls in 0..size-1; for a list
        // of 3 and a draw of 0.7, 0.7 * 3 = 2.1 becomes index 2.
        int index = (int) (random.nextFloat() * (max - min)) + min;
        return strings.get(index);
    }

    /**
     * Builds the list of string resource ids for stages 1 to 4. With isRandom it gives three
     * variant ids, otherwise the one fixed id. Any other stage yields an empty list, so callers
     * must handle zero elements.
     */
    public static List<Integer> getEggStringIds(int stage, boolean isRandom) {
        List<Integer> eggStringIds = new ArrayList<>();
        if (stage == 1) {
            if (isRandom) {
                eggStringIds.add(R.string.str_le_egg1_1);
                eggStringIds.add(R.string.str_le_egg1_2);
                eggStringIds.add(R.string.str_le_egg1_3);
            } else {
                eggStringIds.add(R.string.str_le_egg1);
            }
        } else if (stage == 2) {
            if (isRandom) {
                eggStringIds.add(R.string.str_le_egg2_1);
                eggStringIds.add(R.string.str_le_egg2_2);
                eggStringIds.add(R.string.str_le_egg2_3);
            } else {
                eggStringIds.add(R.string.str_le_egg2);
            }
        } else if (stage == 3) {
            if (isRandom) {
                eggStringIds.add(R.string.str_le_egg3_1);
                eggStringIds.add(R.string.str_le_egg3_2);
                eggStringIds.add(R.string.str_le_egg3_3);
            } else {
                eggStringIds.add(R.string.str_le_egg3);
            }
        } else if (stage == 4) {
            if (isRandom) {
                eggStringIds.add(R.string.str_le_egg4_1);
                eggStringIds.add(R.string.str_le_egg4_2);
                eggStringIds.add(R.string.str_le_egg4_3);
            } else {
                eggStringIds.add(R.string.str_le_egg4);
            }
        }
        return eggStringIds;
    }

    /**
     * Returns four beans for stages 1 to 4, each pairing two drawables with a position number 1 to
     * 4. Any other stage returns an empty list.
     */
    public static List<InteractionBean> getInteractionBeans(int stage) {
        List<InteractionBean> list = new ArrayList<>();
        if (stage == 1) {
            list.add(new InteractionBean(R.drawable.ic_interaction_1_1, R.drawable.ic_interaction_1_1_n, 1));
            list.add(new InteractionBean(R.drawable.ic_interaction_1_2, R.drawable.ic_interaction_1_2_n, 2));
            list.add(new InteractionBean(R.drawable.ic_interaction_1_3, R.drawable.ic_interaction_1_3_n, 3));
            list.add(new InteractionBean(R.drawable.ic_interaction_1_4, R.drawable.ic_interaction_1_4_n, 4));
        } else if (stage == 2) {
            list.add(new InteractionBean(R.drawable.ic_interaction_2_1, R.drawable.ic_interaction_2_1_n, 1));
            list.add(new InteractionBean(R.drawable.ic_interaction_2_2, R.drawable.ic_interaction_2_2_n, 2));
            list.add(new InteractionBean(R.drawable.ic_interaction_2_3, R.drawable.ic_interaction_2_3_n, 3));
            list.add(new InteractionBean(R.drawable.ic_interaction_2_4, R.drawable.ic_interaction_2_4_n, 4));
        } else if (stage == 3) {
            list.add(new InteractionBean(R.drawable.ic_interaction_3_1, R.drawable.ic_interaction_3_1_n, 1));
            list.add(new InteractionBean(R.drawable.ic_interaction_3_2, R.drawable.ic_interaction_3_2_n, 2));
            list.add(new InteractionBean(R.drawable.ic_interaction_3_3, R.drawable.ic_interaction_3_3_n, 3));
            list.add(new InteractionBean(R.drawable.ic_interaction_3_4, R.drawable.ic_interaction_3_4_n, 4));
        } else if (stage == 4) {
            list.add(new InteractionBean(R.drawable.ic_interaction_4_1, R.drawable.ic_interaction_4_1_n, 1));
            list.add(new InteractionBean(R.drawable.ic_interaction_4_2, R.drawable.ic_interaction_4_2_n, 2));
            list.add(new InteractionBean(R.drawable.ic_interaction_4_3, R.drawable.ic_interaction_4_3_n, 3));
            list.add(new InteractionBean(R.drawable.ic_interaction_4_4, R.drawable.ic_interaction_4_4_n, 4));
        }
        return list;
    }

    /**
     * Maps each recognised letter to its string resource and joins the results with " | ". Letters
     * outside the eight handled cases are skipped, and matching is case-sensitive. For example
     * "ENxP" yields three labels. Returns null when context or str is null, and "" when no letter
     * matches.
     */
    public static String getLetterLabels(Context context, String str) {
        if (context == null || str == null)
            return null;
        List<String> letterStrings = new ArrayList<>();
        for (char c : str.toCharArray()) {

            // Zero marks "no resource", which is why the add below is guarded by resId != 0.
            int resId = 0;
            switch (c) {
                case 'E':
                    resId = R.string.str_e_d;
                    break;
                case 'N':
                    resId = R.string.str_n_d;
                    break;
                case 'F':
                    resId = R.string.str_f_d;
                    break;
                case 'T':
                    resId = R.string.str_t_d;
                    break;
                case 'P':
                    resId = R.string.str_p_d;
                    break;
                case 'I':
                    resId = R.string.str_i_d;
                    break;
                case 'S':
                    resId = R.string.str_s_d;
                    break;
                case 'J':
                    resId = R.string.str_j_d;
                    break;
            }
            if (resId != 0) {
                letterStrings.add(context.getResources().getString(resId));
            }
        }
        return joinStrings(letterStrings, " | ");
    }

    /**
     * Appends every element followed by the separator, then cuts off the trailing separator. For
     * ["a","b"] with "," the builder holds "a,b," and the result is "a,b". A null separator counts
     * as "", and a null or empty list gives "". Null elements come out as the text "null".
     */
    public static String joinStrings(List<String> list, String seperator) {
        seperator = seperator == null ? "" : seperator;
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (String s : list) {
                builder.append(s).append(seperator);
            }
        } else {
            return "";
        }
        // The list is non-empty at this point, so the builder is at least as long as one separator
        // and the substring end is never negative.
        return builder.substring(0, builder.length() - seperator.length());
    }

    /**
     * Returns the value of the named query parameter. Uri.getQueryParameter gives null when the
     * parameter is absent, so the "" default only survives when parsing throws.
     */
    public static String getQueryParam(String url, String param) {
        String str = "";
        try {
            Uri uri = Uri.parse(url);
            str = uri.getQueryParameter(param);
        } catch (Exception ex) {

        }
        return str;
    }

    /**
     * Passes empty input through as "", and leaves URLs and text already containing "<html"
     * unchanged. Anything else is wrapped in a doctype and html element. The head string goes in
     * front of the content, and a closing body tag is added only when a head was given. The
     * caller's head is therefore expected to carry whatever opening markup that closing tag pairs
     * with.
     */
    public static String buildHtmlPage(String content, String head) {
        if (TextUtils.isEmpty(content))
            return "";
        if (content.startsWith("http") || content.contains("<html"))
            return content;
        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html>");
        builder.append("<html>");
        builder.append(" ");
        if (!TextUtils.isEmpty(head))
            builder.append(head);
        builder.append(content);
        if (!TextUtils.isEmpty(head))
            builder.append("</body>");
        builder.append("</html>");
        return builder.toString();
    }

    /**
     * Shows content in the slot at index of parent, reusing contentView when it already has the
     * right type. Web-like content gets a BridgeWebView; plain text gets a TextView. A view of the
     * wrong type is removed from parent and replaced. Returns the view now showing the content, or
     * null for empty content, in which case the existing view is left untouched. Callers should
     * keep the returned view and pass it back on the next call.
     */
    public static View bindContentView(Activity activity, String content, ViewGroup parent, View contentView, int index, String head, WebViewHelper webViewHelper) {
        if (!TextUtils.isEmpty(content)) {
            if (isWebContent(content)) {//内容用html展示
                if (contentView != null) {
                    if (!(contentView instanceof BridgeWebView)) {
                        if (parent != null)
                            parent.removeView(contentView);
                        contentView = null;
                    }
                }
                if (contentView == null) {
                    LogUtils.logDefault("webview 空");
                    contentView = WebViewFactory.getInstance().createWebView(activity);
                    if (parent != null)
                        parent.addView(contentView, index);
                    // The cast assumes parent is a LinearLayout, because addView gives the child
                    // params generated by that parent. The margins are changed in place on that
                    // params object.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                    int h = DisplayUtils.dpToPx(activity, 9);
                    lp.leftMargin = h;
                    lp.rightMargin = h;
                } else {
                    LogUtils.logDefault("webview 非空");
                }
                // A helper is created and bound to the web view only when the caller passes none.
                // A supplied helper is assumed to be set up already for this view.
                if (webViewHelper == null) {
                    webViewHelper = new WebViewHelper(activity);
                    webViewHelper.setupWebView((BridgeWebView) contentView, ViewHelper::onIndicatorSelected, ViewHelper::onStringSelected);
                }
                // Content goes through buildHtmlPage, so a URL is loaded as is while a fragment is
                // wrapped into a full page first.
                webViewHelper.loadUrl(buildHtmlPage(content, head), (BridgeWebView) contentView);
            } else {//内容用Text展示
                if (contentView != null) {
                    if (!(contentView instanceof TextView)) {
                        if (parent != null)
                            parent.removeView(contentView);
                        contentView = null;
                    }
                }
                if (contentView == null) {
                    LogUtils.logDefault("TextView 空");
                    contentView = new TextView(activity);
                    TextView textView = (TextView) contentView;
                    textView.setTextSize(13f);
                    // getColorSafe falls back to the application context and returns 0 on failure,
                    // so a bad resource id gives a transparent color instead of a crash.
                    textView.setTextColor(getColorSafe(activity, R.color.color_666));
                    if (parent != null)
                        parent.addView(contentView, index);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                    int h = DisplayUtils.dpToPx(activity, 10);
                    lp.leftMargin = h;
                    lp.rightMargin = h;
                } else {
                    LogUtils.logDefault("TextView 非空");
                }
                TextView textView = (TextView) contentView;
                textView.setText(content);
            }
            return contentView;
        } else {
            return null;
        }
    }

    /**
     * Treats text as web content when it starts with "http", contains "<html", or both starts with
     * "<" and ends with ">". For example "<p>hi</p>" is web content and "hi <b>x</b>!" is not.
     */
    public static boolean isWebContent(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        if (url.startsWith("http") || url.contains("<html") || (url.startsWith("<") && url.endsWith(">")))
            return true;
        return false;
    }

    /**
     * No-op callbacks passed as method references to setupWebView. They return null because that
     * listener type expects a Kotlin Unit result.
     */
    public static @Nullable Unit onIndicatorSelected(Integer index) {
        return null;
    }

    public static @Nullable Unit onStringSelected(String param) {
        return null;
    }

    /**
     * Builds a custom-scheme intent with qrcode appended raw to the end of the already
     * percent-encoded query. If no app can handle it, startActivity throws, a toast is shown and
     * false is returned.
     */
    public static boolean openQqScan(Context context, String qrcode) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qrcode));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.showResource(context, R.string.str_qq_not_installed);//未安装手Q或安装的版本不支持
        }
        return false;
    }

    /**
     * Values of 10000 or more are divided by 10000 and suffixed with "w"; for example 25000.0
     * becomes PriceFormatter.format(2.5) + "w". Smaller values are formatted directly.
     */
    public static String formatDecimalCount(double count) {
        StringBuilder stringBuilder = new StringBuilder();
        if (count >= 10000) {
            double result = count / 10000.0;
            stringBuilder.append(PriceFormatter.format(result)).append("w");
        } else {
            stringBuilder.append(PriceFormatter.format(count));
        }
        return stringBuilder.toString();
    }

    /**
     * Same scaling as formatDecimalCount, but counts below 10000 are printed as plain integers
     * without PriceFormatter.
     */
    public static String formatCount(long count) {
        StringBuilder stringBuilder = new StringBuilder();
        if (count >= 10000) {
            double result = count * 1. / 10000.0;
            stringBuilder.append(PriceFormatter.format(result)).append("w");
        } else {
            stringBuilder.append(count);
        }
        return stringBuilder.toString();
    }

    /**
     * Truncates to one decimal place without rounding. For 12345: w = 1, res = 2345, q = 2, giving
     * "1.2w". Exactly 10000 gives "1.0w", and 19999 gives "1.9w". Values below 10000, negatives
     * included, are returned as plain numbers.
     */
    public static String formatLongCount(long count) {
        if (count < 10000) return String.valueOf(count);
        long w = count / 10000;
        long res = count % 10000;
        long q = res / 1000;//留一位小数
        return w + "." + q + "w";
    }

    /**
     * Attaches a dot indicator and pins it to the banner's bottom-right corner with margins of 7dp
     * below and 12dp to the right. The layout params are taken after setIndicator and changed in
     * place on the object the indicator returns.
     */
    public static void setupBannerIndicator(Context context, Banner banner) {
        if (context != null && banner != null) {
            IndicatorView indicator = new IndicatorView(context)
                    .setIndicatorColor(Color.DKGRAY)
                    .setIndicatorSelectorColor(Color.WHITE)
                    .setIndicatorSpacing(3)
                    .setIndicatorRadius(3)
                    .setIndicatorStyle(0);
            banner.setIndicator(indicator);

            RelativeLayout.LayoutParams params = indicator.getParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = DisplayUtils.dpToPx(context, 7);
            params.rightMargin = DisplayUtils.dpToPx(context, 12);
        }
    }

    /**
     * Global click throttle backed by the single static lastClickTime, shared by every caller in
     * the process. Returns true when less than seconds have passed since the last allowed call.
     * The timestamp is updated only when a call is allowed, so taps during the window do not
     * extend it. With seconds = 0.5, calls at 0 ms and 300 ms give false then true, and a call at
     * 600 ms is allowed. A gap of zero or less is not throttled, and the first call passes because
     * the field starts at 0.
     */
    public static boolean isThrottled(double seconds) {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        if (0 < timeD && timeD < seconds * 1000) {//节流
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Time in milliseconds of the last call that isThrottled allowed. It is public and static, so
     * writing to it from anywhere resets the throttle window for all callers.
     */
    public static long lastClickTime;

    /**
     * swipeLayout must be non-null. A null listener leaves any existing one in place, and a
     * loadHeight of zero or less keeps the default pull distance. Returns the same instance so
     * calls can be chained.
     */
    public static SwipeRefreshLayout setupSwipeRefresh(SwipeRefreshLayout swipeLayout, SwipeRefreshLayout.OnRefreshListener listener, int loadHeight) {
        if (listener != null)
            swipeLayout.setOnRefreshListener(listener);
        swipeLayout.setColorSchemeResources(R.color.color_green, R.color.color_p80_29D277, R.color.color_white);
        if (loadHeight > 0)
            swipeLayout.setDistanceToTriggerSync(loadHeight);
        swipeLayout.setProgressBackgroundColorSchemeResource(R.color.color_666);
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);// DEFAULT 默认,LARGE 较大
        return swipeLayout;
    }

    /**
     * Reads the channel entry from the manifest meta-data and returns true only when it equals one
     * of three enum values. A missing entry gives null, and comparing a constant against null is
     * false.
     */
    public static boolean isGameChannel(Context context) {
        String channel = getMetaDataString(context, "UMENG_CHANNEL");
        if (StoreTypeEnum.ANDROID_GAME.getValue().equals(channel) || StoreTypeEnum.ANDROID_GAME_HAOYOU.getValue().equals(channel) || StoreTypeEnum.ANDROID_GAME_CHONGCHONG.getValue().equals(channel))
            return true;
        return false;
    }

    // 获取AndroidManifest.xml里的Application节点下的meta data
    public static String getMetaDataString(Context context, String key) {
        // Null context or empty key returns null. So does a missing package manager, application
        // info, meta-data bundle or key.
        if (context == null || TextUtils.isEmpty(key))
            return null;
        String channelInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null)
                return null;
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null)
                return null;
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.containsKey(key))
                channelInfo = applicationInfo.metaData.get(key) + "";
        } catch (PackageManager.NameNotFoundException e) {
            channelInfo = null;
        }
        return channelInfo;
    }

    /**
     * From Android O on, this uses the importance level. Only IMPORTANCE_NONE counts as disabled,
     * so any other level, unspecified included, counts as enabled. Earlier versions use
     * areNotificationsEnabled directly.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManagerCompat.from(context).getImportance();
            return importance != NotificationManager.IMPORTANCE_NONE;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Turns a parsed timestamp into a coarse relative label. The age is counted in whole minutes
     * despite the variable's name. Under 5 minutes gives "just now"; under an hour rounds down to
     * a multiple of 5, so 37 minutes gives 35. Under a day gives hours, under a week gives days,
     * and under 30 days gives weeks, 1 to 4. Older times, and none newer since future times have
     * negative age and fall in the first branch, are shown as a full date.
     */
    public static String formatRelativeTime(Context context, String time) {
        if (TextUtils.isEmpty(time))
            return "";
        long date = DateUtils.parseDateTime(time);
        long timeTen = (System.currentTimeMillis() - date) / 1000 / 60;
        if (timeTen < 5) {
            return "刚刚";
        } else if (timeTen < 60) {
            return timeTen / 5 * 5 + "分钟前";
        } else if (timeTen < 24 * 60) {
            return timeTen / 60 + "小时前";
        } else if (timeTen < 7 * 24 * 60) {
            return timeTen / (24 * 60) + "天前";
        } else if (timeTen < 30 * 24 * 60) {
            return timeTen / (24 * 60 * 7) + "周前";
        } else {
            // The pattern follows the device clock setting: 24-hour "HH", or 12-hour "hh" with an
            // "aa" AM/PM marker placed right after the date.
            return DateUtils.formatTimestamp(DateUtils.is24HourFormat(context) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-ddaa hh:mm:ss", date);
        }
    }

    @Deprecated
    public static int getColorById(int color) {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            return getColorSafe(context, color);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Replaces the alpha byte of baseColor. alpha is scaled to 0..255 and clamped, so values
     * outside 0..1 saturate. For alpha 0.5 and base 0xFF336699: 127.5 truncates to 127 (0x7F), the
     * RGB part is 0x336699, and the result is 0x7F336699. Adding works here because the two parts
     * share no bits.
     */
    public static int withAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }

    /**
     * Converts an integer string between radixes with BigInteger, so the length is not limited;
     * for example ("ff", 16, 10) gives "255". A null value, invalid digits or an unsupported radix
     * all give null.
     */
    public static String convertRadix(String value, int fromRadix, int toRadix) {
        try {
            return new BigInteger(value, fromRadix).toString(toRadix);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Single selection in the payment list: clearing every flag and then setting the tapped one
     * keeps at most one item selected. Tapping an invalid item shows a toast and leaves the
     * current selection as it was.
     */
    public static void onPayTypeClick(PayTypeAdapter adapter, BaseActivity activity, BaseQuickAdapter adapter2, View view, int i) {
        PayType item = adapter.getData().get(i);
        if (item.valid) {
            for (PayType data : adapter.getData()) {
                data.isSelect = false;
            }
            item.isSelect = true;
            adapter.notifyDataSetChanged();
        } else {
            activity.toastMessage("支付方式不可用");
        }
    }

    /**
     * The caller's listener runs first and the screen-level dismiss runs after it, so the listener
     * still sees the dialog state it was built for.
     */
    public static void runClickAndDismiss(View.OnClickListener listener, Activity activity, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        ScreenUtil.dismiss(activity);
    }

    /**
     * InputFilter body. Returning "" replaces the whole inserted chunk with nothing, and returning
     * null accepts it unchanged. Any single surrogate unit or OTHER_SYMBOL character rejects the
     * entire chunk, so pasting "ab" followed by an emoji drops all three characters.
     */
    public static CharSequence filterEmoji(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int to = start; to < end; to++) {
            int type = Character.getType(source.charAt(to));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {//skip emoji or symbol
                return "";
            }
        }
        return null;
    }

    /**
     * InputFilter body that tests only the inserted source, not the final text, and requires a
     * full match. With "[a-z0-9]+", typing "a" is kept and pasting "a-b" is dropped entirely. On
     * deletion the source is empty; returning "" then still lets the deletion happen. The pattern
     * is compiled again on every keystroke.
     */
    public static CharSequence matchPatternFilter(String patternStr, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(source.toString());
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }

    /**
     * 只能输入特定字符，如英、数字
     *
     * @param patternStr 允许输入内容的正则
     * @param maxLength  最大长度，小于0时不限制
     */
    public static void setPatternFilter(TextView view, String patternStr, int maxLength) {
        if (view == null)
            return;
        // setFilters replaces any filters the view already had. With an empty pattern and a
        // negative maxLength the view is left untouched.
        if (!TextUtils.isEmpty(patternStr)) {
            InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> matchPatternFilter(patternStr, source, start, end, dest, dstart, dend);
            if (maxLength >= 0) {
                view.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
            } else {
                view.setFilters(new InputFilter[]{inputFilter});
            }
        } else if (maxLength >= 0) {
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public static void setEmojiFilter(TextView view, int maxLength) {
        if (view == null)
            return;
        // Unlike setPatternFilter, this always installs the emoji filter, and a negative maxLength
        // only omits the length limit.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> filterEmoji(source, start, end, dest, dstart, dend);
        if (maxLength >= 0) {
            view.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        } else {
            view.setFilters(new InputFilter[]{inputFilter});
        }
    }

    public static void setLengthFilter(TextView view, int maxLength) {
        if (view == null)
            return;
        // A negative maxLength leaves the existing filters in place; zero installs a limit that
        // blocks all input.
        if (maxLength >= 0) {
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * title is inserted into the permission message resource with String.format, so that resource
     * must contain a matching placeholder. The confirm button runs listener and then dismisses
     * through runClickAndDismiss, while cancelListener is passed on to the dialog factory
     * unchanged.
     */
    public static void showPermissionDialog(Activity activity, String title, View.OnClickListener cancelListener, View.OnClickListener listener) {
        DialogFactory.showTwoButtonDialog(activity,
                activity.getResources().getString(R.string.str_permission_t),
                String.format(activity.getResources().getString(R.string.str_permission), title),
                activity.getResources().getString(R.string.str_cancel),
                activity.getResources().getString(R.string.str_commit),
                cancelListener,
                listener1 -> {
                    runClickAndDismiss(listener, activity, listener1);
                }, false);
    }

    /**
     * 获取图片宽高，不加载图片
     */
    public static int[] getDrawableSize(Context context, @DrawableRes int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding no bitmap is allocated, and decodeResource returns null. Only
        // the out fields are filled, and they are read next.
        options.inJustDecodeBounds = true;//只返回图片宽高
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int originW = options.outWidth;
        int originH = options.outHeight;
        return new int[]{originW, originH};
    }

    public static CommonNavigator createNavigatorNoListener(Context context, String[] mTitles, int textPadding, ViewPager2 viewPager, float selectedTextSize, @ColorRes int selectedTxtCid, float normalTextSize, @ColorRes int normalTxtCid) {
        // Convenience overload with no selection listener. A tap then only moves the pager.
        return createNavigatorFromArray(context, mTitles, textPadding, viewPager, selectedTextSize, selectedTxtCid, normalTextSize, normalTxtCid, null);
    }

    public static CommonNavigator createNavigatorFromArray(Context context, String[] mTitles, int textPadding, ViewPager2 viewPager, float selectedTextSize, @ColorRes int selectedTxtCid, float normalTextSize, @ColorRes int normalTxtCid, @Nullable IndicatorSelectListener listener) {
        List<String> titles = new ArrayList<>();
        // Arrays.asList wraps mTitles without copying, so the navigator reads the caller's array
        // later, when it builds titles.
        return createNavigator(context, Arrays.asList(mTitles), textPadding, viewPager, selectedTextSize, selectedTxtCid, normalTextSize, normalTxtCid, listener);
    }

    public static CommonNavigator createNavigator(Context context, List<String> mTitles, int textPadding, ViewPager2 viewPager, float selectedTextSize, @ColorRes int selectedTxtCid, float normalTextSize, @ColorRes int normalTxtCid, @Nullable IndicatorSelectListener listener) {
        // Passing 0 as indicatorCid makes getIndicator fall back to the default green color.
        return createCommonNavigator(context, mTitles, textPadding, viewPager, selectedTextSize, selectedTxtCid, normalTextSize, normalTxtCid, 0, listener);
    }

    /**
     * Builds a tab strip whose titles come from mTitles and whose taps move viewPager. getCount
     * and getTitleView read the list on demand, so mTitles must not shrink while the navigator
     * shows it. Selection styling changes text size, color and fake bold in one step; there is no
     * gradual transition, since onEnter and onLeave are empty.
     */
    public static CommonNavigator createCommonNavigator(Context context, List<String> mTitles, int textPadding, ViewPager2 viewPager,
                                                        float selectedTextSize, @ColorRes int selectedTxtCid,
                                                        float normalTextSize, @ColorRes int normalTxtCid,
                                                        @ColorRes int indicatorCid,
                                                        @Nullable IndicatorSelectListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                TextView titleText = new TextView(context);
                titleText.setMaxLines(1);
                titleText.setGravity(Gravity.CENTER);
                // Only horizontal padding is applied, so textPadding sets the gap between
                // neighbouring tabs.
                titleText.setPadding(textPadding, 0, textPadding, 0);
                // 设置内容视图
                commonPagerTitleView.setContentView(titleText);
                titleText.setText(mTitles.get(index));
                // 点击事件
                commonPagerTitleView.setOnClickListener(v -> {
                    selectPage(viewPager, index, listener, v);
                });

                // 设置选中和非选中的监听
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {

                        titleText.setTextSize(normalTextSize);
                        // Resources.getColor without a theme reads the plain color value;
                        // normalTxtCid must be a valid color id or this throws.
                        titleText.setTextColor(context.getResources().getColor(normalTxtCid));
                        titleText.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // 选中状态，设置标题放大
                        titleText.setTextSize(selectedTextSize);

                        titleText.setTextColor(context.getResources().getColor(selectedTxtCid));
                        titleText.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is 3dp tall with 2dp rounded corners and no vertical offset. In
                // MODE_EXACTLY it keeps the fixed 32dp width below, whatever the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(DisplayUtils.dpToPx(context, 3f)); // 线条高度
                indicator.setRoundRadius(DisplayUtils.dpToPx(context, 2f));//圆弧度
                indicator.setYOffset(DisplayUtils.dpToPx(context, 0f));//与底下的间距

                indicator.setLineWidth(DisplayUtils.dpToPx(context, 32f)); // 线条宽度
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);// 线条宽
                // indicatorCid of 0 is the signal for the default green resource, so 0 cannot be
                // used as a real color id here.
                indicator.setColors(context.getResources().getColor(indicatorCid == 0 ? R.color.color_green : indicatorCid));
                return indicator;
            }

            // viewPager may be null, in which case only the listener hears about the tap. The
            // pager moves before the listener is called.
            public void selectPage(ViewPager2 viewPager, int index, IndicatorSelectListener listener, @NonNull View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
                if (listener != null) {
                    listener.onSelected(index);
                }
            }
        });
        return commonNavigator;
    }

    /**
     * Returns four groups of width and height pairs: square, 1:2, 16:9 (2048x1152) and 8:11
     * (1024x1408). Within each group the sizes double, and the flags are (true, false) on the
     * first entry and (false, true) on the rest. A new list is built on every call, so callers may
     * change it freely.
     */
    public static List<List<DefinitionBean>> getDefinitionGroups() {
        List<List<DefinitionBean>> groups = new ArrayList<>();
        List<DefinitionBean> square = new ArrayList<>();
        square.add(new DefinitionBean(1024, 1024, true, false));
        square.add(new DefinitionBean(2048, 2048, false, true));
        square.add(new DefinitionBean(4096, 4096, false, true));
        groups.add(square);
        List<DefinitionBean> tall = new ArrayList<>();
        tall.add(new DefinitionBean(1024, 2048, true, false));
        tall.add(new DefinitionBean(2048, 4096, false, true));
        groups.add(tall);
        List<DefinitionBean> wide = new ArrayList<>();
        wide.add(new DefinitionBean(2048, 1152, true, false));
        wide.add(new DefinitionBean(4096, 2304, false, true));
        groups.add(wide);
        List<DefinitionBean> portrait = new ArrayList<>();
        portrait.add(new DefinitionBean(1024, 1408, true, false));
        portrait.add(new DefinitionBean(2048, 2816, false, true));
        groups.add(portrait);
        return groups;
    }

    /**
     * Builds 68 keys: "1".."4" map to the single drawables, and "s_t_p" maps to
     * doubleRes[s-1][t-1][p-1]. For example, "2_3_4" reads doubleRes[1][2][3], which is
     * ic_egg_2_3_4. In each block the first row repeats that block's single drawable, so "3_1_2"
     * gives ic_egg_3.
     */
    public static Map<String, Integer> getEggDrawableMap() {
        Map<String, Integer> map = new HashMap<>();
        int[] singleRes = new int[]{R.drawable.ic_egg_1, R.drawable.ic_egg_2, R.drawable.ic_egg_3, R.drawable.ic_egg_4};
        int[][][] doubleRes = {
                //阶段1-4
                {//类型1-4
                        {R.drawable.ic_egg_1, R.drawable.ic_egg_1, R.drawable.ic_egg_1, R.drawable.ic_egg_1},
                        {R.drawable.ic_egg_1_2_1, R.drawable.ic_egg_1_2_2, R.drawable.ic_egg_1_2_3, R.drawable.ic_egg_1_2_4}, //2阶段
                        {R.drawable.ic_egg_1_3_1, R.drawable.ic_egg_1_3_2, R.drawable.ic_egg_1_3_3, R.drawable.ic_egg_1_3_4}, //3阶段
                        {R.drawable.ic_egg_1_4_1, R.drawable.ic_egg_1_4_2, R.drawable.ic_egg_1_4_3, R.drawable.ic_egg_1_4_4}//4阶段
                },
                {//类型1-4
                        {R.drawable.ic_egg_2, R.drawable.ic_egg_2, R.drawable.ic_egg_2, R.drawable.ic_egg_2},
                        {R.drawable.ic_egg_2_2_1, R.drawable.ic_egg_2_2_2, R.drawable.ic_egg_2_2_3, R.drawable.ic_egg_2_2_4}, //2阶段
                        {R.drawable.ic_egg_2_3_1, R.drawable.ic_egg_2_3_2, R.drawable.ic_egg_2_3_3, R.drawable.ic_egg_2_3_4}, //3阶段
                        {R.drawable.ic_egg_2_4_1, R.drawable.ic_egg_2_4_2, R.drawable.ic_egg_2_4_3, R.drawable.ic_egg_2_4_4}//4阶段
                },
                {//类型1-4
                        {R.drawable.ic_egg_3, R.drawable.ic_egg_3, R.drawable.ic_egg_3, R.drawable.ic_egg_3},
                        {R.drawable.ic_egg_3_2_1, R.drawable.ic_egg_3_2_2, R.drawable.ic_egg_3_2_3, R.drawable.ic_egg_3_2_4}, //2阶段
                        {R.drawable.ic_egg_3_3_1, R.drawable.ic_egg_3_3_2, R.drawable.ic_egg_3_3_3, R.drawable.ic_egg_3_3_4}, //3阶段
                        {R.drawable.ic_egg_3_4_1, R.drawable.ic_egg_3_4_2, R.drawable.ic_egg_3_4_3, R.drawable.ic_egg_3_4_4}//4阶段
                },
                {//类型1-4
                        {R.drawable.ic_egg_4, R.drawable.ic_egg_4, R.drawable.ic_egg_4, R.drawable.ic_egg_4},
                        {R.drawable.ic_egg_4_2_1, R.drawable.ic_egg_4_2_2, R.drawable.ic_egg_4_2_3, R.drawable.ic_egg_4_2_4}, //2阶段
                        {R.drawable.ic_egg_4_3_1, R.drawable.ic_egg_4_3_2, R.drawable.ic_egg_4_3_3, R.drawable.ic_egg_4_3_4}, //3阶段
                        {R.drawable.ic_egg_4_4_1, R.drawable.ic_egg_4_4_2, R.drawable.ic_egg_4_4_3, R.drawable.ic_egg_4_4_4}//4阶段
                },
        };
        for (int stage = 0; stage < 4; stage++) {
            StringBuilder builder = new StringBuilder();
            // The builder only turns the 1-based number into a string; "stage + 1" gives keys
            // starting at "1", not "0".
            String key = builder.append(stage + 1).toString();
            map.put(key, singleRes[stage]);
            for (int type = 0; type < 4; type++) {
                String keyStage = key + "_" + (type + 1);
                for (int page = 0; page < 4; page++) {
                    String key2 = keyStage + "_" + (page + 1);
                    map.put(key2, doubleRes[stage][type][page]);
                }
            }
        }
        return map;
    }


    /**
     * A negative topPadDp keeps the view's default top padding; zero or more is converted from dp
     * to pixels.
     */
    public static PageEmptyView createEmptyView(Context context, @DrawableRes int imgRes, String title, String desc, int topPadDp) {
        PageEmptyView emptyView = new PageEmptyView(context);
        emptyView.setImgResource(imgRes);
        emptyView.setTitle(title);
        emptyView.setDesc(desc);
        if (topPadDp >= 0)
            emptyView.setTopPadding(DisplayUtils.dpToPx(context, topPadDp));
        return emptyView;
    }

    /**
     * The extension is swapped only when format is "gif" and the URL ends in .png, .jpg or .webp,
     * matched case-sensitively. For example, "a/b.png" becomes "a/b.gif" and skips UrlUtils.
     * Every other case goes through UrlUtils.trimUrl.
     */
    public static String toGifUrl(String url, String format) {
        if (url != null && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".webp")))
            if ("gif".equals(format)) {
                // lastIndexOf always finds the dot of the matched extension, so "cdn.x/a.webp"
                // becomes "cdn.x/a.gif" and dots earlier in the path are kept.
                url = url.substring(0, url.lastIndexOf(".")) + ".gif";
                return url;
            }
        return UrlUtils.trimUrl(url);
    }

    /**
     * A null context falls back to the static application context. Any exception, such as an
     * unknown id, gives 0, which is fully transparent.
     */
    public static int getColorSafe(Context context, @ColorRes int color) {
        try {
            if (null == context) {
                context = AppApplication.getStaticContext();
            }
            return context.getResources().getColor(color);
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static RecyclerView setupRecyclerView(Context context, RecyclerView recyclerView, List<StringKeyValueBean> dataList, int layoutRes, OnItemClickListener callback) {
        if (recyclerView == null)
            recyclerView = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        ListItemAdapter listItemAdapter;
        if (layoutRes != 0) {
            listItemAdapter = new ListItemAdapter(layoutRes);
        } else {
            listItemAdapter = new ListItemAdapter();
        }

        listItemAdapter.setOnItemClickListener(callback);
        recyclerView.setAdapter(listItemAdapter);
        listItemAdapter.setList(dataList);
        return recyclerView;
    }

    @SuppressLint("NotifyDataSetChanged")
    public static PayTypeAdapter setupPayTypeList(BaseActivity activity, RecyclerView recyclerView) {
        if (recyclerView == null)
            return null;

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        PayTypeAdapter payTypeAdapter;
        payTypeAdapter = new PayTypeAdapter();
        payTypeAdapter.setOnItemClickListener((adapter2, v, i) -> {
            onPayTypeClick(payTypeAdapter, activity, adapter2, v, i);
        });
        recyclerView.setAdapter(payTypeAdapter);

        ApiClient.getPayTypes(new ApiCallback.ResultCallback<BaseResultBean<List<PayType>>>(activity) {
            @Override
            public void onResult(BaseResultBean<List<PayType>> bean) {
                // A successful but empty response leaves the adapter as it was. A failed response
                // is passed to the activity's result handler.
                if (bean.isSuccess()) {
                    if (bean.data != null && bean.data.size() > 0) {
                        // The first entry is preselected only if it is valid; otherwise nothing is
                        // selected until the user taps.
                        if (bean.data.get(0).valid) {//第一个可用时默认选中
                            bean.data.get(0).isSelect = true;
                        }
                        payTypeAdapter.setList(bean.data);
                    }
                } else {
                    activity.handleResult(bean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go only to the base callback's handling, and the adapter keeps whatever
                // it held before.
                super.onError(throwable);
            }
        });
        return payTypeAdapter;
    }

    /**
     * Lookup from "category_name" keys to pixel-avatar drawables. Names must match the stored
     * Chinese text exactly. There are 110 entries: 64 hair entries (8 colors by 8 styles), 9
     * clothes, 1 face, 31 head (24 colored ears plus 7 extras), 4 eyes and 1 mouth. A new map is
     * built on each call, and an unknown key gives null from get.
     */
    public static Map<String, Integer> getPixelResourceMap() {
        Map<String, Integer> resources = new HashMap<>();
        resources.put("hair_白色短发", R.drawable.ic_pixel_hair_white_short);
        resources.put("hair_白色高马尾", R.drawable.ic_pixel_hair_white_high);
        resources.put("hair_白色双马尾", R.drawable.ic_pixel_hair_white_double);
        resources.put("hair_白色长直发", R.drawable.ic_pixel_hair_white_long);
        resources.put("hair_白色短卷发", R.drawable.ic_pixel_hair_white_short_curly);
        resources.put("hair_白色高马尾卷发", R.drawable.ic_pixel_hair_white_curly_ponytail);
        resources.put("hair_白色辫子", R.drawable.ic_pixel_hair_white_plait);
        resources.put("hair_白色双包子头", R.drawable.ic_pixel_hair_white_double_meatball);
        resources.put("hair_粉色短发", R.drawable.ic_pixel_hair_pink_short);
        resources.put("hair_粉色高马尾", R.drawable.ic_pixel_hair_pink_high);
        resources.put("hair_粉色双马尾", R.drawable.ic_pixel_hair_pink_double);
        resources.put("hair_粉色长直发", R.drawable.ic_pixel_hair_pink_long);
        resources.put("hair_粉色短卷发", R.drawable.ic_pixel_hair_pink_short_curly);
        resources.put("hair_粉色高马尾卷发", R.drawable.ic_pixel_hair_pink_curly_ponytail);
        resources.put("hair_粉色辫子", R.drawable.ic_pixel_hair_pink_plait);
        resources.put("hair_粉色双包子头", R.drawable.ic_pixel_hair_pink_double_meatball);
        resources.put("hair_黑色短发", R.drawable.ic_pixel_hair_black_short);
        resources.put("hair_黑色高马尾", R.drawable.ic_pixel_hair_black_high);
        resources.put("hair_黑色双马尾", R.drawable.ic_pixel_hair_black_double);
        resources.put("hair_黑色长直发", R.drawable.ic_pixel_hair_black_long);
        resources.put("hair_黑色短卷发", R.drawable.ic_pixel_hair_black_short_curly);
        resources.put("hair_黑色高马尾卷发", R.drawable.ic_pixel_hair_black_curly_ponytail);
        resources.put("hair_黑色辫子", R.drawable.ic_pixel_hair_black_plait);
        resources.put("hair_黑色双包子头", R.drawable.ic_pixel_hair_black_double_meatball);
        resources.put("hair_红色短发", R.drawable.ic_pixel_hair_red_short);
        resources.put("hair_红色高马尾", R.drawable.ic_pixel_hair_red_high);
        resources.put("hair_红色双马尾", R.drawable.ic_pixel_hair_red_double);
        resources.put("hair_红色长直发", R.drawable.ic_pixel_hair_red_long);
        resources.put("hair_红色短卷发", R.drawable.ic_pixel_hair_red_short_curly);
        resources.put("hair_红色高马尾卷发", R.drawable.ic_pixel_hair_red_curly_ponytail);
        resources.put("hair_红色辫子", R.drawable.ic_pixel_hair_red_plait);
        resources.put("hair_红色双包子头", R.drawable.ic_pixel_hair_red_double_meatball);
        resources.put("hair_黄色短发", R.drawable.ic_pixel_hair_yellow_short);
        resources.put("hair_黄色高马尾", R.drawable.ic_pixel_hair_yellow_high);
        resources.put("hair_黄色双马尾", R.drawable.ic_pixel_hair_yellow_double);
        resources.put("hair_黄色长直发", R.drawable.ic_pixel_hair_yellow_long);
        resources.put("hair_黄色短卷发", R.drawable.ic_pixel_hair_yellow_short_curly);
        resources.put("hair_黄色高马尾卷发", R.drawable.ic_pixel_hair_yellow_curly_ponytail);
        resources.put("hair_黄色辫子", R.drawable.ic_pixel_hair_yellow_plait);
        resources.put("hair_黄色双包子头", R.drawable.ic_pixel_hair_yellow_double_meatball);
        resources.put("hair_蓝色短发", R.drawable.ic_pixel_hair_blue_short);
        resources.put("hair_蓝色高马尾", R.drawable.ic_pixel_hair_blue_high);
        resources.put("hair_蓝色双马尾", R.drawable.ic_pixel_hair_blue_double);
        resources.put("hair_蓝色长直发", R.drawable.ic_pixel_hair_blue_long);
        resources.put("hair_蓝色短卷发", R.drawable.ic_pixel_hair_blue_short_curly);
        resources.put("hair_蓝色高马尾卷发", R.drawable.ic_pixel_hair_blue_curly_ponytail);
        resources.put("hair_蓝色辫子", R.drawable.ic_pixel_hair_blue_plait);
        resources.put("hair_蓝色双包子头", R.drawable.ic_pixel_hair_blue_double_meatball);
        resources.put("hair_绿色短发", R.drawable.ic_pixel_hair_green_short);
        resources.put("hair_绿色高马尾", R.drawable.ic_pixel_hair_green_high);
        resources.put("hair_绿色双马尾", R.drawable.ic_pixel_hair_green_double);
        resources.put("hair_绿色长直发", R.drawable.ic_pixel_hair_green_long);
        resources.put("hair_绿色短卷发", R.drawable.ic_pixel_hair_green_short_curly);
        resources.put("hair_绿色高马尾卷发", R.drawable.ic_pixel_hair_green_curly_ponytail);
        resources.put("hair_绿色辫子", R.drawable.ic_pixel_hair_green_plait);
        resources.put("hair_绿色双包子头", R.drawable.ic_pixel_hair_green_double_meatball);
        resources.put("hair_紫色短发", R.drawable.ic_pixel_hair_purple_short);
        resources.put("hair_紫色高马尾", R.drawable.ic_pixel_hair_purple_high);
        resources.put("hair_紫色双马尾", R.drawable.ic_pixel_hair_purple_double);
        resources.put("hair_紫色长直发", R.drawable.ic_pixel_hair_purple_long);
        resources.put("hair_紫色短卷发", R.drawable.ic_pixel_hair_purple_short_curly);
        resources.put("hair_紫色高马尾卷发", R.drawable.ic_pixel_hair_purple_curly_ponytail);
        resources.put("hair_紫色辫子", R.drawable.ic_pixel_hair_purple_plait);
        resources.put("hair_紫色双包子头", R.drawable.ic_pixel_hair_purple_double_meatball);
        resources.put("clothes_哥特服装", R.drawable.ic_pixel_clothes_gothic);
        resources.put("clothes_朋克服装", R.drawable.ic_pixel_clothes_punk);
        resources.put("clothes_巫女服", R.drawable.ic_pixel_clothes_witch);
        resources.put("clothes_学生校服", R.drawable.ic_pixel_clothes_student);
        resources.put("clothes_都市白领", R.drawable.ic_pixel_clothes_white_collar);
        resources.put("clothes_婚纱", R.drawable.ic_pixel_clothes_wedding_dress);
        resources.put("clothes_牛仔短裤", R.drawable.ic_pixel_clothes_denim_shorts);
        resources.put("clothes_睡衣", R.drawable.ic_pixel_clothes_pajamas);
        resources.put("clothes_泳装", R.drawable.ic_pixel_clothes_swimwear);
        resources.put("face_默认", R.drawable.ic_pixel_face_default);
        resources.put("head_白色猫耳朵", R.drawable.ic_pixel_head_cat_white);
        resources.put("head_白色熊耳朵", R.drawable.ic_pixel_head_bear_white);
        resources.put("head_白色鼠耳朵", R.drawable.ic_pixel_head_rat_white);
        resources.put("head_粉色猫耳朵", R.drawable.ic_pixel_head_cat_pink);
        resources.put("head_粉色熊耳朵", R.drawable.ic_pixel_head_bear_pink);
        resources.put("head_粉色鼠耳朵", R.drawable.ic_pixel_head_rat_pink);
        resources.put("head_黑色猫耳朵", R.drawable.ic_pixel_head_cat_black);
        resources.put("head_黑色熊耳朵", R.drawable.ic_pixel_head_bear_black);
        resources.put("head_黑色鼠耳朵", R.drawable.ic_pixel_head_rat_black);
        resources.put("head_红色猫耳朵", R.drawable.ic_pixel_head_cat_red);
        resources.put("head_红色熊耳朵", R.drawable.ic_pixel_head_bear_red);
        resources.put("head_红色鼠耳朵", R.drawable.ic_pixel_head_rat_red);
        resources.put("head_黄色猫耳朵", R.drawable.ic_pixel_head_cat_yellow);
        resources.put("head_黄色熊耳朵", R.drawable.ic_pixel_head_bear_yellow);
        resources.put("head_黄色鼠耳朵", R.drawable.ic_pixel_head_rat_yellow);
        resources.put("head_蓝色猫耳朵", R.drawable.ic_pixel_head_cat_blue);
        resources.put("head_蓝色熊耳朵", R.drawable.ic_pixel_head_bear_blue);
        resources.put("head_蓝色鼠耳朵", R.drawable.ic_pixel_head_rat_blue);
        resources.put("head_绿色猫耳朵", R.drawable.ic_pixel_head_cat_green);
        resources.put("head_绿色熊耳朵", R.drawable.ic_pixel_head_bear_green);
        resources.put("head_绿色鼠耳朵", R.drawable.ic_pixel_head_rat_green);
        resources.put("head_紫色猫耳朵", R.drawable.ic_pixel_head_cat_purple);
        resources.put("head_紫色熊耳朵", R.drawable.ic_pixel_head_bear_purple);
        resources.put("head_紫色鼠耳朵", R.drawable.ic_pixel_head_rat_purple);
        resources.put("head_鹿角", R.drawable.ic_pixel_head_antler);
        resources.put("head_棒球帽", R.drawable.ic_pixel_head_baseball_cap);
        resources.put("head_耳机", R.drawable.ic_pixel_head_headset);
        resources.put("head_精灵耳朵", R.drawable.ic_pixel_head_elf_ear);
        resources.put("head_绵羊耳朵", R.drawable.ic_pixel_head_sheep_horn);
        resources.put("head_兔耳朵", R.drawable.ic_pixel_head_rabbit);
        resources.put("head_遮阳帽", R.drawable.ic_pixel_head_sun_hat);
        resources.put("eyes_红色", R.drawable.ic_pixel_eyes_red);
        resources.put("eyes_金色", R.drawable.ic_pixel_eyes_gold);
        resources.put("eyes_蓝色", R.drawable.ic_pixel_eyes_blue);
        resources.put("eyes_黑色", R.drawable.ic_pixel_eyes_default);
        resources.put("mouth_默认", R.drawable.ic_pixel_mouth_default);
        return resources;
    }
}
