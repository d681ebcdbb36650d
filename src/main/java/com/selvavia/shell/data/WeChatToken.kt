/*
 * Holds a WeChat access token and the JSON "unionid" value, stored as openId.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class WeChatToken(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("unionid")
    val openId: String = ""
)
