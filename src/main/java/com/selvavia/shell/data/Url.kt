/*
 * Wraps the JSON "url" field; value gives an empty string when absent.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("url")
    private val _value: String? = null,
) {

    val value: String
        get() {
            return _value ?: ""
        }
}
