/*
 * OkHttp interceptor that attaches the current access token as a "token" header and reacts to
 * error codes in failed responses. Error code 401001 triggers a synchronous token refresh and one
 * retry of the request. Error code 403008 clears the stored tokens.
 */
package com.selvavia.core.common

import com.google.gson.JsonSyntaxException
import com.lg.common.paging.NetworkError
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.utils.SentryHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor: Interceptor {

    companion object {
        /**
         * Caps error-body reading for parsing at 1 MiB.
         */
        const val PEEK_BODY_BYTE_COUNT = 1024L * 1024L
    }

    @Throws(IOException::class)
    private fun proceedWithToken(chain: Interceptor.Chain): Response {
        val token = TokenRepository.token
        val request = chain.request()

        return if (token != null) {
            chain.proceed(request.newBuilder().addHeader("token", token.accessToken.value).build())
                ?: chain.proceed(request)
        } else {
            chain.proceed(request)
        }
    }

    private fun parseToError(response: Response): NetworkError {
        // peekBody copies up to the cap without consuming the response, so the caller can still
        // read the body. Longer bodies are cut short and may then fail to parse.
        val body = response.peekBody(PEEK_BODY_BYTE_COUNT).string() ?: ""
        return try {
            GsonUtils.fromJson(body, NetworkError::class.java) ?: NetworkError()
        } catch (e: JsonSyntaxException) {
            // 事件平台：非法请求解析错误
            SentryHelper.logJsonSyntaxException(
                response.request.url.encodedPath,
                body
            )
            // Malformed JSON is logged with the request path and body, then replaced by a default
            // NetworkError.
            NetworkError()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = proceedWithToken(chain)
        if (!response.isSuccessful) {
            val networkError = parseToError(response)
            when (networkError.code) {
                401001 -> {
                    // The refresh blocks this network thread. The first response is closed before
                    // proceeding again, because OkHttp needs it closed to call the chain again.
                    // The retry happens only once, and its response is returned whatever its
                    // status.
                    TokenRepository.refreshTokenSync()
                    response.close()
                    response = proceedWithToken(chain)
                }
                403008 -> {
                    // The failed response itself is still returned to the caller.
                    TokenRepository.clear()
                }
            }
        }
        return response
    }

}
