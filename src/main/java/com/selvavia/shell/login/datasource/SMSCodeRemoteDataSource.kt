/*
 * Sends and verifies SMS login codes through ApiService. Each method wraps one call in a `request`
 * block and returns its flow. Form fields go into a map with the device id from App. Verification
 * picks its result type at runtime, so callers get Flow<Any> holding either a RegisterId or a
 * Token.
 */
package com.selvavia.shell.login.datasource

import com.selvavia.App
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.LoginId
import com.selvavia.shell.data.RegisterId
import com.selvavia.shell.data.Token
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.log.meta.MetaUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SMSCodeRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : SMSCodeDataSource {
    override suspend fun sendSMSCode(
        mobile: String, wechatLoginId: String?, qqLoginId: String?
    ): Flow<LoginId> {
        return request {
            // Seeded with mobile only, so this map is a MutableMap<String, String>. The optional
            // ids below are added only when non-null, so an absent id is left out rather than sent
            // as null.
            val map = mutableMapOf(
                "mobile" to mobile,
            )
            if (wechatLoginId != null) {
                map["wechat_login_id"] = wechatLoginId
            }
            if (qqLoginId != null) {
                map["qq_login_id"] = qqLoginId
            }
            emit(
                apiService.sendSMSCode(
                    App.getDeviceID(),
                    map.toRequestBody()
                )
            )
        }.flow
    }

    override suspend fun verifySMSCode(
        mobile: String, loginId: String, code: String,
        wechatLoginId: String?, qqLoginId: String?
    ): Flow<Any> {
        return request {
            // The nested device metadata map makes this map's value type Any, unlike the
            // String-only map in sendSMSCode.
            val map = mutableMapOf(
                "mobile" to mobile,
                "login_id" to loginId,
                "code" to code,
                "device" to MetaUtil.getMeta().toMutableMap()
            )
            if (wechatLoginId != null) {
                map["wechat_login_id"] = wechatLoginId
            }
            if (qqLoginId != null) {
                map["qq_login_id"] = qqLoginId
            }
            // Reading the raw body as a string lets it be checked before choosing which class to
            // parse it into.
            val response = apiService.verifySMSCode(
                App.getDeviceID(),
                map.toRequestBody()
            ).string()
            // The response carries a register id for new users, otherwise a token
            emit(if (GsonUtils.fromJson(response, Map::class.java)!!.containsKey("register_id")) {
                GsonUtils.fromJson(response, RegisterId::class.java)!!
            } else {
                GsonUtils.fromJson(response, Token::class.java)!!
            })
        }.flow
    }
}
