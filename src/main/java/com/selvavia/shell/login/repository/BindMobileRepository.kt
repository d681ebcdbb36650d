/*
 * Implements SMSCodeDataSource by forwarding both the send step and the verify step to
 * SMSCodeRemoteDataSource. Every argument passes through unchanged, including the optional WeChat
 * and QQ login IDs.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.LoginId
import com.selvavia.shell.login.datasource.SMSCodeDataSource
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BindMobileRepository @Inject constructor(
    private val smsCodeRemoteDataSource: SMSCodeRemoteDataSource
) : SMSCodeDataSource {
    /**
     * Null WeChat and QQ login IDs are forwarded as they are. SendSMSCodeRepository calls the same
     * remote method with both IDs set to null.
     */
    override suspend fun sendSMSCode(
        mobile: String,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<LoginId> {
        return smsCodeRemoteDataSource.sendSMSCode(mobile, wechatLoginId, qqLoginId)
    }

    override suspend fun verifySMSCode(
        mobile: String,
        loginId: String,
        code: String,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<Any> {
        return smsCodeRemoteDataSource.verifySMSCode(mobile, loginId, code, wechatLoginId, qqLoginId)
    }
}
