/*
 * Declares registration of a new account, optionally linked to a WeChat or QQ login id, returning
 * a Token flow.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.shell.data.Token
import kotlinx.coroutines.flow.Flow

interface RegisterDataSource {

    suspend fun register(
        name: String,
        icon: String,
        registerId: String,
        iconAudit: Boolean,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<Token>

}
