/*
 * Serializes any object to JSON with GsonUtils and wraps it as an application/json OkHttp request
 * body.
 */
@file:JvmName("UseCasePersonCertKt")

package com.welmerel.certification

import com.lg.common.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Any.toRequestBody(): RequestBody {
    return GsonUtils.toJson(this).toRequestBody("application/json".toMediaTypeOrNull())
}
