package com.sydatra.libutils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * String转Date
     *
     * @param date
     * @param formatStr
     * @return
     */
    public static Date String2Date(String date, String formatStr) {
        try {
            // Parsing uses Locale.ENGLISH while Date2String and the getX helpers use the default
            // locale, so month and day names may not round-trip.
            SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.ENGLISH);
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Date转String
     *
     * @param date
     * @param formatStr
     * @return
     */
    public static String Date2String(Date date, String formatStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            return format.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer getYear(String dateStr, String formatStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            Date date = format.parse(dateStr);
            // Year is taken by formatting, e.g. "2020-05-01" with "yyyy-MM-dd" gives 2020; a bad
            // parse returns null.
            return Integer.parseInt(String.format("%tY", date));
        } catch (Exception e) {
            return null;
        }
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //获取年
        return calendar.get(Calendar.YEAR);
    }

    public static Integer getMonth(String dateStr, String formatStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            Date date = format.parse(dateStr);
            // Unlike getMonth(Date), this is 1-based: May gives 5.
            return Integer.parseInt(String.format("%tm", date));
        } catch (Exception e) {
            return null;
        }
    }

    //根据日期取月
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //获取月（需要加一）
        // Calendar.MONTH is 0-based: May returns 4, so callers add one as the comment says.
        return calendar.get(Calendar.MONTH);
    }

    public static Integer getDay(String dateStr, String formatStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            Date date = format.parse(dateStr);
            return Integer.parseInt(String.format("%td", date));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断日期是否在今天之后（不包含当天）
     *
     * @param date
     * @return
     */
    public static boolean isAfterToday(Date date) {
        // Milliseconds per day; days are counted in the local time zone.
        long time = 86400000L;
        long tmpDay = (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / time;
        long now = new Date().getTime();
        long today = (now + TimeZone.getDefault().getOffset(now)) / time;
        // Example: with both times in the same local day, the result is false even if the date is
        // hours later.
        return tmpDay > today;
    }

    /**
     * 增加月份
     *
     * @param date
     * @param months
     * @return
     */
    public static Date addMonth(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar clamps the day: Jan 31 plus one month gives the last day of February.
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    /**
     * 时间戳转字符串
     *
     * @param timestamp
     * @param dataFormat
     * @return
     */
    public static String TimeFormat(long timestamp, String dataFormat) {
        if (dataFormat == null || dataFormat.isEmpty()) {
            //默认格式化
            dataFormat = "yyyy/MM/dd HH:mm:ss";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(dataFormat, Locale.getDefault());
            return format.format(new Date(timestamp));
        } catch (Exception e) {
            Log.e("error", e.toString());
            // An invalid pattern returns an empty string rather than null.
            return "";
        }
    }

}
