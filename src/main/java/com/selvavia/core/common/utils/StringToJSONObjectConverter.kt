/*
 * Parses a nullable string as a JSONObject; null input or a parse failure, whose stack trace is
 * printed, yields null.
 */
package com.selvavia.core.common.utils

import org.json.JSONObject

fun String?.toJSONObject(): JSONObject? {
    var jsonObject: JSONObject? = null
    try {
        if (this != null) {
            jsonObject = JSONObject(this)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return jsonObject
}
