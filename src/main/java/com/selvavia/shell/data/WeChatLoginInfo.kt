/*
 * Gson-mapped WeChat login result: nickname, icon and id, each defaulting to empty.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class WeChatLoginInfo(
    @SerializedName("nick_name") val nickname: String = "",
    val icon: String = "",
    @SerializedName("wechat_login_id") val id: String = ""
)
