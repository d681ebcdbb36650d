/*
 * Turns any Throwable into an Error for callers to show or handle. For an HTTP failure it parses
 * the JSON error body. asError reads the whole body, which uses it up, while peekError reads a
 * peeked copy of at most PEEK_BODY_BYTE_COUNT bytes so the body can still be read later. A JSON
 * syntax failure gets a fixed message with the exception text, an ErrorException gives back its
 * carried Error, and any other throwable uses its own message or a fixed fallback.
 */
@file:JvmName("ErrorKt")

package com.selvavia.shell.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

fun Throwable.asError(): Error {
    return when (this) {
        is HttpException -> when (val response = response()) {
            null -> Error(code(), message())
            else -> try {
                // A null parse result falls back to an Error built from response.code() and
                // response.message().
                Gson().fromJson(response.errorBody()?.string(), Error::class.java)
                    ?: Error(response.code(), response.message())
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any failure while reading or parsing the body gives code 0 with the HTTP status
                // in the message, for example "404 error.".
                Error(0, "${response.code()} error.")
            }
        }
        is JsonSyntaxException -> Error(0, "数据解析出错 -> ${message}")
        is ErrorException -> error
        else -> Error(0, message ?: "遇到未知问题")
    }
}

fun Throwable.peekError(): Error {
    return when (this) {
        is HttpException -> when (val response = response()) {
            null -> Error(code(), message())
            else -> try {
                // Reads at most PEEK_BODY_BYTE_COUNT bytes of the error body without consuming it
                // (Retrofit's raw() response carries no body to peek).
                val string = response.errorBody()?.source()?.peek()?.run { request(PEEK_BODY_BYTE_COUNT); readUtf8(minOf(PEEK_BODY_BYTE_COUNT, buffer.size)) }
                Gson().fromJson(string, Error::class.java)
                    ?: Error(response.code(), response.message())
            } catch (ex: Exception) {
                ex.printStackTrace()
                Error(0, "${response.code()} error.")
            }
        }
        is JsonSyntaxException -> Error(0, "数据解析出错 -> ${message}")
        is ErrorException -> error
        else -> Error(0, message ?: "遇到未知问题")
    }
}

/**
 * 1024 * 1024 = 1,048,576 bytes.
 */
private const val PEEK_BODY_BYTE_COUNT = 1024 * 1024L
