/*
 * Holds flags and strings read from JSON through Gson, each annotated property bound to a
 * snake_case key and internet bound by its own name. It is Parcelable, nested types included, so
 * it can pass between Android components.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so it can be built with no arguments; wrongSystem defaults to
 * null, not an empty list.
 */
@Parcelize
data class TagInfo(
    @SerializedName("pay_exist")
    var payExist: Boolean = false,
    @SerializedName("force_certification_exist")
    var forceCertificationExist: Boolean = false,
    @SerializedName("version_number_exist")
    var versionNumberExist: Boolean = false,
    @SerializedName("version_number")
    var versionNumber: String = "",
    @SerializedName("ad_exist")
    var adExist: String = "",
    @SerializedName("age_tip")
    var ageTip: String = "",
    @SerializedName("android_version")
    var android_version: String = "",
    @SerializedName("google_apps")
    var google_apps: App = App(false, Link()),
    @SerializedName("accelerator")
    var accelerator: App = App(false, Link()),
    @SerializedName("android_sdk_version")
    var androidSdkVersion: Int = 0,
    var internet: String = "",
    @SerializedName("wrong_system")
    var wrongSystem: List<WrongSystemItem>? = null,

    ) : Parcelable {

    /**
     * Pairs a required flag with a Link.
     */
    @Parcelize
    data class App(
        var required: Boolean = false,
        var link: Link = Link()
    ) : Parcelable

    /**
     * Only version is non-null; scope and brand may be null.
     */
    @Parcelize
    data class WrongSystemItem(
        var version: String,
        var scope: String?,
        var brand: String?
    ) : Parcelable
}
