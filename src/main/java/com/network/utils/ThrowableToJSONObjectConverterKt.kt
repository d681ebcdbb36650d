/*
 * Turns any Throwable into an Error for display. HTTP failures have their error body parsed as
 * Error JSON, falling back to the status code and reason when the body is empty. JSON syntax
 * failures, carried ErrorException payloads and other throwables each map to a fixed case. asError
 * reads the body and so consumes it, while peekError reads a buffered copy and leaves the body
 * readable; toJSONObject returns the raw error body as JSON.
 */
@file:JvmName("ThrowableToJSONObjectConverterKt")

package com.network.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject
import retrofit2.HttpException

public fun Throwable.asError(): Error {
    return when (this) {
        is HttpException -> {
            val response = this.response()
            if (response != null) {
                try {
                    // Reading the error body with string() consumes it, so it cannot be read again
                    // afterwards.
                    val body = response.errorBody()?.string()
                    // Gson yields null for an empty or null body, which falls back to the HTTP
                    // status code and reason phrase.
                    Gson().fromJson(body, Error::class.java) ?: Error(
                        code = response.code(),
                        message = response.message()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Error(message = "${response.code()} error.")
                }
            } else {
                // With no response attached, the exception's own code and message are used.
                Error(code = code(), message = message())
            }
        }

        is JsonSyntaxException -> {
            Error(
                message = "数据解析出错 -> $message"
            )
        }

        is ErrorException -> {
            error
        }

        else -> {
            message?.run {
                Error(
                    message = this
                )
            } ?: Error(
                message = "遇到未知问题"
            )
        }
    }
}

/**
 * Peek limit of 1 MiB (1024 * 1024 bytes); a longer body is cut at this size, which can make
 * parsing fail into the catch branch.
 */
private const val PEEK_BODY_BYTE_COUNT = 1024 * 1024L
public fun Throwable.peekError(): Error {
    return when (this) {
        is HttpException -> {
            val response = this.response()
            if (response != null) {
                try {
                    // The raw OkHttp response is rebuilt around the error body so peekBody can
                    // buffer a copy, leaving the original body unread for later callers.
                    val body = response.raw().newBuilder().body(response.errorBody()).build()
                        .peekBody(PEEK_BODY_BYTE_COUNT).string()
                    Gson().fromJson(body, Error::class.java) ?: Error(
                        code = response.code(),
                        message = response.message()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Error(message = "${response.code()} error.")
                }
            } else {
                Error(code = code(), message = message())
            }
        }

        is JsonSyntaxException -> {
            Error(
                message = "数据解析出错 -> $message"
            )
        }

        is ErrorException -> {
            error
        }

        else -> {
            message?.run {
                Error(
                    message = this
                )
            } ?: Error(
                message = "遇到未知问题"
            )
        }
    }
}

public fun Throwable?.toJSONObject(): JSONObject? {
    return when (this) {
        is HttpException -> {
            // Only HTTP errors carry a body here, and reading it consumes it.
            response()?.errorBody()?.string()?.toJSONObject()
        }

        else -> {
            null
        }
    }
}
