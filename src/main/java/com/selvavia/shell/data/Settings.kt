/*
 * Holds the app's remote settings as a Gson-mapped model: each JSON key is bound to a property
 * through @SerializedName, and the nested classes model the sub-objects. Most nested classes keep
 * their raw values nullable and private, and expose non-null getters that turn a missing value
 * into an empty string, zero or a fixed default, so readers never need null checks.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Settings() needs no arguments; only the two
 * certification toasts start as "" rather than null.
 */
data class Settings(
    @SerializedName("share_dialog")
    var shareDialog: ShareDialog? = null,
    @SerializedName("va_launch_setting") var vaLaunchSetting: VaLaunchSetting? = null,
    @SerializedName("va_launch_subscript") var vaLaunchSubscript: String? = null,
    @SerializedName("certification_minor_toast")
    var certificationMinorToast: String? = "",
    @SerializedName("game_download_status_setting")
    var gameDownloadStatusSetting: GameDownloadStatusSetting? = null,
    @SerializedName("gray") var gray: Boolean? = null,
    @SerializedName("image") var image: Image? = null,
    @SerializedName("google_frames") var googleApps: List<GoogleApps>? = null,
    @SerializedName("certification_toast") var certificationToast: String? = "",
    @SerializedName("toutiao_sdk_activate_prob") var toutiaoActiveProb: Int? = null,
    @SerializedName("game_speed_games") var gameSpeed: List<String>? = null
) {
    companion object {
        /**
         * Returns a fresh instance where every field keeps its constructor default.
         */
        fun invalidate() = Settings()
    }

    data class ShareDialog(
        val url: String,
        @SerializedName("qr_code")
        val qrCode: String
    )

    /**
     * A missing value reads as 100, so null gives 100 while 30 gives 30.
     */
    val toutiaoActiveProbNotEmpty: Int
        get() = toutiaoActiveProb ?: 100

    data class VaLaunchSetting(
        @SerializedName("one_click_plugin")
        val oneClickPlugin: OneClickPlugin?
    ) {

        @Parcelize
        data class OneClickPlugin(
            @SerializedName("_id")
            var mId: String? = null,
            @SerializedName("des")
            private val mDes: String? = null,
            @SerializedName("icon")
            private val mIcon: String? = null,
            @SerializedName("name")
            private val mName: String? = null,
            @SerializedName("size")
            private val mSize: Long? = null,
            @SerializedName("url")
            private val mUrl: String? = null,
            @SerializedName("version")
            private val mVersion: String? = null,
            @SerializedName("version_code")
            private val mVersionCode: Int? = null
        ) : Parcelable {

            /**
             * The getters map null to "" or 0. mId is the only var here, so id is the only value
             * that can change after construction.
             */
            val des: String
                get() = mDes ?: ""

            val icon: String
                get() = mIcon ?: ""

            val id: String
                get() = mId ?: ""

            val name: String
                get() = mName ?: ""

            val size: Long
                get() = mSize ?: 0

            val url: String
                get() = mUrl ?: ""

            val version: String
                get() = mVersion ?: ""

            val versionCode: Int
                get() = mVersionCode ?: 0
        }
    }

    /**
     * All parameters have defaults, so building this from Kotlin with no arguments gives status
     * "view" and a one-item category list.
     */
    data class GameDownloadStatusSetting(
        val status: String? = "view",
        @SerializedName("toast")
        private val _toast: String? = null,
        @SerializedName("game_category")
        var gameCategory: List<String>? = arrayListOf("gjonline"),
    ) {
        companion object {
            private const val GAME_DOWNLOAD_STATUS_DEFAULT_TOAST = "很多独具慧眼的游戏玩家和你一样选择了这款游戏！要不看看他们都聊了点啥?"
        }

        /**
         * A null or blank value such as "  " falls back to the constant. Because _toast is a
         * private val, the else branch smart-casts it to a non-null String.
         */
        val toast: String
            get() = if (_toast.isNullOrBlank()) {
                GAME_DOWNLOAD_STATUS_DEFAULT_TOAST
            } else {
                _toast
            }
    }

    data class Image(
        val oss: Oss?
    )

    data class Oss(
        var gif: String?,
        var webp: String?,
        var jpeg: String?
    )

    /**
     * _size has no default, so callers building this from Kotlin must always pass it.
     */
    data class GoogleApps(
        @SerializedName("_id")
        private val _id: String? = null,
        @SerializedName("name")
        private val _name: String? = null,
        @SerializedName("package")
        private val _package: String? = null,
        @SerializedName("version")
        private val _version: String? = null,
        @SerializedName("version_code")
        private val _versionCode: Int? = null,
        @SerializedName("url")
        private val _url: String? = null,
        @SerializedName("size")
        private val _size: Long?
    ) {
        val id: String
            get() = _id ?: ""

        val name: String
            get() = _name ?: ""

        /**
         * Exposes _size under a different name, reading 0 when the size is absent.
         */
        val originSize: Long
            get() = _size ?: 0

        val packageName: String
            get() = _package ?: ""

        val url: String
            get() = _url ?: ""

        val version: String
            get() = _version ?: ""

        val versionCode: Int
            get() = _versionCode ?: 0
    }

}
