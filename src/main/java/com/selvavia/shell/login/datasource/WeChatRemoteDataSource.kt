/*
 * Wraps four WeChat account calls on ApiService, each returned as the Flow of a request block that
 * emits the one API result. Login and bind send the code inside a one-key map that toRequestBody
 * converts to a request body; the access-token call passes the code as a plain argument.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Token
import com.selvavia.shell.data.WeChatToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class WeChatRemoteDataSource @Inject constructor(
    private val apiService: ApiService
): WeChatDataSource {
    override suspend fun getWXAccessToken(code: String): Flow<WeChatToken> = request {
        emit(apiService.getWXAccessToken(code))
    }.flow

    override suspend fun wechatBind(code: String, userId: String): Flow<ResponseBody> = request {
        val param = mapOf(
            "code" to code
        ).toRequestBody()
        emit(apiService.bindWeChat(userId, param))
    }.flow

    override suspend fun wechatLogin(code: String): Flow<Token> = request {
        val param = mapOf(
            "code" to code
        ).toRequestBody()
        // Login yields a Token, while bind and unbind emit the raw ResponseBody.
        val token = apiService.wechatLogin(param)
        emit(token)
    }.flow

    override suspend fun wechatUnbind(userId: String): Flow<ResponseBody> = request {
        emit(apiService.unbindWeChat(userId))
    }.flow
}
