package com.selvavia.shell.gamecenter

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lg.common.utils.SPUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.main.CommonActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.selvavia.App
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.R
import com.selvavia.shell.dialog.GameReservationDialogFragment
import com.selvavia.shell.gamedetail.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 14: the user reserves a game by SMS from its detail page's reservation dialog (one recreated by a rotation closes); my reservations then list it as reserved. */
@RunWith(RobolectricTestRunner::class)
class MyAppointedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = LoggedIn.backend()
    }

    @Test
    fun reserveThenMyReservations() {
        MetaUtil.getGid() // the device id the start obtains once the permissions are granted
        LoggedIn.waitFor("device id") { App.getDeviceID().takeIf { it.isNotEmpty() } }
        val api = LoggedIn.api()

        // the game's detail page, opened as the lists open it: its reserve button opens the reservation dialog
        App.updatePrivacyPolicyStatus(true)
        IntentUtils.toGameDetail(App.app, "g3")
        val controller = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(App.app).nextStartedActivity).setup()
        LoggedIn.waitFor("detail") { controller.get().findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it.isNotEmpty() } }
        controller.get().findViewById<View>(R.id.rl_download_container)!!.performClick()
        LoggedIn.waitFor("reservation dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.reserveTv) != null } }
        // a rotation recreates the dialog without the callback that reserves: it closes rather than take a number it would drop
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(GameReservationDialogFragment::class.java.simpleName))
        val detail = controller.get()
        LoggedIn.waitFor("detail") { detail.findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it.isNotEmpty() } }
        detail.findViewById<View>(R.id.rl_download_container)!!.performClick()
        val dialog = LoggedIn.waitFor("reservation dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<View>(R.id.reserveTv) != null } }
        dialog.findViewById<EditText>(R.id.mobileEt)!!.setText("13800000000")
        dialog.findViewById<TextView>(R.id.reserveTv)!!.run { assertEquals("短信预约", text.toString()); performClick() }
        LoggedIn.waitFor("reserved") { GameInfoRepository.isGameAppointed("g3").takeIf { it } }
        assertEquals("13800000000", SPUtils.getString("last_reserved_mobile"))
        assertTrue("g3" in api.getAppointedGameIdList(App.getDeviceID()).blockingGet())

        // my reservations, opened as the Me page opens it, list the game; its card's button knows it reserved
        IntentUtils.toMyAppointedPage(App.app)
        val page = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(App.app).nextStartedActivity).setup().get()
        LoggedIn.waitFor("my reservations") { LoggedIn.texts(page.window.decorView).takeIf { "像素农场" in it && "已预约" in it } }
    }
}
