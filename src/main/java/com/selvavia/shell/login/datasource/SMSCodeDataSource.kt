/*
 * Declares sending and checking a login SMS code. sendSMSCode yields a LoginId, and verifySMSCode
 * takes a loginId string, the code, and any WeChat or QQ id.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.LoginId
import kotlinx.coroutines.flow.Flow

interface SMSCodeDataSource {

    suspend fun sendSMSCode(
        mobile: String,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<LoginId>

    suspend fun verifySMSCode(
        mobile: String,
        loginId: String,
        code: String,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<Any>

}
