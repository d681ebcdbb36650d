package com.selvavia.shell.login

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

/** Job 24: the signed-in user moves the account to a new mobile, confirmed by the code sent there, and then signs in with it. */
@RunWith(RobolectricTestRunner::class)
class EditMobileTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAccountMovesToTheNewMobile() {
        backend.signIn()
        val page = open("edit_mobile")
        val mobile = "13900000001"
        page.type(R.id.etMobile, mobile)
        page.tap(R.id.tvSendSMSCode)
        page.type(R.id.etSMSCode, waitFor("code sent") { backend.server.smsCode(mobile) })
        page.tap(R.id.btnConfirm)
        waitFor("changed") { page.takeIf { it.isFinishing } }
        waitFor("told") { ShadowToast.getTextOfLatestToast()?.takeIf { it == page.getString(R.string.edit_mobile_change_mobile_success) } }
        backend.signIn(mobile) // a known account: the login screen closes without registering
    }
}
