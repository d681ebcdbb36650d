/*
 * Routes account-binding actions to the third-party remote sources: WeChat bind and unbind go to
 * WeChatRemoteDataSource, and QQ bind and unbind go to QQRemoteDataSource. Each method returns
 * that source's Flow of raw ResponseBody unchanged, so callers parse the body themselves.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.login.datasource.QQRemoteDataSource
import com.selvavia.shell.login.datasource.WeChatRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * desc: 账号与安全仓库
 */
class AccountSecurityRepository @Inject constructor(
    private val wechatRemoteDataSource: WeChatRemoteDataSource,
    private val qqRemoteDataSource: QQRemoteDataSource
) {
    suspend fun wechatBind(code: String, userId: String): Flow<ResponseBody> {
        return wechatRemoteDataSource.wechatBind(code, userId)
    }
    
    suspend fun wechatUnbind(userId: String): Flow<ResponseBody> {
        return wechatRemoteDataSource.wechatUnbind(userId)
    }
    
    /**
     * QQ binding takes an access token, while WeChat binding takes a code.
     */
    suspend fun qqBind(accessToken: String, userId: String): Flow<ResponseBody> {
        return qqRemoteDataSource.qqBind(accessToken, userId)
    }
    
    suspend fun qqUnbind(userId: String): Flow<ResponseBody> {
        return qqRemoteDataSource.qqUnbind(userId)
    }
}
