/*
 * Forwards the two steps of changing a user's mobile number to MobileRemoteDataSource. The first
 * step sends a code to the new number and yields a ModifyId. The second step verifies that code
 * together with a modifyId string.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.ModifyId
import com.selvavia.shell.login.datasource.MobileRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EditMobileRepository @Inject constructor(
    private val mobileRemoteDataSource: MobileRemoteDataSource
) {

    /**
     * 发送需要更换的新的的手机验证码
     */
    suspend fun sendSMSCode(mobile: String, userId: String): Flow<ModifyId> {
        return mobileRemoteDataSource.sendSMSCode(mobile, userId)
    }

    /**
     * 校验需要更换手机的验证码
     */
    suspend fun verifySMSCode(mobile: String, userId: String, code: String, modifyId: String): Flow<Any> {
        return mobileRemoteDataSource.verifySMSCode(mobile, userId, code, modifyId)
    }
}
