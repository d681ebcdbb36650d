/*
 * Error payload parsed from server JSON, with the desc, detail and toast keys renamed; toast reads
 * as empty when absent.
 */
package com.network.utils

import com.google.gson.annotations.SerializedName

public data class Error(
    val code: Int = 0,
    @SerializedName("desc")
    val message: String = "",
    @SerializedName("detail")
    val cause: String = "",
    val data: Any? = null,
    @SerializedName("toast")
    private val _toast: String? = null,
) {
    val toast: String
        get() {
            return _toast ?: ""
        }
}
