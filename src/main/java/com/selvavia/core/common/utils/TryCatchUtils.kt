/*
 * Runs a closure, printing and swallowing any Exception it throws.
 */
package com.selvavia.core.common.utils

class TryCatchUtils {
    companion object {
        @JvmStatic
        fun tryCatchMethod(closure: () -> Unit) {
            try {
                closure()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
