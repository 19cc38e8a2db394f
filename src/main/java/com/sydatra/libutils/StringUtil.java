/*
 * Static string checks: an emptiness test that counts null as empty, and a regex test that must
 * match the whole input.
 */
package com.sydatra.libutils;

import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Both null and "" count as empty, but whitespace-only text does not.
        return str == null || str.length() == 0;
    }

    /**
     * True when the whole of {@code input} matches {@code regex}.
     */
    public static boolean isMatches(String regex, String input) {
        // Compiles the regex again on every call.
        return Pattern.matches(regex, input);
    }
}
