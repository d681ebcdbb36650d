package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * A customized page: its name (the title) and an optional head image.
 */
data class PageInfo(
    @SerializedName("_id")
    val id: String = "",
    val name: String = "",
    val image: String = ""
)
