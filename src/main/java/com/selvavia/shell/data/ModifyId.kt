/*
 * Holds the single modify_id string Gson reads from a response.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class ModifyId(
    @SerializedName(value = "modify_id") val value: String = ""
)
