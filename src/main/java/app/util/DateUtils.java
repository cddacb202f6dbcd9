/*
 * Static helpers that parse and format date strings and durations with SimpleDateFormat, Calendar
 * and java.time; the SimpleDateFormat and Calendar work uses the device's default time zone and
 * locale. The parsing helpers turn failures into 0 or an empty string instead of throwing
 * ParseException, so callers check for those values. Several methods build on each other:
 * formatDisplayTime uses parseToMillis, isToday and formatTimestamp, and formatTimestamp goes
 * through formatDate.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.RequiresApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式化工具类
 * 提供日期时间格式化方法
 */
public class DateUtils {

    // 格式化模式常量
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static final String YEAR_MONTH_DOT_PATTERN = "yyyy.MM";
    public static final String YEAR_PATTERN = "yyyy";
    public static final String MONTH_DAY_CN_PATTERN = "MM月dd日";
    public static final String MONTH_DAY_PATTERN = "MM.dd";
    public static final String MINUTE_PATTERN = "yyyy/MM/dd HH:mm";


    /**
     * Has no zone or fraction part, so parsing reads the leading date and time fields of the
     * string as local time.
     */
    public static final String ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * A new formatter is made for each call rather than sharing a SimpleDateFormat, which is not
     * thread-safe; unparsable text returns 0.
     */
    public static long parseToMillis(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(str).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * Tests the string's prefix against today's yyyy-MM-dd, so it works for both "yyyy-MM-dd
     * HH:mm:ss" and ISO strings with a T; any other date layout never matches.
     */
    public static boolean isToday(String dateStr) {
        return dateStr != null && dateStr.startsWith(
                formatDate(DATE_PATTERN, new Date())); }



    /**
     * Times from today show as HH:mm and times from other days as the full yyyy-MM-dd HH:mm:ss;
     * empty input returns "".
     */
    public static String formatDisplayTime(Context context, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        long millis = parseToMillis(dateTime, ISO_DATE_TIME_PATTERN);
        String pattern = isToday(dateTime) ?
                "HH:mm" : DATE_TIME_PATTERN;
        return formatTimestamp(pattern, millis);
    }


    /**
     * Splits seconds into days, hours, minutes and seconds: 90061 gives minutes 1501 and seconds
     * 1, then hours 25 and minutes 1, then days 1 and hours 1, so "1天1时1分1秒". Days appear only
     * when above 0, while hours and minutes always appear, so 61 gives "0时1分1秒".
     */
    public static String formatDuration(long secondsTotal) {
        long days = 0, hours = 0;
        long minutes = secondsTotal / 60;
        long seconds = secondsTotal % 60;

        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
            if (hours >= 24) {
                days = hours / 24;
                hours = hours % 24;
            }
        }

        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        sb.append(hours).append("时")
                .append(minutes).append("分")
                .append(seconds).append("秒");
        return sb.toString();
    }

    /**
     * A null start means now. Calendar carries the day count across month and year ends, and a
     * negative count goes back in time.
     */
    public static String formatDateAfterDays(Date startDate, int daysToAdd) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(startDate != null ? startDate : new Date());
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);
        return sdf.format(calendar.getTime());
    }

    /**
     * The input must carry an offset such as Z or +08:00; a string without one throws and returns
     * "". The output keeps the string's own offset instead of converting to the device zone, and
     * an empty outputFormat falls back to DATE_TIME_PATTERN.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String formatOffsetDateTime(String isoDateTime, String outputFormat) {
        if (TextUtils.isEmpty(isoDateTime)) return "";

        try {
            OffsetDateTime dateTime = OffsetDateTime.parse(isoDateTime);
            String pattern = TextUtils.isEmpty(outputFormat) ? DATE_TIME_PATTERN : outputFormat;
            return dateTime.format(DateTimeFormatter.ofPattern(pattern));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 计算并格式化时长
     *
     * @param seconds 时长（秒）
     * @return 格式化后的时长字符串，格式为 "X天 X:XX:XX" 或 "X:XX:XX" 或 "XX:XX"
     */
    public static String formatElapsed(long seconds) {
        // 3725 seconds gives minutes 62 and s 5, then hours 1 and minutes 2, so "1:02:05". Minutes
        // and seconds are zero-padded but hours are not, and hours are left out when 0 even after
        // a full day: 86400 gives "1天 00:00".
        long minutes = seconds / 60;
        long s = seconds % 60;
        long hours = 0;
        long days = 0;

        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
            if (hours >= 24) {
                days = hours / 24;
                hours = hours % 24;
            }
        }

        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天 ");
        }
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        sb.append(minutes > 9 ? String.valueOf(minutes) : "0" + minutes)
                .append(":")
                .append(s > 9 ? String.valueOf(s) : "0" + s);
        return sb.toString();
    }


    /**
     * 格式化秒为 HH:MM:SS 格式
     * @param seconds 总秒数
     * @return 格式化后的时间字符串
     */
    public static String formatClock(long seconds) {
        // Hours are not folded into days, so 90000 gives "25:00:00"; each part is padded to at
        // least two digits.
        long hours = 0;
        long minutes = seconds / 60;
        seconds = seconds % 60;


        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }


        String sStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String mStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String hStr = hours < 10 ? "0" + hours : String.valueOf(hours);

        return hStr + ":" + mStr + ":" + sStr;
    }



    public static String getChineseWeekday(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // DAY_OF_WEEK is read in the default time zone, so the same instant can map to different
        // weekdays in different zones.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "周日";
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            default:
                return "";
        }
    }


    /**
     * Parses with the caller's pattern; an empty or unparsable string yields "".
     */
    public static String getWeekdayOfString(String pattern, String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        try {
            long millis = new SimpleDateFormat(pattern).parse(dateTime).getTime();
            return getChineseWeekday(millis);
        } catch (ParseException e) {
            return "";
        }
    }


    public static boolean isWithinFiveMinutes(String time1, String time2) {
        long millis1 = parseToMillis(time1, ISO_DATE_TIME_PATTERN);
        long millis2 = parseToMillis(time2, ISO_DATE_TIME_PATTERN);

        // Taking the absolute difference makes argument order irrelevant. The limit is 300000 ms
        // and is exclusive, and an unparsable string counts as 0 ms.
        long diff = millis1 - millis2;
        if (diff < 0) diff = -diff;
        return diff < 5 * 60 * 1000;
    }


    public static String convertDateFormat(String dateStr, String fromFormat, String toFormat) {
        if (TextUtils.isEmpty(dateStr)) return "";

        // The output formatter is built outside the try, so only parsing the input can lead to the
        // "" result.
        SimpleDateFormat sdf = new SimpleDateFormat(toFormat);
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(fromFormat);
            Date date = sdf1.parse(dateStr);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The catch also covers an invalid pattern, which SimpleDateFormat rejects with
     * IllegalArgumentException; a null date gives "".
     */
    public static String formatDate(String pattern, Date date) {
        if (date == null) return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解析日期字符串为时间戳
     *
     * @param dateStr 日期字符串（yyyy-MM-dd HH:mm:ss格式）
     * @return 时间戳
     */
    public static long parseDateTime(String dateStr) {
        return parseToMillis(dateStr, DATE_TIME_PATTERN);
    }

    /**
     * The timestamp is in milliseconds since the epoch and is formatted in the default zone.
     */
    public static String formatTimestamp(String pattern, long timestamp) {
        return formatDate(pattern, new Date(timestamp));
    }

    /**
     * Today plus the given number of days, as yyyy-MM-dd.
     */
    public static String getDateAfterDays(int days) {
        return formatDateAfterDays(null, days);
    }
}
