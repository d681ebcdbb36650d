/*
 * Carries a package-conflict flag and the conflicting app's display details.
 */
package com.selvavia.core.download.validate

import android.graphics.drawable.Drawable

data class ConflictPackageInfo(
    val hasConflict: Boolean = false,
    private val _appName: String? = null,
    val iconDrawable: Drawable? = null,
    val iconUrl: String? = null,
) {
    /**
     * Falls back to an empty string when no name was given.
     */
    val appName: String
        get() = _appName ?: ""
}
