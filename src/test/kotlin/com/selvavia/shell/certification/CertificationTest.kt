package com.selvavia.shell.certification

import android.widget.TextView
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

/** Job 21: the signed-in user enters name and ID card number and is told the real-name certification is done. */
@RunWith(RobolectricTestRunner::class)
class CertificationTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aValidIdCardIsCertified() {
        backend.signIn()
        val page = open("intent_personal_certification")
        waitFor("form") { page.findViewById<TextView>(R.id.btnCertificate)?.takeIf { it.text == "开始认证" } }
        page.type(R.id.etName, "张三")
        page.type(R.id.etId, "11010519491231002X")
        page.tap(R.id.btnCertificate)
        waitFor("certified") { page.findViewById<TextView>(R.id.tvInfoHttp)!!.text.toString().takeIf { it == "您已完成实名认证" } }
    }
}
