/*
 * Top-level settings wrapper whose advertisingSetting stays null when advertising_setting is
 * absent.
 */
package com.belrofen.sdk.data

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("advertising_setting") var advertisingSetting: AdvertisingSetting? = null,
)
