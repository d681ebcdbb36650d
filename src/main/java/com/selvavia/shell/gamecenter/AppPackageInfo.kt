/*
 * Holds an installed app's package name, label, version and icon; the text getters turn missing
 * values into empty strings, so callers never get null.
 */
package com.selvavia.shell.gamecenter

import android.graphics.drawable.Drawable

data class AppPackageInfo(
    private val _packageName: String? = null,
    private val _appName: String? = null,
    private val _versionName: String? = null,
    val appIcon: Drawable? = null
) {
    val packageName: String
        get() = _packageName ?: ""
    val appName: String
        get() = _appName ?: ""
    val versionName: String
        get() = _versionName ?: ""
}
