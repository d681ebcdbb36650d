/*
 * Recreates the state a failed game-space launch leaves behind, then opens the download center. It
 * checks that the resulting CommonActivity shows the feedback dialog. It also checks that
 * submitting clears the failed-game marker at once, and that the acknowledgement toast appears
 * once the backend answers. Privacy consent and an INSTALLED download record with the marker's id
 * are set first, so the marked game has a matching record. The activity is built from the intent
 * the app asked to start, so it gets the same extras a real launch would.
 */
package com.selvavia.core.common.va

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selvavia.shell.useSharedBackend
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.R
import com.selvavia.shell.main.CommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 36: after a game-space launch fails, the next screen asks for feedback and posts it to the backend. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAfterFailedLaunchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun theNextScreenAsksForFeedbackAndTheSubmitIsAcknowledged() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        DownloadRepository.downloadList.add(DownloadEntity(id = "g-feedback", displayName = "Broken game", status = ApkStatus.INSTALLED))
        VaHelper.launchFailedGameId = "g-feedback" // what VaHelper records when startApp throws

        IntentUtils.toDownloadCenterPage(app, 0, "test")
        val activity = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs posted main-thread work before the fragment lookup, so the dialog is already
        // attached when it is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FeedbackDialogFragment") as DialogFragment
        val window = dialog.requireDialog()
        // the dialog's controls carry their words
        assertEquals(listOf("不再提醒", "提交"), listOf(R.id.dontShowAgainTv, R.id.submitTv).map { window.findViewById<TextView>(it)!!.text.toString() })
        window.findViewById<EditText>(R.id.feedbackEt)!!.setText("crashes while loading")
        assertTrue(window.findViewById<android.view.View>(R.id.submitTv)!!.performClick())
        // The marker is cleared right after the click, before any network reply arrives.
        assertEquals("", VaHelper.launchFailedGameId)

        // The post is asynchronous. Each of up to 200 rounds advances the looper by 50 ms and
        // sleeps 50 ms of real time, about 10 s of wall time in all, so the backend reply and its
        // main-thread toast can land.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (ShadowToast.getTextOfLatestToast() == "已收到您的反馈") return
            Thread.sleep(50)
        }
        // Reached only when no round saw the acknowledgement; the latest toast is included to show
        // what appeared instead.
        throw AssertionError("no acknowledgement; last toast: " + ShadowToast.getTextOfLatestToast())
    }
}
