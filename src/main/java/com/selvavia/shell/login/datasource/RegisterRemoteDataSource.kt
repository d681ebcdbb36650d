/*
 * Builds the registration body from the profile fields plus device metadata and adds the optional
 * keys only when they apply. It then sends the body with the app's device id through the request
 * helper.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.App
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Token
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RegisterRemoteDataSource @Inject constructor(private val apiService: ApiService) : RegisterDataSource {

    override suspend fun register(
        name: String,
        icon: String,
        registerId: String,
        iconAudit: Boolean,
        wechatLoginId: String?,
        qqLoginId: String?
    ): Flow<Token> {
        return request {
            // The map is mutable so that optional keys can be added below; "device" holds a new
            // mutable copy of the metadata map.
            val map = mutableMapOf(
                "name" to name,
                "icon" to icon,
                "register_id" to registerId,
                "device" to MetaUtil.getMeta().toMutableMap()
            )
            // When iconAudit is false, "icon_audit" is left out entirely rather than sent with
            // another value.
            if (iconAudit) {
                map["icon_audit"] = "pending"
            }
            // A null id leaves its key out; when both ids are given, both keys are sent.
            wechatLoginId?.let {
                map["wechat_login_id"] = wechatLoginId
            }
            qqLoginId?.let {
                map["qq_login_id"] = qqLoginId
            }
            emit(apiService.register(App.deviceID, map.toRequestBody()))
        }.flow
    }

}
