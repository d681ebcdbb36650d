/*
 * Holds one game protection record deserialized by Gson, mapping JSON keys onto fields and
 * exposing suffix and tag as non-null strings.
 */
package com.selvavia.shell.flashplay.data

import com.google.gson.annotations.SerializedName

/**
 * 游戏记录
 */
data class GameRecord(
    val gameId: String,
    val gameName: String,
    val icon: String,
    val isOpen: Boolean,
    val protectType: String,
    @SerializedName("timeStamp") val timestamp: Long,
    @SerializedName("nameSuffix") private val _nameSuffix: String? = null,
    @SerializedName("nameTag") private val _nameTag: String? = null,
) {
    /**
     * A null backing value, such as from an absent JSON key, reads as "".
     */
    val nameSuffix: String get() = _nameSuffix ?: ""
    val nameTag: String get() = _nameTag ?: ""
}
