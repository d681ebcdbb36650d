package com.selvavia.shell.certification

import android.widget.TextView
import com.gallavex.log.utlis.PersonalCertificationAESUtils
import com.network.ApiService
import com.selvavia.core.common.log.ILoggerAdapter
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.type
import com.selvavia.shell.waitFor
import com.welmerel.certification.PersonalCertificationRepository
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.LinkedBlockingQueue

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
        // Typing into the form before the button shows 开始认证 could hit a form that is not ready
        // yet.
        waitFor("form") { page.findViewById<TextView>(R.id.btnCertificate)?.takeIf { it.text == "开始认证" } }
        page.type(R.id.etName, "张三")
        page.type(R.id.etId, "11010519491231002X")
        page.tap(R.id.btnCertificate)
        waitFor("certified") { page.findViewById<TextView>(R.id.tvInfoHttp)!!.text.toString().takeIf { it == "您已完成实名认证" } }
    }

    /** A rejected certification logs verification_fail with the typed name and ID number encrypted, never in plain text. */
    @Test
    fun aFailedCertificationLogsNoPlainNameOrIdNumber() {
        // Log events may be added from another thread, so a blocking queue holds them; poll
        // returns null while the queue is empty, and waitFor keeps waiting.
        val events = LinkedBlockingQueue<JSONObject>()
        // The adapter is registered before the tap, so the failure event cannot be logged before
        // anything listens for it.
        LogUtils.registerAdapter(object : ILoggerAdapter {
            override fun adjustContentAndLog(json: JSONObject) { if (json.optString("event") == "verification_fail") events.add(json) }
        })
        backend.signIn()
        val page = open("intent_personal_certification")
        waitFor("form") { page.findViewById<TextView>(R.id.btnCertificate)?.takeIf { it.text == "开始认证" } }
        page.type(R.id.etName, "张三")
        page.type(R.id.etId, "110105194913310020") // month 13: 18 digits, which the backend rejects
        page.tap(R.id.btnCertificate)
        val event = waitFor("verification_fail") { events.poll() }
        // The test encrypts the same input again and expects the same text, so it holds only while
        // encrypt gives the same output for the same input.
        assertEquals(PersonalCertificationAESUtils.encrypt("张三"), event.getString("name"))
        assertEquals(PersonalCertificationAESUtils.encrypt("110105194913310020"), event.getString("id_number"))
    }

    /** In a game, a user with no certification on record (the server's 404001) gets an empty card, not an error. */
    @Test
    fun theGameSideReadsNoCertificationAsAnEmptyCard() {
        val api = Retrofit.Builder().baseUrl(backend.server.url()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService::class.java)
        val card = PersonalCertificationRepository(RuntimeEnvironment.getApplication(), api)
            .getCertification("device-1", "", "2.7.1", "test").blockingGet()
        assertEquals("", card.id)
    }
}
