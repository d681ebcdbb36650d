/*
 * Shares one Gson instance, callable statically from Java; fromJson returns null for null input
 * and lets Gson's parse exceptions through.
 */
package com.belrofen.sdk.common.utils

import com.google.gson.Gson

/**
 * The one Gson of the game-space side.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
