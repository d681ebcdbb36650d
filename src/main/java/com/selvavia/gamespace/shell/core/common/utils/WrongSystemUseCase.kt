/*
 * Decides whether the device satisfies a game's system requirements. isMeetSystemRequire prefers
 * an explicit minimum SDK level. Otherwise it wraps each WrongSystemItem in an instance and
 * rejects the device if any item matches it. An instance turns the item's "android N" label into
 * an SDK range when constructed and compares the device's SDK level against it. On HarmonyOS
 * devices whose brand doesn't match, it compares the Harmony major version instead. Device facts
 * come from Build and from reflection on system classes, and reflection failures count as no
 * match.
 */
package com.selvavia.gamespace.shell.core.common.utils

import android.os.Build
import com.lg.common.utils.GsonUtils
import com.selvavia.gamespace.shell.core.common.data.WrongSystemItem
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

class WrongSystemUseCase(val wrongSystem: WrongSystemItem) {

    companion object {

        /**
         * Calls SystemProperties.get by reflection. A null result or any thrown error gives
         * defValue, and a null defValue becomes an empty string.
         */
        private fun getProp(property: String, defValue: String?): String {
            var value = defValue
            try {
                val spClz = Class.forName("android.os.SystemProperties")
                val method: Method = spClz.getDeclaredMethod("get", String::class.java)
                val result = method.invoke(spClz, property) as? String
                value = result ?: defValue
            } catch (e: Throwable) {}
            return value ?: ""
        }

        /**
         * This is evaluated by reflection on every access, and any failure, including the class
         * being absent, counts as not Harmony.
         */
        val isHarmonyOs: Boolean
            get() {
                try {
                    val buildEx = Class.forName("com.huawei.system.BuildEx")
                    val osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx)
                    return "Harmony".equals(osBrand.toString(), ignoreCase = true)
                } catch (e: Throwable) {
                }
                return false
            }

        val harmonyVersion: String
            get() = getProp("hw_sc.build.platform.version", "")

        @JvmStatic
        fun isMeetSystemRequire(
            androidSdkVersion: Int,
            wrongSystem: List<WrongSystemItem>?
        ): Boolean {

            val sdkVersionMessage = "isMeetSystemRequire - androidSdkVersion: ${androidSdkVersion}"
            val wrongSystemMessage = "isMeetSystemRequire - wrongSystem: ${GsonUtils.toJson(wrongSystem)}"

            // 游戏指定的 android sdk 版本优先级更高
            if (androidSdkVersion > 0) {
                // For example, a required level of 30 on an SDK 29 device returns false, and the
                // wrongSystem list is never consulted.
                return Build.VERSION.SDK_INT >= androidSdkVersion
            }

            if (wrongSystem.isNullOrEmpty()) {
                return true
            }

            // meetSystemRequire returns true when an item matches this device, so a single match
            // makes the device fail the requirement.
            return !wrongSystem.any {
                WrongSystemUseCase(it).meetSystemRequire()
            }
        }
    }

    private val androidSdkNumber: Int = Build.VERSION.SDK_INT
    /**
     * Labels are compared in lowercase, so "Android 12" maps to 31..32. Any label not listed,
     * including "android 14", falls to 34..100.
     */
    private val versionRange: IntRange = when (wrongSystem.version.lowercase()) {
        "android 5" -> {
            IntRange(21, 22)
        }

        "android 6" -> {
            IntRange(23, 23)
        }

        "android 7" -> {
            IntRange(24, 25)
        }

        "android 8" -> {
            IntRange(26, 27)
        }

        "android 9" -> {
            IntRange(28, 28)
        }

        "android 10" -> {
            IntRange(29, 29)
        }

        "android 11" -> {
            IntRange(30, 30)
        }

        "android 12" -> {
            IntRange(31, 32)
        }

        "android 13" -> {
            IntRange(33, 33)
        }

        else -> {
            IntRange(34, 100)
        }
    }
    /**
     * Both flags are fixed at construction from the range above and the device's SDK level.
     */
    private val isGreater = androidSdkNumber > versionRange.endInclusive
    private val isLower = androidSdkNumber < versionRange.start

    fun meetSystemRequire(): Boolean {
        // A null brand never equals the non-null Build values, so such items always go on to the
        // scope checks.
        val brandMatched =
            Build.BRAND.equals(wrongSystem.brand, true) || Build.MANUFACTURER.equals(
                wrongSystem.brand, true
            )
        if (!brandMatched) {
            return if (isHarmonyOs) {
                val version = harmonyVersion
                try {
                    // Only the major version is used, so "3.0.0" gives 3. An empty property yields
                    // "", which throws here and ends as false.
                    val harmonyVersion = version.split(".").firstOrNull()?.toInt() ?: return false
                    // The first whitespace-separated token of the item version must be numeric. A
                    // label like "android 12" throws here, so on this path Harmony devices can
                    // only match numeric labels.
                    val wrongHarmonyVersion = wrongSystem.version.split(Regex("\\s+")).let {
                        if (it.isNotEmpty()) it[0].toInt()
                        else return false
                    }

                    when (wrongSystem.scope) {
                        "above" -> {
                            // Matches when the device's version exceeds the listed one, for
                            // example Harmony 4 with listed 3.
                            harmonyVersion > wrongHarmonyVersion
                        }

                        "below" -> {
                            // For example, Harmony 2 matches a listed version of 3.
                            harmonyVersion < wrongHarmonyVersion
                        }

                        else -> {
                            wrongHarmonyVersion == harmonyVersion
                        }
                    }

                } catch (e: Exception) {
                    false
                }
            } else {
                // For example, item "android 11" with scope "above" matches on SDK 33, since 33 >
                // 30. A null scope falls to the exact-range case.
                when (wrongSystem.scope) {
                    "above" -> {
                        isGreater
                    }

                    "below" -> {
                        isLower
                    }

                    else -> {
                        androidSdkNumber in versionRange
                    }
                }
            }
        }
        // When the brand matches, the scope is ignored and only the SDK range decides. For
        // example, "android 10" on SDK 29 matches.
        return androidSdkNumber in versionRange
    }

}
