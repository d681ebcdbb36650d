/*
 * Parses a nullable string to JSONObject; null or malformed input gives null.
 */
@file:JvmName("StringToJSONObjectConverterKt")

package com.network.utils

import org.json.JSONObject

public fun String?.toJSONObject(): JSONObject? = if (this == null) null else try {
    JSONObject(this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}
