package com.lg.common.paging

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The state of a list load: the status, and for ERROR its kind and message.
 */
data class LoadingStatus(
    val status: Status,
    val errorType: ErrorType? = null,
    val message: String? = null
) {

    enum class Status { INITIAL, LOADING, SUCCESS, REACH_THE_END, ERROR }

    enum class ErrorType { UNKNOWN, NO_INTERNET_CONNECTION, CONNECT_TIMEOUT }

    companion object {

        @JvmStatic
        fun of(status: Status) = LoadingStatus(status)

        /** A timeout, another I/O failure (no connection) or anything else. */
        @JvmStatic
        fun error(throwable: Throwable): LoadingStatus {
            val type = when (throwable) {
                is SocketTimeoutException -> ErrorType.CONNECT_TIMEOUT
                is IOException -> ErrorType.NO_INTERNET_CONNECTION
                else -> ErrorType.UNKNOWN
            }
            return LoadingStatus(Status.ERROR, type, throwable.message)
        }
    }
}
