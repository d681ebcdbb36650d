/*
 * Runs the settings and about screens against an OwnBackend. It checks that about shows the
 * installed version, finds the newer one the server offers, and opens the update dialog with its
 * description when the update line is tapped. JUnit makes a new test instance for each test, so
 * each test gets its own backend, which stop() shuts down afterwards.
 */
package com.selvavia.shell.settings

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 27 and 28: settings -> about checks for an update; the newer version the server offers is prompted. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun settingsLeadToAboutWhichFindsTheNewVersion() {
        val settings = open("intent_settings")
        settings.tap(R.id.aboutContainer)
        // Tapping the about row only records a started activity here; the test checks its
        // intent_type extra and then opens the about screen on its own.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals("intent_about", next.getStringExtra("intent_type"))
        val about = open("intent_about")
        assertTrue(about.findViewById<TextView>(R.id.versionTv)!!.text.contains("2.7.1"))
        // Builds the expected text from the app's own format string with 2.8.0, so the check does
        // not depend on the wording.
        val found = about.getString(R.string.find_new_version, "2.8.0")
        waitFor("update found") { about.findViewById<TextView>(R.id.updateTv)!!.text.toString().takeIf { it == found } }
    }

    @Test
    fun theUpdatePromptShowsWhatTheNewVersionBrings() {
        val about = open("intent_about")
        waitFor("update found") { about.findViewById<TextView>(R.id.updateTv)!!.text.toString().takeIf { it.contains("2.8.0") } }
        about.tap(R.id.updateTv)
        val dialog = waitFor("update dialog") { about.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") as DialogFragment? }
        waitFor("update content") { dialog.dialog?.findViewById<TextView>(R.id.desTv)?.text?.toString()?.takeIf { it == "体验优化" } }
    }
}
