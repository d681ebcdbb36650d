/*
 * Carries only the union id, which Gson reads from the "unionid" key.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class WechatReminderAccessToken(
    @SerializedName(value = "unionid")
    val unionId: String
)
