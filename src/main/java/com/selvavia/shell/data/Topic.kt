/*
 * Describes a topic, read from JSON with its "_id" key mapped to id, together with the games it
 * holds.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so each Game in the list must also be parcelable.
 */
@Parcelize
data class Topic(
    @SerializedName("_id")
    val id: String,
    val active: Boolean = false,
    val name: String,
    val type: String,
    var order: Int? = -1,
    val remark: String = "",
    val image: String = "",
    val game: ArrayList<Game>
): Parcelable
