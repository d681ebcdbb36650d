/*
 * Holds a Gson-parsed error body with code, detail, desc and data, exposing code, desc and detail
 * as non-null values that default to 0 or empty strings.
 */
package com.selvavia.core.common

import com.google.gson.annotations.SerializedName

data class ErrorEntity<T>(
    @SerializedName("code")
    private val _code: Int? = null,
    @SerializedName("detail")
    private val _detail: String? = null,
    @SerializedName("desc")
    private val _desc: String? = null,
    @SerializedName("data")
    val data: T? = null,
) {
    val code: Int get() = _code ?: 0
    val desc get() = _desc ?: ""
    val detail get() = _detail ?: ""
}
