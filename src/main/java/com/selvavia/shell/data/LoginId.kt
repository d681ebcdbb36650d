package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * Answer to the first login step; the id is sent back with the SMS code.
 */
data class LoginId(
    @SerializedName("login_id")
    val value: String
)
