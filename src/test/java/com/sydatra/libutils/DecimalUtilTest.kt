/*
 * Checks DecimalUtil's price texts. Both methods round to two places (12.345 gives 12.35), and
 * formatMoneyWithSymbol adds thousands separators. Unparsable text gives "" from formatMoney but
 * comes back unchanged from formatMoneyWithSymbol.
 */
package com.sydatra.libutils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The price texts every order and cart screen shows. */
class DecimalUtilTest {
    @Test
    fun pricesRoundHalfUpToTwoPlacesAndBadTextGivesNothing() {
        assertEquals("12.35", DecimalUtil.formatMoney(12.345))
        assertEquals("0.10", DecimalUtil.formatMoney("0.1"))
        assertEquals("", DecimalUtil.formatMoney("abc"))
        assertEquals("10,000.13", DecimalUtil.formatMoneyWithSymbol(10000.126))
        assertEquals("abc", DecimalUtil.formatMoneyWithSymbol("abc"))
    }
}
