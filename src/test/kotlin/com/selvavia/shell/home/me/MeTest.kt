package com.selvavia.shell.home.me

import android.widget.TextView
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
import com.selvavia.shell.touch
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 26: the "Me" tab asks a guest to log in, leads to the login screen (a tap on an entry reaches that entry), and shows the user's nickname once signed in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestIsAskedToLogInAndThenSeesTheirNickname() {
        // the home screen's "me" tab, here in the shared screen host
        val host = open("intent_settings")
        host.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, MeFragment()).commitNow()
        val nickname = host.findViewById<TextView>(R.id.tv_nickname)!!
        waitFor("guest shown") { nickname.takeIf { it.text == host.getString(R.string.no_nickname) } }
        host.touch(R.id.cl_login_or_edit)
        assertEquals("intent_login", shadowOf(host).nextStartedActivity.getStringExtra("intent_type"))
        host.touch(R.id.tv_real_name_authentication)
        assertEquals("intent_personal_certification", shadowOf(host).nextStartedActivity.getStringExtra("intent_type"))

        backend.signIn()
        waitFor("nickname shown") { nickname.takeIf { it.text.isNotEmpty() && it.text != host.getString(R.string.no_nickname) } }
        assertEquals(host.getString(R.string.no_signature), host.findViewById<TextView>(R.id.tv_signature)!!.text.toString())
    }
}
