/*
 * Kotlin shortcuts over GsonUtils for serialising and parsing; JvmName makes Java callers see
 * GsonUtilsKt.
 */
@file:JvmName("GsonUtilsKt")

package com.belrofen.sdk.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

fun <T : Any> T.toJson(): String {
    return GsonUtils.toJson(this)
}

inline fun <reified T> String.toObject(): T? {
    return try {
        val gson: Gson = GsonUtils.getGson()
        // An anonymous TypeToken subclass captures the reified T, generic arguments included.
        val objectType: Type = object : TypeToken<T>() {}.type
        gson.fromJson<T>(this, objectType)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
