/*
 * Turns an RxJava success-or-error callback into onSuccess and onFailure calls, with every
 * Throwable converted into a NetworkError by parseException. Subclasses supply onSuccess and may
 * override onFailure, and parseException can also be called on its own from the companion.
 */
package com.lg.common.networking

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lg.common.paging.NetworkError

import io.reactivex.functions.BiConsumer

import retrofit2.HttpException

/**
 * General version of network response handler
 */
abstract class Response<T> : BiConsumer<T, Throwable> {

    var message: String = ""

    /**
     * RxJava passes either a value or an error. A null value with no error calls neither handler,
     * and the stack trace is printed before onFailure runs.
     */
    override fun accept(t: T?, throwable: Throwable?) {
        t?.let(::onSuccess)
        throwable?.let {
            it.printStackTrace()
            onFailure(parseException(it))
        }
    }

    abstract fun onSuccess(data: T)

    open fun onFailure(error: NetworkError) {
        error.message
    }

    companion object {

        /**
         * Parse exception
         */
        fun parseException(throwable: Throwable): NetworkError {
            // HTTP errors that carry a response use its error body; without a response, the
            // exception's own code and message are used. JSON errors and any other throwable
            // become a message-only NetworkError.
            return when (throwable) {
                is HttpException -> {
                    val response = throwable.response()
                    if (response != null) {
                        try {
                            // If Gson returns null, as for an empty body, the error falls back to
                            // response.code() and response.message().
                            Gson().fromJson(response.errorBody()?.string(), NetworkError::class.java)
                                    ?: NetworkError(response.code(), response.message())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // A body that does not parse as NetworkError keeps only response.code()
                            // in the message.
                            NetworkError(message = "${response.code()} error.")
                        }
                    } else {
                        NetworkError(throwable.code(), throwable.message())
                    }
                }
                is JsonSyntaxException -> {
                    // Puts a fixed message in front of Gson's parse error text.
                    NetworkError(message = "数据解析出错 -> ${throwable.message}")
                }
                else -> throwable.message?.let { s ->
                    NetworkError(message = s)
                } ?: NetworkError(message = "遇到未知问题")
            }
        }
    }
}
