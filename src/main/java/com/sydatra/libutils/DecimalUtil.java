/*
 * Formats amounts as text with HALF_UP rounding and compares doubles against zero with a tolerance
 * of 1e-7. The String overloads parse with Double.parseDouble and fall back when parsing fails.
 */
package com.sydatra.libutils;

import com.sydatra.libutils.log.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * BigDecimal
 */
public class DecimalUtil {

    //格式化如10000.00变成10,000.00
    public static String formatMoneyWithSymbol(double dMoney) {
        try {
            // Groups by thousands and always keeps at least one integer digit and two decimals, so
            // 0.5 gives 0.50; separators follow the default locale.
            DecimalFormat df = new DecimalFormat("###,###,##0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(dMoney);
        } catch (Exception e) {
            return "";
        }
    }

    //格式化如10000.00变成10,000.00
    public static String formatMoneyWithSymbol(String strMoney) {
        try {
            double dMoney = Double.parseDouble(strMoney);
            strMoney = formatMoneyWithSymbol(dMoney);
        } catch (Exception e) {
        }
        // Unparseable input, including null, comes back unchanged.
        return strMoney;
    }

    //格式化int,如1000变成1,000
    public static String formatIntWithSymbol(int iNum) {
        try {
            DecimalFormat df = new DecimalFormat("###,###,###");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(iNum);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatMoney(double dMoney) {
        try {
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setRoundingMode(RoundingMode.HALF_UP); //四舍五入
            return df.format(dMoney);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatMoney(Double dMoney, String strformat) {
        try {
            DecimalFormat df = new DecimalFormat(strformat);
            df.setRoundingMode(RoundingMode.HALF_UP); //四舍五入
            // An invalid pattern or a null amount yields an empty string.
            return df.format(dMoney);
        } catch (Exception e) {
            return "";
        }

    }

    public static String formatMoney(String strMoney) {
        try {
            double dMoney = Double.parseDouble(strMoney);
            return formatMoney(dMoney);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isEltZero(BigDecimal value) {
        // A null value counts as not at most zero.
        return value != null && (value.compareTo(BigDecimal.ZERO) <= 0);
    }

    public static boolean isEltZero(double value) {
        // Any value below 1e-7 counts as zero or less, so 0.00000005 does too.
        return value < 0.0000001;
    }

    public static boolean isEltZero(String str) {
        try {
            // Null, empty and unparseable strings all count as zero or less.
            return str == null || str.isEmpty() || isEltZero(Double.valueOf(str));
        } catch (Exception e) {
            LogUtil.e("", e.toString());
            return true;
        }
    }

    public static boolean isAGtB(double a, double b) {
        // True only when a exceeds b by at least 1e-7: a = 1.00000001 and b = 1 give false.
        return !isEltZero(a - b);
    }

    public static boolean isALtB(double a, double b) {
        return !isEltZero(b - a);
    }
}
