package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.ModifyId

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

/**
 * 手机号相关的数据接口
 */
interface MobileDataSource {

    /**
     * 发送短信验证码
     */
    suspend fun sendSMSCode(mobile: String, userId: String): Flow<ModifyId>

    /**
     * 验证短信验证码
     */
    suspend fun verifySMSCode(
        mobile: String,
        userId: String,
        code: String,
        modifyId: String
    ): Flow<ResponseBody>

}
