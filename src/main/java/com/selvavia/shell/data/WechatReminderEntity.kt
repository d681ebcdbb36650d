/*
 * Gson-mapped reminder record whose notify flag reads a nullable backing field, so an absent or
 * null JSON value yields false.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class WechatReminderEntity(
    @SerializedName(value = "_id")
    val id: String,
    val gid: String,
    @SerializedName(value = "union_id")
    val unionId: String,
    @SerializedName(value = "notify")
    private val _notify: Boolean? = null
) {
    val notify: Boolean
        get() = _notify ?: false
}
