/*
 * Parcelable ranking collection for Gson, mapping the _id and rank_pages keys to id and
 * rankPageList.
 */
package com.selvavia.shell.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RankPageCollection(
    @SerializedName("_id")
    val id: String,
    val name: String,
    @SerializedName("rank_pages")
    val rankPageList: List<RankInfo>
): Parcelable
