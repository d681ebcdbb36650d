/*
 * Wraps a single Gson instance behind static helpers and Kotlin extensions for serialising objects
 * and parsing JSON, including generic lists via TypeToken.
 */
package com.lg.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T : Any> T.toJson(): String {
    return GsonUtils.toJson(this)
}

inline fun <reified T> String.toObject(): T? {
    return try {
        // The reified TypeToken keeps generic arguments such as List<Foo>. Any parse exception is
        // printed and turned into null, unlike fromJson, which lets it propagate.
        GsonUtils.getGson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The one shared Gson of the app (Retrofit's converter uses it too).
 */
object GsonUtils {

    /**
     * Renaming the Java getter to gson() avoids a JVM signature clash with the explicit getGson()
     * below.
     */
    @get:JvmName("gson")
    val gson: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    inline fun <reified T> fromJsonList(json: String?): List<T>? =
        gson.fromJson(json, object : TypeToken<List<T>>() {}.type)
}
