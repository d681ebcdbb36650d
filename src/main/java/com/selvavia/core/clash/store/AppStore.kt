package com.selvavia.core.clash.store

import android.content.Context

/**
 * The accelerator's app-side settings, kept in SharedPreferences. updatedAt is the package's
 * lastUpdateTime at the last passed APK check, -1 before any.
 */
class AppStore(context: Context) {
    private val prefs = context.getSharedPreferences("clash_app", Context.MODE_PRIVATE)

    var updatedAt: Long
        get() = prefs.getLong("updated_at", -1)
        set(value) = prefs.edit().putLong("updated_at", value).apply()
}
