/*
 * Holds start values read from JSON by Gson, with each key bound to a nullable private field
 * through @SerializedName. A key that is absent or null leaves its field null. The public getters
 * turn null into a default, so callers never handle nulls: an empty string for text, false for
 * most flags and 0 for the SDK level. Beyond that mapping, the class only carries a constant key
 * string.
 */
package com.belrofen.sdk.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientStartParams(
    @SerializedName("gameId")
    private val _gameId: String? = null,
    @SerializedName("icon")
    private val _icon: String? = null,
    @SerializedName("gameName")
    private val _gameName: String? = null,
    @SerializedName("nameSuffix")
    private val _nameSuffix: String? = null,
    @SerializedName("nameTag")
    private val _nameTag: String? = null,
    @SerializedName("runType")
    private val _runType: String? = null,
    @SerializedName("deviceId")
    private val _deviceId: String? = null,
    @SerializedName("token")
    private val _token: String? = null,
    @SerializedName("channel")
    private val _channel: String? = null,
    @SerializedName("version")
    private val _version: String? = null,
    @SerializedName("useSpeedBox")
    private val _useSpeedBox: Boolean? = null,
    @SerializedName("useRealName")
    private val _useRealName: Boolean? = null,
    @SerializedName("isMirrored")
    private val _isMirrored: Boolean? = null,
    @SerializedName("sessionId")
    private val _sessionId: String? = null,
    @SerializedName("android_sdk_version")
    private val _androidSdkVersion: Int? = null,
    @SerializedName("wrong_system")
    private val _wrongSystem: String? = null,
) {

    /**
     * Returns 0 when android_sdk_version is missing, so a check such as level >= 21 fails rather
     * than throwing.
     */
    val androidSdkVersionOfGame: Int
        get() = _androidSdkVersion ?: 0

    val channel: String
        get() = _channel ?: ""

    val deviceId: String
        get() = _deviceId ?: ""

    val gameId: String
        get() = _gameId ?: ""

    val gameName: String
        get() = _gameName ?: ""

    val icon: String
        get() = _icon ?: ""

    val nameSuffix: String
        get() = _nameSuffix ?: ""

    val nameTag: String
        get() = _nameTag ?: ""

    val runType: String
        get() = _runType ?: ""

    val sessionId: String
        get() = _sessionId ?: ""

    val token: String
        get() = _token ?: ""

    val useRealName: Boolean
        get() = _useRealName ?: false

    val useSpeedBox: Boolean
        get() = _useSpeedBox ?: false

    val version: String
        get() = _version ?: ""

    val wrongSystem: String
        get() = _wrongSystem ?: ""

    /**
     * Unlike the other flags, a missing isMirrored reads as true, so only an explicit false in the
     * JSON turns it off.
     */
    val isMirrored: Boolean
        get() = _isMirrored ?: true

    companion object {
        const val BUNDLE_KEY_CLIENT_START_PARAMS = "com.belrofen.sdk.client.clientstartparams"
    }
}
