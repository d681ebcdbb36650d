/*
 * Holds a search default entry, read by Gson and passed as a Parcelable. text returns the server
 * text when present, or else builds a display name from the game name parts.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDefault(
    @SerializedName("game_id")
    val gameId: String = "",
    @SerializedName("game_name")
    val gameName: String = "",
    @SerializedName("game_name_suffix")
    val gameNameSuffix: String? = "",
    @SerializedName("game_name_suffix_symbol")
    val gameNameSuffixContract: String? = "",
    @SerializedName("game_name_tag")
    val gameNameTag: String? = "",
    @SerializedName("game_icon")
    val gameIcon: String? = "",
    @SerializedName("text")
    val _text: String? = ""
) : Parcelable {
    val text: String
        get() {
            // Null is treated like an empty string, so both fall through to the built name.
            val value = _text ?: ""
            if (value.isEmpty()) {
                return Game.getFullName(gameName, gameNameSuffix, gameNameTag, gameNameSuffixContract)
            }
            return value
        }
}
