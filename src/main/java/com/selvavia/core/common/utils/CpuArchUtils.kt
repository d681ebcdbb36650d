package com.selvavia.core.common.utils

import android.os.Build

object CpuArchUtils {

    /** "64" when the device runs a 64-bit ABI, else "32". */
    @JvmStatic
    fun getArchType(): String {
        val abis = Build.SUPPORTED_ABIS.orEmpty().toList() + listOfNotNull(System.getProperty("os.arch"))
        return if (abis.any { it.contains("64") }) "64" else "32"
    }
}
