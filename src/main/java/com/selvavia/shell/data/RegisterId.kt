package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * Answer to the code check for a new user; the id is sent with the register step.
 */
data class RegisterId(
    @SerializedName("register_id")
    val value: String
)
