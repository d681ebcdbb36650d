/*
 * Sends and checks the SMS code used to change a user's mobile number, running each call through
 * the request helper and returning that helper's flow. Sending yields a ModifyId. Verifying sends
 * the mobile, modify_id and code together, so it needs a modify id from an earlier send.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.ModifyId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class MobileRemoteDataSource @Inject constructor(private val apiService: ApiService) : MobileDataSource {

    override suspend fun sendSMSCode(mobile: String, userId: String): Flow<ModifyId> {
        return request {
            // Only the new mobile number goes in the body; the user id is passed to the API as a
            // separate argument.
            emit(apiService.sendSMSCodeForChangeMobile(userId, mapOf("mobile" to mobile).toRequestBody()))
        }.flow
    }

    override suspend fun verifySMSCode(
        mobile: String,
        userId: String,
        code: String,
        modifyId: String
    ): Flow<ResponseBody> {
        return request {
            emit(
                apiService.verifySMSCodeForChangeMobile(
                    userId,
                    mapOf("mobile" to mobile, "modify_id" to modifyId, "code" to code).toRequestBody()
                )
            )
        }.flow
    }

}
