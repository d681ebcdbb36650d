/*
 * Repository that passes every WechatReminderDataSource call straight to the injected
 * WechatReminderRemoteDataSource and returns its Flow unchanged. It adds no caching, mapping or
 * error handling, so each result, and any failure inside the flow, reaches the caller exactly as
 * the remote source emits it.
 */
package com.selvavia.shell.settings.reservation.repository

import com.selvavia.shell.data.WechatReminderAccessToken
import com.selvavia.shell.data.WechatReminderEntity
import com.selvavia.shell.settings.reservation.datasource.WechatReminderDataSource
import com.selvavia.shell.settings.reservation.datasource.WechatReminderRemoteDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * Injected with the remote source and exposed through the WechatReminderDataSource interface.
 */
class WechatReminderRepository @Inject constructor(
    private val dataSource: WechatReminderRemoteDataSource
) : WechatReminderDataSource {
    /**
     * unionId and cover go through unchecked, so an empty unionId still reaches the remote call.
     */
    override suspend fun bindWechat(unionId: String, cover: Boolean): Flow<ResponseBody> {
        return dataSource.bindWechat(unionId, cover)
    }

    override suspend fun unbindWechat(): Flow<ResponseBody> {
        return dataSource.unbindWechat()
    }

    override suspend fun notifyWechat(): Flow<ResponseBody> {
        return dataSource.notifyWechat()
    }

    override suspend fun inotifyWechat(): Flow<ResponseBody> {
        return dataSource.inotifyWechat()
    }

    /**
     * The code argument goes through as given.
     */
    override suspend fun getWechatAccessToken(code: String): Flow<WechatReminderAccessToken> {
        return dataSource.getWechatAccessToken(code)
    }

    override suspend fun isWechatBind(): Flow<WechatReminderEntity> {
        return dataSource.isWechatBind()
    }

    override suspend fun isWechatNotified(): Flow<WechatReminderEntity> {
        return dataSource.isWechatNotified()
    }
}
