package com.lg.common.utils

import com.google.gson.reflect.TypeToken

fun <T : Any> T.toJson(): String {
    return GsonUtils.toJson(this)
}

/**
 * Reified T lets TypeToken keep generic arguments such as List<Foo>. Any parse failure is printed
 * and turns into null.
 */
inline fun <reified T> String.toObject(): T? {
    return try {
        GsonUtils.getGson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
