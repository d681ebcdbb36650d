package com.selvavia.shell.login

import android.app.Activity
import android.widget.CheckBox
import com.selvavia.core.common.TokenRepository
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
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
    private val backend = OwnBackend()
    private val mobile = "13800000000"

    @After
    fun stop() = backend.stop()

    private fun askCode(): Activity = open("intent_login").apply {
        type(R.id.etMobile, mobile)
        tap(R.id.tvSendSMSCode)
        waitFor("SMS code sent") { backend.server.smsCode(mobile) }
        findViewById<CheckBox>(R.id.cbProtocol)!!.isChecked = true
    }

    @Test
    fun theKnownAccountSignsInWithTheCodeTheServerSent() {
        val login = askCode()
        login.type(R.id.etSMSCode, backend.server.smsCode(mobile))
        login.tap(R.id.btnConfirm)
        waitFor("login screen closed") { login.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(TokenRepository.getLocalToken().isNotEmpty())
    }

    @Test
    fun aWrongCodeIsRefusedWith403005AndTheUserIsTold() {
        val login = askCode()
        val wrong = ((backend.server.smsCode(mobile).toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        login.type(R.id.etSMSCode, wrong)
        login.tap(R.id.btnConfirm)
        val shown = login.getString(R.string.login_error_verify_code)
        waitFor("toast $shown") { ShadowToast.getTextOfLatestToast()?.takeIf { it == shown } }
        assertTrue(login.findViewById<android.view.View>(R.id.ivClear)!!.isShown)
        assertFalse(login.isFinishing)
        assertEquals("", TokenRepository.getLocalToken())
    }
}
