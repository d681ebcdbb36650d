/*
 * Advertising limit read by Gson from JSON key limit_times.
 */
package com.belrofen.sdk.data

import com.google.gson.annotations.SerializedName

data class AdvertisingSetting(
    @SerializedName("limit_times") var limitedTime: Int = 0,
)
