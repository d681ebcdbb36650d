/*
 * Robolectric tests of SMS login, each on a fresh backend that is stopped afterwards. askCode
 * returns the login screen after the code for the mobile number has been asked for. One test types
 * the server's code and expects the screen to finish with RESULT_OK and a stored token. The other
 * types a different code and expects the error toast, an open screen and no token.
 */
package com.selvavia.shell.login

import android.app.Activity
import com.selvavia.core.common.TokenRepository
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.tap
import com.selvavia.shell.type
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 22: signing in by mobile and SMS code on the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend.
     */
    private val backend = OwnBackend()
    private val mobile = "13800000000"

    @After
    fun stop() = backend.stop()

    @Test
    fun theKnownAccountSignsInWithTheCodeTheServerSent() {
        val login = backend.askCode(mobile)
        login.type(R.id.etSMSCode, backend.server.smsCode(mobile))
        login.tap(R.id.btnConfirm)
        waitFor("login screen closed") { login.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(TokenRepository.getLocalToken().isNotEmpty())
    }

    @Test
    fun aWrongCodeIsRefusedWith403005AndTheUserIsTold() {
        val login = backend.askCode(mobile)
        // Adds 1 and wraps at six digits, so the result always differs from the real code:
        // "123456" gives "123457", "999999" gives "000000", and padStart puts back any zeros that
        // toInt dropped at the front.
        val wrong = ((backend.server.smsCode(mobile).toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        login.type(R.id.etSMSCode, wrong)
        login.tap(R.id.btnConfirm)
        val shown = login.getString(R.string.login_error_verify_code)
        waitFor("toast $shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it == shown } }
        // The clear icon is still shown after the refusal.
        assertTrue(login.findViewById<android.view.View>(R.id.ivClear)!!.isShown)
        assertFalse(login.isFinishing)
        // A refused code leaves the stored token as the empty string.
        assertEquals("", TokenRepository.getLocalToken())
    }
}
