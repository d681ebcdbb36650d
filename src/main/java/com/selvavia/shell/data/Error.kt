/*
 * Error payload read by Gson, with the JSON keys desc, detail and toast renamed to these
 * properties.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class Error(
    val code: Int = 0,
    @SerializedName("desc")
    val message: String = "",
    @SerializedName("detail")
    val cause: String = "",
    val data: Any? = null,
    @SerializedName("toast")
    private val _toast: String? = null
) {
    /**
     * Maps a null toast from JSON to an empty string.
     */
    val toast: String
        get() = _toast ?: ""
}
