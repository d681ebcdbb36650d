/*
 * Implements RegisterDataSource by passing a registration straight to RegisterRemoteDataSource and
 * returning its Flow of Token. The registration holds the name, icon, registerId, the icon audit
 * flag and the optional WeChat or QQ login IDs.
 */
package com.selvavia.shell.login.repository

import com.selvavia.shell.data.Token
import com.selvavia.shell.login.datasource.RegisterDataSource
import com.selvavia.shell.login.datasource.RegisterRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class InputNicknameRepository @Inject constructor(
    private val registerRemoteDataSource: RegisterRemoteDataSource
) : RegisterDataSource {

    override suspend fun register(
        name: String,
        icon: String,
        registerId: String,
        iconAudit: Boolean,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<Token> {
        // All six arguments are forwarded unchanged and in the same order.
        return registerRemoteDataSource.register(name, icon, registerId, iconAudit, wechatLoginId, qqLoginId)
    }
}
