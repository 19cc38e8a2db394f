/*
 * Static formatters that build a new SimpleDateFormat per call, since that class is not
 * thread-safe, using the default locale and time zone.
 */
package com.sydatra.libutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date strings in the device's time zone.
 */
public class DataTime {

    private static final String YYYY_MM_DD = "yyyy-MM-dd";
    private static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * pattern uses SimpleDateFormat letters; an invalid pattern throws IllegalArgumentException.
     */
    public static String getFormatedTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * The date {@code days} days before today as yyyy-MM-dd; a negative count gives a future day
     * (-2 is the day after tomorrow).
     */
    public static String getDayBeforeNow(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year, so one day before the first of a month is the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(YYYY_MM_DD).format(calendar.getTime());
    }

    public static String getToday() {
        return getDayBeforeNow(0);
    }

    public static String getTomorrow() {
        // -1 days before now is tomorrow.
        return getDayBeforeNow(-1);
    }

    /**
     * yyyy-MM-dd HH:mm of the given time in milliseconds.
     */
    public static String getDateFromStringYYMMDDHHMM2(long millis) {
        return getFormatedTime(millis, YYYY_MM_DD_HH_MM);
    }

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.SSS.
     */
    public static String getYYMMDDHHMMSSsss() {
        return getFormatedTime(System.currentTimeMillis(), YYYY_MM_DD_HH_MM_SS_SSS);
    }

    /**
     * Milliseconds from {@code start} to {@code end}, both yyyy-MM-dd HH:mm:ss: positive when
     * start is earlier than end. An unparsable time gives 0.
     */
    public static long getTimeDistance(String start, String end) {
        // Both times are parsed in the device's time zone, so a daylight-saving change between
        // them shows in the result.
        SimpleDateFormat format = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
        try {
            // For example, start 10:00:00 and end 10:01:30 on the same day give 90000.
            return format.parse(end).getTime() - format.parse(start).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
