/*
 * Holds a user profile read by Gson, with _id, icon_audit, wechat and qq renamed to fields.
 * iconAudit defaults to pending; invalidate builds a profile with an empty id and defaults
 * elsewhere.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName(value = "_id")
    val id: String,
    val name: String = "",
    val icon: String = "",
    val mobile: String = "",
    val introduce: String? = null,
    @SerializedName(value = "icon_audit") val iconAudit: String = "pending",
    @SerializedName(value = "wechat") val wechatUser: ThirdPartyProfile? = null,
    @SerializedName(value = "qq") val qqUser: ThirdPartyProfile? = null
) {

    companion object {
        fun invalidate(): Profile = Profile(id = "")
    }

}
