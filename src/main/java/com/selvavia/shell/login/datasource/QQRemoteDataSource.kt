/*
 * Carries out the QQ operations by running each API call inside the request helper and returning
 * its flow. Login and bind put the access token under "access_token" in a request body. Unbind
 * sends only the user id, with no body.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Token
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class QQRemoteDataSource @Inject constructor(private val apiService: ApiService) : QQDataSource {

    override suspend fun qqLogin(accessToken: String): Flow<Token> {
        return request {
            emit(apiService.qqLogin(mapOf("access_token" to accessToken).toRequestBody()))
        }.flow
    }

    override suspend fun qqBind(accessToken: String, userId: String): Flow<ResponseBody> {
        return request {
            // The user id is passed beside the body, not inside it.
            emit(apiService.bindQQ(userId, mapOf("access_token" to accessToken).toRequestBody()))
        }.flow
    }

    override suspend fun qqUnbind(userId: String): Flow<ResponseBody> {
        return request {
            emit(apiService.unbindQQ(userId))
        }.flow
    }

}
