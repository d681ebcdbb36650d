/*
 * Gson-mapped third-party profile: nickname read from "nick_name", plus icon.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class ThirdPartyProfile(
    @SerializedName("nick_name")
    val nickname: String,
    val icon: String
)
