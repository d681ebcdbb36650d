/*
 * Holds an article decoded from JSON, where each SerializedName key maps onto a private nullable
 * field that stays null when the key is absent, and the whole object can be passed through a
 * Parcel. Public getters replace null with a neutral value: an empty string, 0, false, an empty
 * list or a newly built nested object. Callers therefore never see null. The nested Video, Image,
 * Time and Me types follow the same pattern. Data-class equality compares the raw nullable fields,
 * so an absent field and one holding the default value are not equal.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor's parameters, so only these
 * private raw fields are written, and the computed getters are rebuilt from them after
 * unparceling.
 */
@Parcelize
data class Article(
    @SerializedName("_id") private val _id: String? = null,
        @SerializedName("title") private val _title: String? = null,
        @SerializedName("author") private val _author: String? = null,
        @SerializedName("list_brief") private val _listBrief: String? = null,
        @SerializedName("list_style") private val _listStyle: String? = null,
        @SerializedName("is_top") private val _isTop: Boolean? = null,
        @SerializedName("images") private val _images: List<Image>? = null,
        @SerializedName("video") private val _video: List<Video>? = null,
        @SerializedName("time") private val _time: Time? = null,
        @SerializedName("me") private val _me: Me? = null

) : Parcelable {

    @Parcelize
    data class Video(
        @SerializedName("url") private val _url: String? = null,
        @SerializedName("poster") private val _poster: String? = null,
        @SerializedName("height") private val _height: Int? = null,
        @SerializedName("width") private val _width: Int? = null
    ) : Parcelable {
        /**
         * Each getter is evaluated on every access and stores nothing.
         */
        val height: Int
            get() {
                return _height ?: 0
            }
        val poster: String
            get() {
                return _poster ?: ""
            }
        val url: String
            get() {
                return _url ?: ""
            }
        val width: Int
            get() {
                return _width ?: 0
            }
    }


    @Parcelize
    data class Image(
        @SerializedName("url") private val _url: String? = null,
        @SerializedName("height") private val _height: Int? = null,
        @SerializedName("width") private val _width: Int? = null
    ) :Parcelable{
        val height: Int
            get() {
                return _height ?: 0
            }

        val url: String
            get() {
                return _url ?: ""
            }
        /**
         * Despite its name, with returns the width value, or 0 when it is absent.
         */
        val with: Int
            get() {
                return _width ?: 0
            }
    }

    @Parcelize
    data class Time(
        @SerializedName("create") private val _create: Long? = null
    ) : Parcelable {
        val create: Long
            get() {
                return _create ?: 0
            }
        /**
         * Multiplies create by 1000, so a create of 1500 gives 1500000; a missing create gives 0.
         */
        val createInMs: Long
            get() {
                return (_create ?: 0) * 1000
            }
    }


    @Parcelize
    data class Me(
        @SerializedName("like") private val _like: Boolean? = null,
        @SerializedName("dislike") private val _dislike: Boolean? = null
    ) : Parcelable {
        val dislike: Boolean
            get() {
                return _dislike ?: false
            }

        val like: Boolean
            get() {
                return _like ?: false
            }
    }

    val author: String
        get() {
            return _author ?: ""
        }
    val id: String
        get() {
            return _id ?: ""
        }
    val images: List<Image>
        get() {
            return _images ?: emptyList()
        }
    val listBrief: String
        get() {
            return _listBrief ?: ""
        }
    val listStyle: String
        get() {
            return _listStyle ?: ""
        }

    /**
     * When me is absent, every call builds a new Me whose like and dislike both read false.
     */
    val me: Me
        get() {
            return _me ?: Me()
        }

    val time: Time
        get() {
            return _time ?: Time()
        }

    val title: String
        get() {
            return _title ?: ""
        }

    val video: List<Video>
        get() {
            return _video ?: emptyList()
        }

    /**
     * isTop reads false both when the key is missing and when it is null.
     */
    val isTop: Boolean
        get() {
            return _isTop ?: false
        }
}
