/*
 * Finds the first hex or rgb()/rgba() colour anywhere in a string with one combined regex. A hex
 * match comes back as a one-element array. An rgb or rgba match gives four elements: red, green,
 * blue and alpha, with alpha null when absent. No match returns null.
 */
package com.selvavia.core.common.utils

import java.util.regex.Pattern

class CssColorParser {
    companion object {
        /**
         * Matches an integer from 0 to 255. Only values up to 100 may carry a % suffix.
         */
        private const val CSS_COLOR_RGB_VALUE_REGEX = "25[0-5]|2[0-4]\\d|1[1-9]\\d|10[1-9]|(?:100|[1-9]\\d|\\d)%?"
        private const val CSS_COLOR_ALPHA_VALUE_REGEX = "1(?:.0+)?|0(?:.\\d+)?"
        private const val CSS_COLOR_VALUE_SPLIT = ",\\s?"
        /**
         * Longest form first, so an eight-digit hex is not cut short to six or three digits.
         */
        private const val CSS_COLOR_HEX_REGEX = "(#[0-9a-fA-F]{8}|#[0-9a-fA-F]{6}|#[0-9a-fA-F]{3})"
        private const val CSS_COLOR_RGB_OR_RGBA_REGEX = "(?:rgb|rgba)\\(($CSS_COLOR_RGB_VALUE_REGEX),\\s?($CSS_COLOR_RGB_VALUE_REGEX),\\s?($CSS_COLOR_RGB_VALUE_REGEX)(?:,\\s?(1(?:.0+)?|0(?:.\\d+)?))?\\)"
        /**
         * Group 1 is the hex colour; groups 2 to 5 are red, green, blue and alpha.
         */
        private const val CSS_COLOR_REGEX = "$CSS_COLOR_HEX_REGEX|$CSS_COLOR_RGB_OR_RGBA_REGEX"
        const val RGB_MAX_VALUE = 255
    }
    private val pattern = Pattern.compile(CSS_COLOR_REGEX)

    fun parse(cssColor: String): Array<String?>? {
        val matchResult = pattern.matcher(cssColor)
        // find scans the whole input, so "color: #fff;" still matches "#fff".
        if (matchResult.find()) {
            val hex = matchResult.group(1)
            if (hex != null) {
                return arrayOf(hex)
            }
            return arrayOf(matchResult.group(2), matchResult.group(3), matchResult.group(4), matchResult.group(5))
        }
        return null
    }
}
