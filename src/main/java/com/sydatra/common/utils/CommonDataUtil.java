package com.sydatra.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;

public final class CommonDataUtil {
    public static final com.sydatra.common.utils.CommonDataUtil INSTANCE = new CommonDataUtil();
    
    private CommonDataUtil() {
        super();
    }
    
    /**
     * * 判断当前日期是否在指定的时间区间内
     */
    public final boolean belongCalendar(@org.jetbrains.annotations.NotNull()
    java.util.Date nowTime, @org.jetbrains.annotations.NotNull()
    java.util.Date beginTime, @org.jetbrains.annotations.NotNull()
    java.util.Date endTime) {
        // the interval's bounds count as inside
        if (nowTime.getTime() == beginTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        // Strict on both sides, so a begin later than end always yields false.
        return date.after(begin) && date.before(end);
    }
    
    /**
     * 比较日期大小
     *
     * @return 大于1 、小于0=-1 、等于0
     */
    public final int compareDate(@org.jetbrains.annotations.Nullable()
    java.lang.String DATE1, @org.jetbrains.annotations.Nullable()
    java.lang.String DATE2) {
        // A new format per call, because SimpleDateFormat is not thread-safe to share.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the date part counts: "2020-01-02 23:00" and "2020-01-02" compare equal. A null
            // or unparsable string lands in the catch.
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Returns 1 when DATE1 is later, -1 when earlier, 0 when equal.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("date1 \u5728date2\u524d");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("date1\u5728date2\u540e");
                return -1;
            }
            return 0;
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }
    
    /**
     * 转换日期格式yyyy-MM-dd
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.Date timeStringToDate(@org.jetbrains.annotations.NotNull()
    java.lang.String dateStr) throws java.text.ParseException {
        // Throws ParseException on input not starting with yyyy-MM-dd; trailing text is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(dateStr);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.Integer> uniqList1(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Integer> list) {
        // Keeps first-seen order; contains() makes this quadratic in list size.
        List<Integer> result = new ArrayList<>();
        // Unboxing to int throws on a null element.
        for (int value : list) {
            if (!result.contains(value)) {
                result.add(value);
            }
        }
        return result;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.Integer> uniqList2(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Integer> list) {
        // Order afterwards follows the hash set, not the input.
        HashSet<Integer> set = new HashSet<>(list);
        List<Integer> result = new ArrayList<>();
        result.addAll(set);
        return result;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.Integer> uniqList3(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Integer> list) {
        // Result comes out sorted ascending; null elements throw.
        TreeSet<Integer> set = new TreeSet<>(list);
        List<Integer> result = new ArrayList<>();
        result.addAll(set);
        return result;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.Integer> uniqList4(@org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.Integer> list) {
        return CollectionsKt.distinct(list);
    }
}
