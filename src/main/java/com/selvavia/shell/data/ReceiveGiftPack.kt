/*
 * Gift pack response exposing code as an empty string when JSON omits it.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class ReceiveGiftPack(
    @SerializedName("code")
    private val _code: String? = null,
) {
    val code: String
        get() = _code.orEmpty()
}
