package com.session.installer.ui

import android.app.Activity
import com.selvavia.shell.ScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user allows installs from this app in the settings screen; back from it, the waiting install step goes on. */
@RunWith(RobolectricTestRunner::class)
class UnknownSourcePermissionTest : ScreenTest() {

    @Test
    fun allowingInstallsInSettingsRunsTheWaitingStep() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        var allowed = false
        RequestUnKnownSourcePermissionActivity.show(app, { allowed = true }, {})
        val screen = Robolectric.buildActivity(RequestUnKnownSourcePermissionActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val settings = shadowOf(screen).nextStartedActivityForResult
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The settings screen gives no result of its own, so it comes back cancelled.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(allowed)
    }
}
