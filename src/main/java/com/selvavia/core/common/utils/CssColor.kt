/*
 * Turns a CSS colour string into an Android ARGB int. CssColorParser first splits the string into
 * either one hex string or four rgb/rgba component strings. parse then chooses by array size,
 * sending hex to Color.parseColor and components to parseWithARGB.
 */
package com.selvavia.core.common.utils

import android.graphics.Color

object CssColor {
    /**
     * @param rgbValue eg: 11 or 51%
     */
    private fun parseRGBValue(rgbValue: String): Int {
        return if (rgbValue.endsWith("%"))
            // Percentages scale to 0–255 with integer division: "51%" gives 255*51/100 = 130.
            CssColorParser.RGB_MAX_VALUE * rgbValue.dropLast(1).toInt() / 100
        else
            rgbValue.toInt()
    }

    /**
     * Color.parseColor does not take three-digit hex, so "#F0A" becomes "#FF00AA".
     */
    private fun expandShortHex(hex: String?): String? =
        if (hex != null && hex.length == 4 && hex.startsWith("#"))
            "#" + hex.drop(1).map { "$it$it" }.joinToString("")
        else
            hex

    /**
     * @param cssColorArray eg:
     * hex: ["#FFF"]
     * rgba: [ "77", "33", "77", "0.5" ]
     * rgb: [ "77", "33", "77", null ]
     */
    fun parse(cssColorArray: Array<String?>?): Int? {
        if (cssColorArray.isNullOrEmpty()) return null
        // Any size other than 1 or 4 yields null.
        if (cssColorArray.size == 1)
            return Color.parseColor(expandShortHex(cssColorArray[0]))
        if (cssColorArray.size == 4) {
            return parseWithARGB(cssColorArray)
        }
        return null
    }

    /**
     * A non-null alpha, red, green or blue argument replaces the parsed value. The three colour
     * strings must still be non-null.
     */
    fun parseWithARGB(cssColorArray: Array<String?>, alpha: Int? = null, red: Int? = null, green: Int? = null, blue: Int? = null): Int? {
        val redV = cssColorArray[0]
        val greenV = cssColorArray[1]
        val blueV = cssColorArray[2]
        if (greenV == null || blueV == null || redV == null) return null
        val greenValue = green ?: parseRGBValue(greenV)
        val blueValue = blue ?: parseRGBValue(blueV)
        val redValue = red ?: parseRGBValue(redV)
        val alphaValue = cssColorArray[3]
        // Alpha arrives as a 0–1 fraction: "0.5" gives 127 (127.5 truncated), and a missing alpha
        // gives 255, fully opaque.
        val transparent = alpha?: if (alphaValue != null) (CssColorParser.RGB_MAX_VALUE * alphaValue.toFloat()).toInt() else CssColorParser.RGB_MAX_VALUE
        return Color.argb(transparent, redValue, greenValue, blueValue)
    }

    fun parse(cssColor: String): Int? {
        val cssColorArray = CssColorParser().parse(cssColor)
        return parse(cssColorArray)
    }

}
