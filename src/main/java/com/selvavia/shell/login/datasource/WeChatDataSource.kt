/*
 * Declares WeChat login, access-token exchange, bind and unbind. Login and token exchange yield
 * typed results, while bind and unbind yield raw ResponseBody flows.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.Token
import com.selvavia.shell.data.WeChatToken
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface WeChatDataSource {
    suspend fun wechatLogin(code: String): Flow<Token>

    suspend fun getWXAccessToken(code: String): Flow<WeChatToken>

    suspend fun wechatBind(code: String, userId: String): Flow<ResponseBody>

    suspend fun wechatUnbind(userId: String): Flow<ResponseBody>
}
