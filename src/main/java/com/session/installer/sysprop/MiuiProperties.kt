/*
 * Reads Android system properties through reflection on android.os.SystemProperties to tell
 * whether the device runs MIUI and whether its optimization setting is on.
 */
package com.session.installer.sysprop

import android.text.TextUtils

object MiuiProperties {
    @JvmStatic
    fun getSystemProperty(str: String): String? {
        // Any reflection failure, including a missing class or method, returns null.
        try {
            val cls = Class.forName("android.os.SystemProperties")
            val result = cls.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java)).
            invoke(null, *arrayOf<Any>(str)) as String
            return result
        } catch (e:
                Exception) {
            return null
        }

    }

    @JvmStatic
    fun isMiui(): Boolean {
        // A null or empty version name means the device is not treated as MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
    }

    @JvmStatic
    fun isMiuiOptimizationEnabled(): Boolean {
        if (!isMiui()) {
            return false
        }

        // The default is true unless "ro.miui.cts" equals "1". It serves as the fallback passed to
        // getBoolean and as the result when reflection fails.
        val defaultOptimization = "1" != getSystemProperty("ro.miui.cts")
        try {
            val cls = Class.forName("android.os.SystemProperties")
            return cls
                    .getDeclaredMethod("getBoolean",
                            *arrayOf<Class<*>>(String::class.java,
                                    Boolean::class.javaPrimitiveType!!))
                    .invoke(null, *arrayOf<Any>("persist.sys.miui_optimization", java.lang.Boolean.valueOf(defaultOptimization)))
                    as Boolean
        } catch (e: Exception) {
            return defaultOptimization
        }

    }
}
