/*
 * Sends the restart broadcast for one package name, idles the main looper so the receiver can run,
 * and takes the next activity the application started. The test then resolves that intent through
 * the package manager against the manifest, which must name LauncherGameActivity.
 */
package com.belrofen.sdk.receiver

import android.os.Looper
import com.belrofen.sdk.activity.LauncherGameActivity
import com.belrofen.sdk.utils.VirtualAppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 19: the in-game menu's restart reaches RestartAppReceiver, whose launch the device resolves to the sdk's LauncherGameActivity. */
@RunWith(RobolectricTestRunner::class)
class RestartGameTest {

    @Test
    fun theRestartOfAGameStartsAnActivityOfTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        VirtualAppUtils.sendRestartBroadcast("org.example.racer")
        // The broadcast reaches the receiver only once the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle()
        val launch = shadowOf(app).nextStartedActivity
        // resolveActivity returns null if no manifest activity matches, and then the name compared
        // is null.
        assertEquals(LauncherGameActivity::class.java.name, app.packageManager.resolveActivity(launch, 0)?.activityInfo?.name)
    }
}
