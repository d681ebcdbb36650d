/*
 * Robolectric test of profile editing on its own backend. It signs in, opens the change-profile
 * screen, and waits for the loaded nickname. It then types a new nickname and introduction, and
 * saves with the toolbar action. A second, newly opened screen must show both values.
 */
package com.selvavia.shell.login

import android.widget.EditText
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

/** Job 23: the signed-in user changes nickname and introduction; the profile screen shows them when opened again. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    /**
     * Reads an EditText's current text; the !! fails if the screen has no view with that id.
     */
    private fun shown(activity: android.app.Activity, id: Int) = activity.findViewById<EditText>(id)!!.text.toString()

    @Test
    fun aChangedNicknameIsSavedAndShownAgain() {
        backend.signIn()
        val profile = open("intent_change_profile")
        // Typing waits until the loaded nickname appears, so values that arrive later do not
        // replace the typed ones.
        waitFor("profile shown") { shown(profile, R.id.etNickname).takeIf { it.isNotEmpty() } }
        profile.type(R.id.etNickname, "新昵称")
        profile.type(R.id.etIntroduce, "喜欢拼图")
        profile.tap(R.id.defaultToolbarOption)
        waitFor("saved and closed") { profile.takeIf { it.isFinishing } }

        // A new activity, so the values it shows have to come from what was saved and not from the
        // first screen's fields.
        val again = open("intent_change_profile")
        waitFor("new profile shown") { again.takeIf { shown(it, R.id.etNickname) == "新昵称" && shown(it, R.id.etIntroduce) == "喜欢拼图" } }
    }
}
