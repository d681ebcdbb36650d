/*
 * Builds a request object for each account-cancellation step and calls ApiService inside a cold
 * flow builder. Nothing is sent until the returned Flow is collected, and each new collection
 * repeats the request. An exception thrown by ApiService reaches the collector.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.ApiService
import com.selvavia.shell.data.CancelSendCodeRequest
import com.selvavia.shell.data.CancelSendCodeResponse
import com.selvavia.shell.data.CancelVerifyCodeRequest
import com.selvavia.shell.data.CancelVerifyCodeResponse
import com.selvavia.shell.data.FinishFeedbackRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * desc: 注销账号仓库，承载发送验证码、校验验证码、提交注销反馈的远程调用
 */
class DeleteAccountRepository @Inject constructor(
    private val apiService: ApiService
) {
    
    /**
     * 发送注销验证码
     */
    suspend fun sendSmsCode(userId: String, mobile: String): Flow<CancelSendCodeResponse> {
        // The request body carries only the mobile number. userId is passed to the API call as a
        // separate argument.
        return flow {
            val request = CancelSendCodeRequest(mobile)
            val response = apiService.sendCancelCode(userId, request)
            emit(response)
        }
    }
    
    /**
     * 校验注销验证码
     */
    suspend fun verifyCode(
        userId: String,
        mobile: String,
        code: String,
        cancelId: String
    ): Flow<CancelVerifyCodeResponse> {
        // mobile, code and cancelId go into the request body, while userId goes to the call
        // itself.
        return flow {
            val request = CancelVerifyCodeRequest(mobile, code, cancelId)
            val response = apiService.verifyCancelCode(userId, request)
            emit(response)
        }
    }
    
    /**
     * 提交注销反馈
     */
    suspend fun finishFeedback(
        userId: String,
        commitId: String,
        type: String,
        reason: String
    ): Flow<Any> {
        // The response is emitted as Any, so callers get no typed result from this step.
        return flow {
            val request = FinishFeedbackRequest(commitId, type, reason)
            val response = apiService.finishCancelFeedback(userId, request)
            emit(response)
        }
    }
}
