/*
 * A Gson-parsed, parcelable guide entry whose id and text read as "" when the JSON field is
 * missing.
 */
package com.selvavia.shell.main.guide

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideData(
    @SerializedName("_id")
    private val _id: String? = null,
    @SerializedName("_text")
    private val _text: String? = null
) : Parcelable {
    val id: String
        get() = _id ?: ""

    val text: String
        get() = _text ?: ""
}
