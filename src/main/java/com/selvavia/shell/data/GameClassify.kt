/*
 * Gson-mapped, parcelable list of classification modules. The nullable backing fields are hidden
 * behind getters that substitute an empty list or empty strings when the JSON omits a key.
 */
package com.selvavia.shell.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class GameClassify(
    @SerializedName("modules") private val _modules: List<Classify>? = null,
) : Parcelable {

    /**
     * Never null: a missing or null "modules" key reads as an empty list, so callers need no null
     * check.
     */
    val modules: List<Classify>
        get() = _modules ?: listOf()

    @Parcelize
    data class Classify(
        @SerializedName("_id") private val _id: String? = null,
        @SerializedName("name") private val _name: String? = null,
        @SerializedName("style") private val _style: String? = null,
    ) : Parcelable {

        val id: String
            get() = _id ?: ""

        val name: String
            get() = _name ?: ""

        val style: String
            get() = _style ?: ""
    }

}
