/*
 * Models one map entry read by Gson from JSON into private nullable backing fields named through
 * SerializedName. Each public property returns its field, or an empty string or empty list when
 * that field is null, so callers never see null.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class ApiMapData(
    @SerializedName("_id")
    private var _id: String? = null,
    @SerializedName("name")
    private var _name: String? = null,
    @SerializedName("code")
    private var _code: String? = null,
    @SerializedName("link")
    private var _link: String? = null,
    @SerializedName("images")
    private val _images: List<String>? = null,
    @SerializedName("map_module_version")
    private var _mapModuleVersion: String? = null,
) {
    val id: String
        get() = _id ?: ""
    val name: String
        get() = _name ?: ""
    val code: String
        get() = _code ?: ""
    val link: String
        get() = _link ?: ""
    val images: List<String>
        get() = _images ?: listOf()
    val mapModuleVersion: String
        get() = _mapModuleVersion ?: ""
}
