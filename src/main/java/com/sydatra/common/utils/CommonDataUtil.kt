/*
 * Date helpers that test or compare yyyy-MM-dd dates, plus four ways to remove duplicates from an
 * Int list. The four differ in the order of the result and in how they treat null. Each date
 * helper builds its own Calendar or SimpleDateFormat per call, so nothing is shared between calls.
 */
package com.sydatra.common.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.TreeSet

object CommonDataUtil {

    /**
     * * 判断当前日期是否在指定的时间区间内
     */
    fun belongCalendar(nowTime: Date, beginTime: Date, endTime: Date): Boolean {
        // the interval's bounds count as inside
        if (nowTime.time == beginTime.time || nowTime.time == endTime.time) {
            return true
        }
        // after and before are strict, so equal instants are caught only by the millisecond check
        // above.
        val date = Calendar.getInstance()
        date.time = nowTime
        val begin = Calendar.getInstance()
        begin.time = beginTime
        val end = Calendar.getInstance()
        end.time = endTime
        // Strict on both sides, so a begin later than end always yields false.
        return date.after(begin) && date.before(end)
    }

    /**
     * 比较日期大小
     *
     * @return 大于1 、小于0=-1 、等于0
     */
    fun compareDate(DATE1: String?, DATE2: String?): Int {
        // A new format per call, because SimpleDateFormat is not thread-safe to share.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            // Only the date part counts: "2020-01-02 23:00" and "2020-01-02" compare equal. A null
            // or unparsable string lands in the catch.
            val dt1 = df.parse(DATE1)
            val dt2 = df.parse(DATE2)
            // Returns 1 when DATE1 is later, -1 when earlier, 0 when equal.
            if (dt1.time > dt2.time) {
                println("date1 \u5728date2\u524d")
                return 1
            } else if (dt1.time < dt2.time) {
                println("date1\u5728date2\u540e")
                return -1
            }
            return 0
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A failed parse also returns 0, the same value as equal dates.
            return 0
        }
    }

    /**
     * 转换日期格式yyyy-MM-dd
     */
    @Throws(ParseException::class)
    fun timeStringToDate(dateStr: String): Date {
        // Throws ParseException on input not starting with yyyy-MM-dd; trailing text is ignored.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.parse(dateStr)
    }

    /**
     * Example: [3, 1, 3, 2] gives [3, 1, 2] here, [1, 2, 3] from uniqList3, and a hash-dependent
     * order from uniqList2.
     */
    fun uniqList1(list: List<Int>): List<Int> {
        // Keeps first-seen order; contains() makes this quadratic in list size.
        val result: MutableList<Int> = ArrayList()
        // Unboxing to int throws on a null element.
        for (value in list) {
            if (!result.contains(value)) {
                result.add(value)
            }
        }
        return result
    }

    fun uniqList2(list: List<Int>): List<Int> {
        // Order afterwards follows the hash set, not the input.
        val set = HashSet(list)
        val result: MutableList<Int> = ArrayList()
        result.addAll(set)
        return result
    }

    fun uniqList3(list: List<Int>): List<Int> {
        // Result comes out sorted ascending; null elements throw.
        val set = TreeSet(list)
        val result: MutableList<Int> = ArrayList()
        result.addAll(set)
        return result
    }

    fun uniqList4(list: List<Int>): List<Int> {
        // distinct keeps the first occurrence of each value in input order, as uniqList1 does, but
        // looks values up in a set.
        return list.distinct()
    }
}
