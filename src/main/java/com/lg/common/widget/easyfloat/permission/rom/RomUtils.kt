/*
 * Tells the device's vendor by matching lowercase names against the build's manufacturer and
 * brand.
 */
package com.lg.common.widget.easyfloat.permission.rom

import android.os.Build
import java.util.Locale

/**
 * Which vendor's system the device runs, from the build's manufacturer and brand.
 */
object RomUtils {

    private fun isVendor(vararg names: String): Boolean {
        // Lowercasing with Locale.ROOT keeps the device locale from changing the match. Null build
        // values become empty strings and match nothing.
        val manufacturer = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        val brand = Build.BRAND.orEmpty().lowercase(Locale.ROOT)
        return names.any { manufacturer.contains(it) || brand.contains(it) }
    }

    @JvmStatic
    fun checkIsMiuiRom(): Boolean = isVendor("xiaomi", "redmi")

    @JvmStatic
    fun checkIsOppoRom(): Boolean = isVendor("oppo", "realme", "oneplus")

    @JvmStatic
    fun checkIsVivoRom(): Boolean = isVendor("vivo", "iqoo")
}
