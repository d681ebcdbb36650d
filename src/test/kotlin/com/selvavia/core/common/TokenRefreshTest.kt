/*
 * Runs a token refresh end to end against the shared backend. It registers a fresh account through
 * the SMS-code steps and stores that account's token with an access value the server rejects. It
 * then makes an authenticated call and checks two things: the profile still comes back, and the
 * stored token now holds a new access value and a new refresh value. The class setup must point
 * the app at the backend before api makes any call.
 */
package com.selvavia.core.common

import backend.BackendServer
import com.selvavia.shell.useSharedBackend
import com.lg.common.utils.SPUtils
import com.selvavia.core.common.utils.toRequestBody
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.data.RegisterId
import com.lg.common.utils.GsonUtils
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 38: a call answered 401001 refreshes the token through TokenRepository and is sent again. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    /**
     * Taken from the application's Hilt singleton graph rather than built here, so its calls go
     * through whatever the app wires around the service.
     */
    private val api = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
        SingletonEntryPoint::class.java).apiService()

    @Test
    fun aStaleAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // a new account (step 1..3), its token stored with an access value the server does not know
        val mobile = "13900000038"
        // The SMS step's value is the login id the verify step needs; the code itself is read from
        // the backend's record for this mobile number.
        val loginId = api.sendSMSCode("", mapOf("mobile" to mobile).toRequestBody()).value
        val registerId = GsonUtils.fromJson(api.verifySMSCode("", mapOf("login_id" to loginId, "mobile" to mobile,
            "code" to BackendServer.shared().smsCode(mobile)).toRequestBody()).string(), RegisterId::class.java)!!.value
        val token = api.register("", mapOf("register_id" to registerId, "name" to "t-core 38").toRequestBody())
        // Only the access value is replaced, so the refresh token stays usable; blockingGet waits
        // for the save before the call below.
        TokenRepository.saveSingle(token.copy(accessToken = token.accessToken.copy(value = "stale"))).blockingGet()

        // The profile can arrive only after the rejected access value has been refreshed and the
        // call sent again.
        val profile = api.validateToken().blockingGet()

        assertEquals(mobile, profile.mobile)
        val fresh = TokenRepository.token!!
        assertNotEquals("stale", fresh.accessToken.value)
        // The refresh value is rotated too, so the old one must not remain in TokenRepository.
        assertNotEquals(token.refreshToken.value, fresh.refreshToken.value)
        // The new token must also reach the persisted "token" preference, not only the in-memory
        // copy.
        assertTrue(SPUtils.getString("token").contains(fresh.accessToken.value))
    }
}
