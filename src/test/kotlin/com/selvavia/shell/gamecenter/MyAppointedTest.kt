package com.selvavia.shell.gamecenter

import com.lg.common.utils.SPUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.main.CommonActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.selvavia.App
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.di.AppModule
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.gamedetail.GameDetailRepository
import com.selvavia.shell.gamedetail.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the user reserves a game by SMS from its detail; my reservations then list it as reserved. */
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
        val game = GameDetailRepository(api, AppModule.provideAppDataBase().gameCommentDraftDao())
            .loadGameDetailData("g3").blockingLast()

        var reserved = false
        GameInfoRepository.setGameAppointed(game, "13800000000", "sms", { reserved = true }, { throw AssertionError(it) })
        LoggedIn.waitFor("reserved") { reserved.takeIf { it } }
        assertEquals("13800000000", SPUtils.getString("last_reserved_mobile"))
        assertTrue(GameInfoRepository.isGameAppointed("g3"))
        assertTrue("g3" in api.getAppointedGameIdList(App.getDeviceID()).blockingGet())

        // my reservations, opened as the Me page opens it, list the game; its card's button knows it reserved
        IntentUtils.toMyAppointedPage(App.app)
        val page = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(App.app).nextStartedActivity).setup().get()
        LoggedIn.waitFor("my reservations") { LoggedIn.texts(page.window.decorView).takeIf { "像素农场" in it && "已预约" in it } }
    }
}
