package com.selvavia.core.common.va

import android.Manifest
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.ApkStatus
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.packageName
import com.selvavia.shell.R
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.deviceOnline
import com.selvavia.shell.putInGameSpace
import com.selvavia.shell.startProcessLifecycle
import com.selvavia.shell.tap
import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A game-space game that closes within 5 s of its start brings the app back asking for feedback for it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAfterQuickExitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            useSharedBackend()
        }
    }

    @Test
    fun theScreenThatComesBackAsksForFeedbackForTheGame() {
        startProcessLifecycle()
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        App.setGid("device-28") // the id MetaUtil.getGid leaves (the device-id service is not reachable here)
        deviceOnline()
        // g4 is in the game space and the download list, as its download left it (storage allowed, the plugin 2.0 installed)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.selvavia.shell.addon"; versionName = "2.0" })
        val game = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService().getGameDetail("g4").blockingFirst()
        putInGameSpace(game, game.toDownloadEntity().apply { status = ApkStatus.DOWNLOADED })

        // 打开 on its detail page: the loading screen starts the game
        IntentUtils.toGameDetail(app, "g4")
        val detail = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor("detail page") { detail.get().findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it.isNotEmpty() } }
        detail.get().tap(R.id.rl_download_container)
        val started = waitFor("loading screen") { shadowOf(app).nextStartedActivity }
        detail.pause()
        val loading = Robolectric.buildActivity(CommonActivity::class.java, started).setup()
        detail.stop()
        waitFor("game started") { loading.get().takeIf { it.isFinishing } }
        loading.pause().stop().destroy()

        // the game is in front two seconds (the app in the background), closes, and the detail page comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.start().resume()
        val dialog = waitFor("feedback dialog") { detail.get().supportFragmentManager.findFragmentByTag("FeedbackDialogFragment") as DialogFragment? }
        val window = dialog.requireDialog()
        assertEquals(game.fullName, window.findViewById<TextView>(R.id.gameNameTv)!!.text.toString())
        window.findViewById<EditText>(R.id.feedbackEt)!!.setText("closes right after it starts")
        window.findViewById<android.view.View>(R.id.submitTv)!!.performClick()
        waitFor("acknowledgement") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "已收到您的反馈" } }
    }
}
