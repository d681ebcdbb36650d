/*
 * Carries a hot search word and its optional JSON tag.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchHotWord(
    val word: String = "",
    @SerializedName("tag")
    val _tag: String? = ""
) : Parcelable {
    /**
     * Maps a null or empty _tag to an empty string.
     */
    val tag: String
        get() = if (_tag.isNullOrEmpty()) "" else _tag
}
