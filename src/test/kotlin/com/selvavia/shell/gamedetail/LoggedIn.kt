package com.selvavia.shell.gamedetail

import android.widget.TextView
import android.view.ViewGroup
import android.view.View
import android.os.Looper
import backend.BackendServer
import com.selvavia.App
import com.selvavia.shell.useSharedBackend
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.withProfile
import com.selvavia.core.widget.ProgressView
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.data.Profile
import com.selvavia.shell.data.Token
import com.selvavia.shell.login.datasource.SMSCodeRemoteDataSource
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test side: the backend stand-in, and the known account logged in as the SMS login screen does it. */
object LoggedIn {
    private const val MOBILE = "13800000000"

    fun backend() {
        useSharedBackend()
    }

    fun api() = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()

    /** The backend sends one SMS code a minute: the token it gave stays for the later tests of this run. */
    private var token: Token? = null

    fun login(): Profile = runBlocking {
        val token = token ?: SMSCodeRemoteDataSource(api()).run {
            val id = sendSMSCode(MOBILE, null, null).first()
            verifySMSCode(MOBILE, id.value, BackendServer.shared().smsCode(MOBILE), null, null).first() as Token
        }.also { token = it }
        TokenRepository.save(token).withProfile(true).first()
    }

    /** Polls [get] for 10 s, the main looper running along. */
    /** Every text under [v], shown or not. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ProgressView -> listOfNotNull(v.text) // a game card's download button
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached in 10 s: $what")
    }
}
