/*
 * Holds one banner that Gson reads from the JSON keys id, image, name and link, and can be passed
 * between Android components as a Parcelable. Nullable private fields accept missing keys, and the
 * public getters give callers non-null values.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerInfo(
    @SerializedName("id")
    private val _id: String? = null,
    @SerializedName("image")
    private val _image: String? = null,
    @SerializedName("name")
    private val _name: String? = null,
    @SerializedName("link")
    private val _link: Link? = null,
) : Parcelable {
    val id: String
        get() = _id.orEmpty()
    val image: String
        get() = _image.orEmpty()
    /**
     * If the link object is missing, each access builds a new empty Link, so callers read empty
     * strings instead of null.
     */
    val link: Link
        get() = _link ?: Link()
    val name: String
        get() = _name.orEmpty()

    /**
     * Nested link data uses the same pattern: nullable fields, with getters that fall back to
     * empty strings.
     */
    @Parcelize
    data class Link(
        @SerializedName("type")
        private val _type: String? = null,
        @SerializedName("link")
        private val _link: String? = null,
        @SerializedName("text")
        private val _text: String? = null,
    ) : Parcelable {
        val link: String
            get() = _link.orEmpty()
        val text: String
            get() = _text.orEmpty()
        val type: String
            get() = _type.orEmpty()
    }

}
