/*
 * Holds a game check result from JSON: a status, a va_hint and a download_hint flag. The companion
 * lists the known status and va_hint values, and Parcelable lets it travel between Android
 * components.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonCertCheckGameResult(
    @SerializedName("va_hint") val vaHint: String,
    @SerializedName("download_hint") val downloadHint: Boolean,
    @SerializedName("status") val status: String,
) : Parcelable {

    companion object {
        const val STATUS_NONE = "none"
        const val STATUS_MINOR = "minor"
        const val STATUS_ADULT = "adult"

        // va_hint常量
        const val VA_HINT_LAUNCH = "launch"
        const val VA_HINT_DOWNLOAD = "download"
    }
}
