package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One rank page (a tab of the rank list): "_id" maps to id.
 */
@Parcelize
data class RankInfo(
    @SerializedName("_id")
    val id: String,
    val name: String
) : Parcelable
