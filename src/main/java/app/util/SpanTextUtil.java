/*
 * Styles regex matches inside a TextView's text with color, bold, size, strikethrough or click
 * handling, adding one span per match. Most setters first set the plain text, wrap it in a
 * SpannableString, scan it with a freshly compiled Pattern, add the spans, then set the spanned
 * text back on the view and return it. buildHighlight and highlightMatches form the shared
 * color-and-bold path that setHighlightText and setColoredText use.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanTextUtil {


    /**
     * Single-method click listener for setClickableTexts; every clickable match calls the same
     * instance.
     */
    public interface ClickCallback {
        void onClick();
    }

    /**
     * 匹配字符串中的指定字符串，然后改变字符串的 text 颜色，是否使用加粗显示
     *
     * @param color        要改变的颜色
     * @param spannable    匹配的字符串对象 SpannableString
     * @param patternHot   匹配的正则表达式
     * @param isBoldAtHot  是否加粗显示
     * @return 返回的是设置颜色之后的 spannable 对象  SpannableString
     */
    public static SpannableString highlightMatches(@ColorInt int color, SpannableString spannable, String patternHot, boolean isBoldAtHot) {
        // A null spannable returns null before the pattern is compiled; an invalid pattern throws
        // PatternSyntaxException to the caller.
        if(spannable == null){
            return spannable;
        }
        Pattern patternTopic = Pattern.compile(patternHot);
        Matcher matcherTopic = patternTopic.matcher(spannable);
        // Each find continues after the previous match, so the matches of one pattern never
        // overlap.
        while (matcherTopic.find()) {
            int start = matcherTopic.start();
            int end = matcherTopic.end();
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBoldAtHot) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }


    /**
     * 匹配字符串中的指定字符串，然后改变字符串的 text 颜色，是否使用加粗显示
     *
     * @param defaultSpanColor        原始的 textview 的颜色
     * @param hotSpanColor            要改变的颜色
     * @param text                    设置的文本内容
     * @param patternAtPeople         正则表达式
     */
    public static SpannableString setHighlightText(TextView textview, int defaultSpanColor, int hotSpanColor, String text, String patternAtPeople, boolean isBoldAtStr1) {
        // The plain text is set first and then replaced by the spanned version; the default color
        // applies to the unmatched characters.
        textview.setText(text);
        textview.setTextColor(defaultSpanColor);
        SpannableString spannable = buildHighlight(hotSpanColor, text, patternAtPeople, isBoldAtStr1);
        textview.setText(spannable);
        // Also makes the view visible, unlike the other setters.
        textview.setVisibility(View.VISIBLE);
        return spannable;
    }

    /**
     * 设置内容中的部分文字的颜色
     */
    public static SpannableString setColoredText(TextView textview, int hotSpanColor, String text, String patternAtPeople) {
        textview.setText(text);
        SpannableString spannable = buildHighlight(hotSpanColor, text, patternAtPeople, false);
        textview.setText(spannable);
        return spannable;
    }

    /**
     * 设置多个正则的颜色
     */
    public static SpannableString setColoredTexts(TextView textview, int hotSpanColor, String text, String... patternAtPeople) {
        textview.setText(text);
        SpannableString spannable = new SpannableString(text);
        // All patterns share one color; an empty pattern list still sets the text, unstyled.
        for (String pattern : patternAtPeople) {
            Pattern patternTopic = Pattern.compile(pattern);
            Matcher matcherTopic = patternTopic.matcher(spannable);
            while (matcherTopic.find()) {
                int start = matcherTopic.start();
                int end = matcherTopic.end();
                spannable.setSpan(new ForegroundColorSpan(hotSpanColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textview.setText(spannable);
        return spannable;
    }


    /**
     * 设置内容中的部分文字的颜色 和大小
     *
     * @param hotSpanSizePx  大小
     */
    public static SpannableString setColoredAndSized(TextView textview, int hotSpanColor, int hotSpanSizePx, String text, String patternAtPeople) {
        textview.setText(text);
        SpannableString spannable = new SpannableString(text);
        Pattern patternTopic = Pattern.compile(patternAtPeople);
        Matcher matcherTopic = patternTopic.matcher(spannable);
        while (matcherTopic.find()) {
            int start = matcherTopic.start();
            int end = matcherTopic.end();
            spannable.setSpan(new ForegroundColorSpan(hotSpanColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan(int) takes pixels, so callers convert sp or dp first, e.g. with
            // spToPx.
            spannable.setSpan(new AbsoluteSizeSpan(hotSpanSizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textview.setText(spannable);
        return spannable;
    }


    /**
     * 设置 textView 中的部分文字加粗
     */
    public static SpannableString setBoldText(TextView tab_content, String text, String patternPeople) {
        tab_content.setText(text);
        SpannableString spannable = new SpannableString(text);
        // Unlike the color setters, an invalid pattern is caught here, so the view keeps the plain
        // text and the unstyled spannable is returned.
        try {
            Pattern patternTopic = Pattern.compile(patternPeople);
            Matcher matcherTopic = patternTopic.matcher(spannable);
            while (matcherTopic.find()) {
                int start = matcherTopic.start();
                int end = matcherTopic.end();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Matches become bold and 1.5 times the view's text size.
                spannable.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tab_content.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * 设置中划线
     */
    public static SpannableString setStrikethroughText(TextView tab_content, String text, String patternPeople) {
        tab_content.setText(text);
        SpannableString spannable = new SpannableString(text);
        try {
            Pattern patternTopic = Pattern.compile(patternPeople);
            Matcher matcherTopic = patternTopic.matcher(spannable);
            while (matcherTopic.find()) {
                int start = matcherTopic.start();
                int end = matcherTopic.end();
                spannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            tab_content.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }





    public static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 14 sp at
        // scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) (sp * scale + 0.5f);
    }


    /**
     * 设置可以点击的正则表达式 字符串 监听
     */
    public static SpannableString setClickableTexts(TextView tab_content, int kColor, ClickCallback clickCallback, String text, String... pattern) {
        tab_content.setText(text);
        SpannableString spannable = new SpannableString(text);
        for (String string : pattern) {
            Pattern patternTopic = Pattern.compile(string);
            Matcher matcherTopic = patternTopic.matcher(spannable);
            while (matcherTopic.find()) {
                int start = matcherTopic.start();
                int end = matcherTopic.end();
                {
                    ClickableSpan clickableSpanTopic = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Color and underline apply only to the clickable matches; kColor is
                            // captured by each span.
                            ds.setColor(kColor);//设置文字颜色
                            ds.setUnderlineText(true);//设置下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            // Every match of every pattern calls the same callback, so the handler
                            // cannot tell which match was tapped.
                            clickCallback.onClick();
                        }
                    };
                    spannable.setSpan(clickableSpanTopic, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // A transparent highlight hides the press background, and LinkMovementMethod is what lets
        // ClickableSpan receive taps.
        tab_content.setHighlightColor(Color.TRANSPARENT);
        tab_content.setMovementMethod(LinkMovementMethod.getInstance());
        tab_content.setText(spannable);
        return spannable;
    }


    /**
     * 最底层的匹配字符串,高亮显示在 SpannableString 上
     *
     * @param hotSpanColor  高亮显示的颜色
     * @param text          原始字符串
     * @param patternAtStr1 正则
     * @param isBoldAtStr1  是否加粗
     */
    @NonNull
    public static SpannableString buildHighlight(int hotSpanColor, String text, String patternAtStr1, boolean isBoldAtStr1) {
        // A fresh SpannableString is always built here, so highlightMatches never gets null from
        // this path and the result is never null.
        SpannableString spannable = new SpannableString(text);
        spannable = highlightMatches(hotSpanColor, spannable, patternAtStr1, isBoldAtStr1);
        return spannable;
    }


}
