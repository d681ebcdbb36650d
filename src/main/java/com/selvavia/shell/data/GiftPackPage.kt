/*
 * Holds a gift-pack page record that Gson fills from snake_case JSON keys and that can be passed
 * between Android components as a Parcelable.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftPackPage(
    @SerializedName("_id") private val _id: String? = null,
    @SerializedName("top_image") private val _topImage: String? = null,
    @SerializedName("instruction") private val _instruction: String? = null,
    @SerializedName("game_id") private val _gameId: String? = null,
) : Parcelable {

    /**
     * Each getter returns an empty string when its field was absent or null.
     */
    val id: String get() = _id ?: ""

    val topImage: String get() = _topImage ?: ""

    val instruction: String get() = _instruction ?: ""

    val gameId: String get() = _gameId ?: ""
}
