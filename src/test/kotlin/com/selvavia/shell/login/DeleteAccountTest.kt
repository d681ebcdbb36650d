package com.selvavia.shell.login

import android.widget.CheckBox
import android.widget.TextView
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.home.me.MeFragment
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.touch
import com.selvavia.shell.type
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 25: from account security the signed-in user agrees to the terms, confirms with the SMS code and skips the feedback; the app then shows a guest. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theCancelledAccountIsSignedOut() {
        backend.signIn()
        val security = open("intent_account_security")
        security.touch(R.id.v_delete_account)
        val request = shadowOf(security).nextStartedActivityForResult
        val page = open(request.intent)
        waitFor("terms") { page.findViewById<CheckBox>(R.id.cb_agree) }.isChecked = true
        page.tap(R.id.btnConfirm)
        page.tap(R.id.tv_send_code)
        // the login's 6-digit code stays on record until the cancellation's 4-digit one comes
        page.type(R.id.et_code, waitFor("code sent") { backend.server.smsCode("13800000000")?.takeIf { it.length == 4 } })
        page.tap(R.id.btn_next_step)
        page.tap(R.id.tv_skip_feedback)
        waitFor("finished") { page.takeIf { it.isFinishing } }
        shadowOf(security).receiveResult(request.intent, shadowOf(page).resultCode, null)
        waitFor("account security closed") { security.takeIf { it.isFinishing } }

        val host = open("intent_settings")
        host.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, MeFragment()).commitNow()
        waitFor("guest shown") { host.findViewById<TextView>(R.id.tv_nickname)!!.takeIf { it.text == host.getString(R.string.no_nickname) } }
    }
}
