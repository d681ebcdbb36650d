/*
 * Describes a link with its type, target, texts and category, filled by Gson and passed as a
 * Parcelable.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
    val type: String? = "",
    val link: String? = "",
    val text: String? = "",
    @SerializedName("link_text") val linkText: String? = "",
    @SerializedName("category") private val _category: String? = null,
) : Parcelable {

    companion object {
        const val CATEGORY_COMMON = "common"
        const val CATEGORY_RICH_INSERT = "rich_insert"
        // 其他的 category 值，请在后续需要中添加
    }

    /**
     * A missing or null category reads as an empty string, which matches neither constant.
     */
    val category: String
        get() = _category ?: ""
}
