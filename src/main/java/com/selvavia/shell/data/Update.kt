/*
 * Describes an app update offer read from JSON and can be passed between Android components as a
 * Parcelable.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Update(
    val alert: String? = "",
    val version: String? = "",
    @SerializedName("version_code")
    val versionCode: Int = 0,
    val content: String? = "",
    val force: Boolean = true,
    val url: String = ""
): Parcelable {
    /**
     * True only with a non-empty url and a positive versionCode, so the default versionCode of 0
     * yields false.
     */
    fun available() = url.isNotEmpty() && versionCode > 0
    companion object {
        /**
         * All defaults leave url empty, so available() returns false for this instance.
         */
        fun invalidate() = Update()
    }
}
