/*
 * Declares the WeChat reminder operations a data source must offer: checking, binding and
 * unbinding a link, notification calls and token exchange. Each is a suspend function that yields
 * its result as a Flow.
 */
package com.selvavia.shell.settings.reservation.datasource

import com.selvavia.shell.data.WechatReminderAccessToken
import com.selvavia.shell.data.WechatReminderEntity
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface WechatReminderDataSource {

    suspend fun isWechatBind(): Flow<WechatReminderEntity>

    suspend fun notifyWechat(): Flow<ResponseBody>

    suspend fun bindWechat(unionId: String, cover: Boolean): Flow<ResponseBody>

    suspend fun unbindWechat(): Flow<ResponseBody>

    suspend fun isWechatNotified(): Flow<WechatReminderEntity>

    suspend fun inotifyWechat(): Flow<ResponseBody>

    suspend fun getWechatAccessToken(code: String): Flow<WechatReminderAccessToken>

}
