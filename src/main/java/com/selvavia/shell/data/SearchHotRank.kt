/*
 * Holds a named, typed ranking list of search entries that Gson fills from the JSON keys given by
 * the SerializedName annotations, and that Parcelize lets pass between Android components. Every
 * constructor parameter has a default, so an absent key leaves that default in place.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchHotRank(
        val name: String = "",
        val type: String = "",
        var content: List<SearchRankGame> = arrayListOf()
) : Parcelable {
    /**
     * Because mirrorData has this same type, an entry can nest another entry, and parceling writes
     * each nested level in turn.
     */
    @Parcelize
    data class SearchRankGame(
            @SerializedName("game_id") val gameId: String = "",
            @SerializedName("game_name") val gameName: String = "",
            @SerializedName("game_name_suffix") val _gameNameSuffix: String? = null,
            @SerializedName("game_name_tag") val _gameNameTag: String? = null,
            @SerializedName("game_name_suffix_symbol") val gameNameSuffixContract: String? = "",
            @SerializedName("term_word") val termWord: String? = null,
            @SerializedName("text") val _text: String? = "",
            val tag: String = "",
            val type: String = "",
            val isPlaceHolder: Boolean = false,
            @SerializedName("mirror_data") val mirrorData: SearchRankGame? = null
    ) : Parcelable

    companion object {
        const val RANK_GAME_TYPE = "game"
        const val RANK_WORD_TYPE = "term"
    }
}
