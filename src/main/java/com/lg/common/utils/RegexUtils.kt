package com.lg.common.utils

object RegexUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private val MOBILE = Regex("^1\\d{10}$")

    @JvmStatic
    fun isMobile(input: CharSequence?): Boolean = input != null && MOBILE.matches(input)
}
