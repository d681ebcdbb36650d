package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * One entry of the home king-kong area: a titled icon that opens its link.
 */
data class HomeKingKongArea(
    @SerializedName("_id")
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val link: Link? = null
)
