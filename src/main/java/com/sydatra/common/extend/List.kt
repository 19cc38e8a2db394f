/*
 * Joins a list of strings into one display string. It comes as an extension function and as a
 * plain function that delegates to it.
 */
package com.sydatra.common.extend

/**
 * Each element goes in unchanged, so an empty element still gets its separator: ["a","","b"] gives
 * "a，，b".
 */
fun List<String>.formatStringArray(): String {
    val stringBuilder = StringBuilder()
    this.forEachIndexed { index, str ->
        // Compares with the size of the list, so the separator is left off only after the last
        // element; ["a","b","c"] gives "a，b，c", and an empty list gives "".
        if (index == this.size - 1) {
            stringBuilder.append(str)
        } else {
            // The separator is the full-width comma "，", not an ASCII comma.
            stringBuilder.append(str + "，")
        }
    }
    return stringBuilder.toString()
}

// Also called in plain form, formatStringArray(list); another JVM name avoids a clash.
@JvmName("formatStringArrayOf")
fun formatStringArray(list: List<String>): String = list.formatStringArray()
