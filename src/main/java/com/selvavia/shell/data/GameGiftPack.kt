/*
 * Holds a gift pack record that Gson reads from JSON and that is passed between Android components
 * as a Parcelable. Each raw field is private and nullable, and its public getter returns an empty
 * string or zero when the JSON left the field out.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameGiftPack(
    @SerializedName("libao_page_id") private val _pageId: String? = null,
    @SerializedName("name") private val _name: String? = null,
    @SerializedName("type") private val _type: String? = null,
    @SerializedName("content") private val _content: String? = null,
    @SerializedName("end_time") private val _endTime: Long? = null,
    @SerializedName("code_remain") private val _codeRemain: Int? = null,
    @SerializedName("libao_count") private val _totalCount: Int? = null,
    @SerializedName("code") private val _code: String? = null,
) : Parcelable {

    val pageId: String
        get() = _pageId ?: ""

    val name: String
        get() = _name ?: ""

    val type: String
        get() = _type ?: ""

    val content: String
        get() = _content ?: ""

    /**
     * Multiplies the raw end_time by 1000, so 1700 gives 1700000, and a missing value gives 0.
     */
    val entTIme: Long
        get() = (_endTime ?: 0).times(1000)

    val codeRemain: Int
        get() = _codeRemain ?: 0

    val totalCount: Int
        get() = _totalCount ?: 0

    val code: String
        get() = _code ?: ""

}
