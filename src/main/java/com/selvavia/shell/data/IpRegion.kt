/*
 * Holds two region strings read by Gson and checks a city text against them.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class IpRegion(
    @SerializedName("ip_region") private val ipRegion: String,
    @SerializedName("ip_region2") private val ipRegion2: String,
) {

    /**
     * Does a substring test on both regions joined by a pipe, so an empty cityText always matches.
     */
    fun match(cityText: String): Boolean {
        return "$ipRegion|$ipRegion2".contains(cityText)
    }
}
