/*
 * Implements the data source over ApiService. Each method wraps one API call in the request
 * builder, emits the single response inside it and returns the builder's flow. Every call except
 * the token exchange identifies the device with App.deviceID, and only binding sends a request
 * body.
 */
package com.selvavia.shell.settings.reservation.datasource

import com.selvavia.App
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.WechatReminderAccessToken
import com.selvavia.shell.data.WechatReminderEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class WechatReminderRemoteDataSource @Inject constructor(
    private val apiService: ApiService,
) : WechatReminderDataSource {

    override suspend fun isWechatBind(): Flow<WechatReminderEntity> {
        return request { emit(apiService.isWechatBind(App.deviceID)) }.flow
    }

    override suspend fun notifyWechat(): Flow<ResponseBody> {
        return request { emit(apiService.notifyWechat(App.deviceID)) }.flow
    }

    override suspend fun bindWechat(unionId: String, cover: Boolean): Flow<ResponseBody> {
        return request {
            // The union id and cover flag go into the body under PARAM_UNION_ID and PARAM_COVER,
            // while the device id is passed as a separate argument.
            val requestBody = mapOf(
                PARAM_UNION_ID to unionId,
                PARAM_COVER to cover,
            ).toRequestBody()
            emit(apiService.bindWechat(device = App.deviceID, body = requestBody))
        }.flow
    }

    override suspend fun unbindWechat(): Flow<ResponseBody> {
        return request { emit(apiService.unbindWechat(App.deviceID)) }.flow
    }

    override suspend fun isWechatNotified(): Flow<WechatReminderEntity> {
        return request { emit(apiService.isWechatNotified(App.deviceID)) }.flow
    }

    override suspend fun inotifyWechat(): Flow<ResponseBody> {
        return request { emit(apiService.inotifyWeChat(App.deviceID)) }.flow
    }

    override suspend fun getWechatAccessToken(code: String): Flow<WechatReminderAccessToken> {
        // Only the given code is passed here, and no device id is sent for the token exchange.
        return request { emit(apiService.getWechatAccessToken(code)) }.flow
    }

    companion object {
        const val PARAM_COVER = "cover"
        const val PARAM_UNION_ID = "union_id"
    }
}
