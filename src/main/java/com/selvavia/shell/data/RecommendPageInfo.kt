/*
 * Describes one recommended page section, read by Gson from JSON and passed between Android
 * components as a Parcelable. Private nullable fields keep the raw values, and the getters turn
 * null into an empty string or a default ShowMore.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendPageInfo(
    @SerializedName("_id")
    private val _id: String? = null,
    @SerializedName("name")
    private val _name: String? = null,
    @SerializedName("style")
    private val _style: String? = null,
    @SerializedName("module_name")
    private val _moduleName: String? = null,
    @SerializedName("show_more")
    private val _showMore: PageContent.ShowMore? = null,
    @SerializedName("image_type")
    private val _imageType: String? = null,
) : Parcelable {
    val id: String
        get() = _id ?: ""

    val name: String
        get() = _name ?: ""

    val style: String
        get() = _style ?: ""

    val moduleName: String
        get() = _moduleName ?: ""

    /**
     * Builds a new default ShowMore on every read while the field is null.
     */
    val showMore: PageContent.ShowMore
        get() = _showMore ?: PageContent.ShowMore()

    val imageType: String
        get() = _imageType ?: ""

    companion object {
        const val IMAGE_TYPE_COVER = "cover"
    }
}
