/*
 * Gson-mapped binding of a gid to a union id; absent JSON keys keep their defaults.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class WechatBind(
    @SerializedName(value = "_id")
    val id: String = "",
    val gid: String = "",
    @SerializedName(value = "union_id")
    val unionId: String = "",
    val notify: Boolean = false
)
