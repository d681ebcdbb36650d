/*
 * Implements UserDataSource by sending the user id and the change map, converted to a request
 * body, to ApiService.changeProfile inside a request block. It returns that block's flow of the
 * raw ResponseBody.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class UserRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : UserDataSource {
    override suspend fun changeProfile(
        userId: String, changeInfo: Map<String, Any?>
    ): Flow<ResponseBody> {
        return request { emit(apiService.changeProfile(userId, changeInfo.toRequestBody())) }.flow
    }
}
