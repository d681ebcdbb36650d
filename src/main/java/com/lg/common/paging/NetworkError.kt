package com.lg.common.paging

import com.google.gson.annotations.SerializedName

/**
 * A failed call as the server's error body gives it: code is HTTP status x 1000 + sub-code
 * (e.g. 401001), message the server's description.
 */
data class NetworkError(
    val code: Int = 0,
    @SerializedName(value = "message", alternate = ["desc"])
    val message: String = ""
)
