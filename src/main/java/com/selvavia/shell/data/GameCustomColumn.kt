package com.selvavia.shell.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 游戏自定义专栏
 */
@Parcelize
data class GameCustomColumn(
    @SerializedName("_id") val id: String = "",
    val title: String = "",
    val content: String = "",
    @SerializedName("show_content_type") val showContentType: String = "",
    @SerializedName("show_content_row") val showContentRow: Int = 0,
) : Parcelable
