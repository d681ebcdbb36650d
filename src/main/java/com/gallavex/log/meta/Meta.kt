/*
 * Parcelable record of device and app metadata. Gson uses snake_case names for three fields and
 * property names for the rest. Only gid, channel and appVersion can be reassigned after
 * construction.
 */
package com.gallavex.log.meta

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Meta(
    val mac: String? = "",
    val jnfj: String? = "",
    val model: String? = "",
    val manufacturer: String? = "",
    val dia: String? = "",
    @SerializedName("android_sdk")
    val androidSdk: Int? = -1,
    @SerializedName("android_version")
    val androidVersion: String? = "",
    val network: String? = "",
    val os: String? = "",
    var gid: String? = "",
    var channel: String? = "",
    @SerializedName("app_version")
    var appVersion: String? = "",
    val rom: String? = ""
) : Parcelable
