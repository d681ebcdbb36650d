/*
 * Decides whether this device matches a game's "wrong system" items, and from that whether the
 * game's system requirement is met. The static entry point applies a minimum SDK level when one is
 * set. Otherwise it builds one instance per item; each instance maps the item's version text to an
 * API range and checks brand, HarmonyOS version, or scope. One matching item makes the requirement
 * unmet.
 */
package com.selvavia.shell.gamedetail.domain

import android.os.Build
import com.selvavia.shell.data.TagInfo

class WrongSystemUseCase(val wrongSystem: TagInfo.WrongSystemItem) {
    private val androidSdkNumber: Int = Build.VERSION.SDK_INT
    /**
     * The version text is lowercased and mapped to API levels, e.g. "Android 12" gives 31..32. Any
     * text not listed gives 34..100.
     */
    private val versionRange: IntRange = when (wrongSystem.version.lowercase()) {
        "android 9" -> 28..28
        "android 10" -> 29..29
        "android 11" -> 30..30
        "android 12" -> 31..32
        "android 13" -> 33..33
        "android 8" -> 26..27
        "android 7" -> 24..25
        "android 6" -> 23..23
        "android 5" -> 21..22
        else -> 34..100
    }

    private val isGreater: Boolean = androidSdkNumber > versionRange.last
    private val isLower: Boolean = androidSdkNumber < versionRange.first

    companion object {
        private fun getProp(property: String, defaultValue: String): String {
            return try {
                val spClz = Class.forName("android.os.SystemProperties")
                val getMethod = spClz.getDeclaredMethod("get", String::class.java)
                // Reads a system property by reflection; if the class or method can't be reached,
                // the default is returned.
                getMethod.invoke(spClz, property) as? String ?: defaultValue
            } catch (e: Throwable) {
                defaultValue
            }
        }

        fun getHarmonyVersion(): String {
            return getProp("hw_sc.build.platform.version", "")
        }

        fun isHarmonyOs(): Boolean {
            return try {
                val buildExClass = Class.forName("com.huawei.system.BuildEx")
                val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
                "Harmony".equals(osBrand.toString(), true)
            } catch (e: Throwable) {
                false
            }
        }

        /**
         * 判断用户设备系统版本是否满足游戏要求
         */
        @JvmStatic
        fun isMeetSystemRequire(tag_info: TagInfo?): Boolean {
            if (tag_info == null) return true
            val androidSdkVersion = tag_info.androidSdkVersion
            val wrongSystem = tag_info.wrongSystem
            // 1. 指定了最低 android sdk 版本时，直接与当前系统版本比较
            if (androidSdkVersion > 0) {
                return Build.VERSION.SDK_INT >= androidSdkVersion
            }
            // 2. 对安卓版本或手机品牌有要求
            if (wrongSystem.isNullOrEmpty()) return true
            // The items list unsupported systems, so a true result from any item is inverted to
            // false here.
            return !(wrongSystem.any { WrongSystemUseCase(it).meetSystemRequire() })
        }
    }

    /**
     * Returns true when this device matches the item. A brand match is checked before HarmonyOS,
     * and HarmonyOS before the plain scope check.
     */
    fun meetSystemRequire(): Boolean {
        // 1.1 检查不适用手机品牌
        if (Build.BRAND.equals(wrongSystem.brand, true) || Build.MANUFACTURER.equals(
                wrongSystem.brand,
                true
            )
        ) {
            // 如果手机品牌匹配，再检查系统版本是否在对应范围内

            return versionRange.contains(androidSdkNumber)
        }
        // 1.2 检查不适用鸿蒙操作系统
        if (isHarmonyOs()) {
            val harmonyVersion = getHarmonyVersion()
            return try {
                val majorVersion = harmonyVersion.split(".").firstOrNull()?.toInt() ?: return false
                // The item's version must start with a number: "3" compared with HarmonyOS "3.0.0"
                // gives 3 == 3. With "Android 9", toInt throws and the catch returns false.
                val gameVersion = wrongSystem.version.split("\\s+".toRegex()).firstOrNull()?.toInt()
                    ?: return false
                when (wrongSystem.scope) {
                    "above" -> majorVersion > gameVersion
                    "below" -> majorVersion < gameVersion
                    else -> gameVersion == majorVersion
                }
            } catch (e: Exception) {
                false
            }
        }
        // 2.检查不适用安卓操作系统 + 检测不适用安卓版本（上、下、相同）
        return when (wrongSystem.scope) {
            "above" -> isGreater
            "below" -> isLower
            else -> {
                // With no "above" or "below" scope, only an exact range hit counts. For example,
                // SDK 32 matches "android 12".
                if (versionRange.contains(androidSdkNumber)) {
                    return true
                }
                return false
            }
        }

    }

}
