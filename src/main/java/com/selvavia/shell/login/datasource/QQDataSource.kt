/*
 * Declares the QQ account operations: login with an access token, binding a token to a user, and
 * unbinding by user id.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.Token
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface QQDataSource {

    suspend fun qqLogin(accessToken: String): Flow<Token>

    suspend fun qqBind(accessToken: String, userId: String): Flow<ResponseBody>

    suspend fun qqUnbind(userId: String): Flow<ResponseBody>

}
