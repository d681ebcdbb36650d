package com.selvavia.core.extension

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * [Number.toOneDigits], [Number.toTwoDigits] 的实现
 * 保留多少位小数
 * @param digits 必须大于0
 */
fun Number.toMultipleDigits(digits: Int): String {
    if (digits <= 0) throw IllegalArgumentException("Digits must be more than zero!")
    // For digits = 2 the pattern is "0.00#", with the fraction capped at exactly two decimals. FLOOR rounds
    // toward negative infinity, so 1.2349 gives "1.23" and -1.2341 gives "-1.24".
    val builder = StringBuilder("0.")
    for (i in 0 until digits) builder.append("0")
    builder.append("#")
    val pattern = builder.toString()
    return DecimalFormat(pattern).run {
        roundingMode = RoundingMode.FLOOR
        maximumFractionDigits = digits
        format(this@toMultipleDigits)
    }
}

/**
 * 保留一位小数
 */
fun Number.toOneDigits(): String = toMultipleDigits(1)

/**
 * 保留两位小数
 */
fun Number.toTwoDigits(): String = toMultipleDigits(2)

/**
 * Long 转为 Millis
 */
fun Long.toMs(): Long = this * 1000
