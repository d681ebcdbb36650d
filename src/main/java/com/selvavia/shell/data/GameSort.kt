/*
 * Sort entry with a type and custom column id, each defaulting to empty.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class GameSort(
    val type: String = "",
    @SerializedName("custom_column_id") val customColumnId: String = ""
)
