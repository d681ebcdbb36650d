/*
 * Models one advertising rule read by Gson from JSON. SerializedName maps the snake_case keys onto
 * the fields. The nested Frequency, OpenScreenCodeBit and CodeBit classes hold sub-objects of the
 * rule. The companion holds string values that the trigger, type and frequency rule fields can be
 * compared against.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class AdvertisingRule(

    val trigger: String,
    @SerializedName("code_bit")
    private val _codeBit: String? = null,

    val type: String,
    val frequency: Frequency,
    @SerializedName("game_category")
    val gameCategory: List<String>?,
    @SerializedName("blacklist_game_ids")
    val blackList: List<String>?,
    @SerializedName("whitelist_game_ids")
    val whiteList: List<String>?,
    @SerializedName("open_screen_protect_duration")
    val openScreenProtectDuration: Int?,
    @SerializedName("open_screen_code_bit")
    val openScreenCodeBit: OpenScreenCodeBit?,
) {

    /**
     * Pairs a rule name such as FREQUENCY_DAY with an integer value; neither field has
     * SerializedName, so the JSON keys must be exactly rule and value.
     */
    data class Frequency(
        val rule: String,
        val value: Int
    )

    companion object {

        const val TRIGGER_DOWNLOAD_UPDATE = "download_update"
        const val TRIGGER_LAUNCH = "launch"
        const val TRIGGER_START_APP = "start_app"

        const val FULL_INTER = "full_interstitial"
        const val FULL_REWARD = "full_rewarded"
        const val OPEN_SCREEN = "open_screen"

        const val FREQUENCY_DAY = "day"
    }

    /**
     * Each start kind has its own nullable CodeBit, so any of the three can be missing on its own.
     */
    data class OpenScreenCodeBit(
        @SerializedName("first_start")
        val firstStart: CodeBit?,
        @SerializedName("warm_start")
        val warmStart: CodeBit?,
        @SerializedName("cold_start")
        val coldStart: CodeBit?,
    )

    data class CodeBit(
        @SerializedName("code_bit")
        val codeBit: String?,
        @SerializedName("timeout_duration")
        val timeOutDuration: Float?,
    )

    /**
     * Gives "" when code_bit is absent or null, so callers always get a non-null String.
     */
    val codeBit: String
        get() = _codeBit ?: ""

}
