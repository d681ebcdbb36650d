/*
 * Gathers the login entry points. Phone-number SMS login goes through SMSCodeRemoteDataSource, and
 * WeChat and QQ login go through their own remote sources, each returning that source's Flow.
 * Unlike BindMobileRepository, this class does not implement SMSCodeDataSource and does not expose
 * the optional third-party login IDs.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.LoginId
import com.selvavia.shell.data.Token
import com.selvavia.shell.login.datasource.QQRemoteDataSource
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SendSMSCodeRepository @Inject constructor(
    private val loginRemoteDataSource: SMSCodeRemoteDataSource,
    private val weChatRemoteDataSource: WeChatRemoteDataSource,
    private val qqRemoteDataSource: QQRemoteDataSource
) {
    
    suspend fun sendSMSCode(mobile: String): Flow<LoginId> {
        // Both third-party login IDs are passed as null, so no WeChat or QQ login ID goes with
        // this request.
        return loginRemoteDataSource.sendSMSCode(mobile, null, null)
    }
    
    suspend fun verifySMSCode(mobile: String, loginId: String, code: String): Flow<Any> {
        // The same null IDs are used here as in the send step.
        return loginRemoteDataSource.verifySMSCode(mobile, loginId, code, null, null)
    }
    
    /**
     * 微信登录
     */
    suspend fun wechatLogin(code: String): Flow<Token> {
        return weChatRemoteDataSource.wechatLogin(code)
    }
    
    /**
     * QQ登录
     */
    suspend fun qqLogin(accessToken: String): Flow<Token> {
        return qqRemoteDataSource.qqLogin(accessToken)
    }
}
