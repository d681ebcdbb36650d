package com.selvavia.shell.certification

import android.widget.TextView
import com.network.ApiService
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.type
import com.selvavia.shell.waitFor
import com.welmerel.certification.PersonalCertificationRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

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
