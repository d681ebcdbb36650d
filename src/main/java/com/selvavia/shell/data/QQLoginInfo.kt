package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

// QQ登录回显信息接口返回的数据类
data class QQLoginInfo(
    @SerializedName("nick_name") val nickname:String = "",
    val icon:String = "",
    @SerializedName("qq_login_id")val id:String = ""
)
