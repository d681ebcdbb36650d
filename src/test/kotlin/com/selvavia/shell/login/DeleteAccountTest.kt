package com.selvavia.shell.login

import android.widget.CheckBox
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.type
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 25: the signed-in user agrees to the terms, confirms with the SMS code, skips the feedback and the account is cancelled. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAccountIsCancelledAfterTheCodeIsConfirmed() {
        backend.signIn()
        val page = open("intent_delete_account")
        waitFor("terms") { page.findViewById<CheckBox>(R.id.cb_agree) }.isChecked = true
        page.tap(R.id.btnConfirm)
        page.tap(R.id.tv_send_code)
        page.type(R.id.et_code, waitFor("code sent") { backend.server.smsCode("13800000000") })
        page.tap(R.id.btn_next_step)
        page.tap(R.id.tv_skip_feedback)
        waitFor("finished") { page.takeIf { it.isFinishing } }
        val told = page.getString(R.string.cancellation_application_has_been_submitted)
        waitFor("told") { ShadowToast.getTextOfLatestToast()?.takeIf { it == told } }
    }
}
