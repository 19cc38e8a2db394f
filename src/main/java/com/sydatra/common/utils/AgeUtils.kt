/*
 * Converts an age given as years plus months into a birth year and month, and converts a stored
 * birth date back into whole years and leftover months. Both directions measure from the device's
 * current date through Calendar. getAgeYear and getAgeMonth split one whole-month count, so the
 * two always agree.
 */
package com.sydatra.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 年龄与出生年月的换算。出生日期格式为 yyyy-MM-dd HH:mm:ss，只看年月日。
 */
object AgeUtils {

    // Some Kotlin callers reach the functions through AgeUtils.INSTANCE, the object's Java name.
    val INSTANCE: AgeUtils get() = this

    /**
     * 由年龄（ageY 岁 ageM 个月）反推出生年份
     */
    fun getBirthYear(ageY: Int, ageM: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -ageY)
        // The months can cross into the previous year.
        calendar.add(Calendar.MONTH, -ageM)
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 由年龄中的月数反推出生月份（1-12）
     */
    fun getBirthMonth(ageM: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -ageM)
        // Calendar months run from 0 to 11, hence the + 1.
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * 出生年月拼成出生日期，日取1号，如 ("1989", "5") 得 "1989-05-01 00:00:00"
     */
    fun formatBirthDate(year: String, month: String): String {
        // Only the month is zero-padded; the year is used exactly as given.
        return year + "-" + month.padStart(2, '0') + "-01 00:00:00"
    }

    /**
     * 由出生日期计算年龄的整岁数
     */
    fun getAgeYear(birth: String): Int {
        return getAgeMonths(birth) / 12
    }

    /**
     * 由出生日期计算年龄中不满一岁的月数（0-11）
     */
    fun getAgeMonth(birth: String): Int {
        return getAgeMonths(birth) % 12
    }

    /**
     * 出生到今天的整月数；未满一个月的天数不计。日期无法解析时为0。
     */
    private fun getAgeMonths(birth: String): Int {
        val birthDay = Calendar.getInstance()
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing.
            birthDay.time = SimpleDateFormat("yyyy-MM-dd").parse(birth)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based on both sides, so the difference is still right. Example:
        // born on the 20th of month 10 last year, and today is the 15th of month 3. That gives 1 *
        // 12 + 3 - 10 = 5, then 15 < 20 drops it to 4. So getAgeYear gives 0 and getAgeMonth gives
        // 4. A future birth date gives a negative count.
        var months = (now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR)) * 12 +
                now.get(Calendar.MONTH) - birthDay.get(Calendar.MONTH)
        if (now.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)) {
            months--
        }
        return months
    }
}
