package com.selvavia.shell.gamedetail

import com.selvavia.core.di.AppModule
import com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13: the gift pack page lists the packs, the user receives a code, the list then shows it. */
@RunWith(RobolectricTestRunner::class)
class GameGiftPackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = LoggedIn.backend()
    }

    @Test
    fun listPacksAndReceiveACode() {
        LoggedIn.login()
        val model = GameGiftPackViewModel(
            GameDetailRepository(LoggedIn.api(), AppModule.provideAppDataBase().gameCommentDraftDao()))
        model.source = "test"
        model.loadGiftPackInfo("lb1", null)
        val packs = LoggedIn.waitFor("gift packs") { model.giftPacks.value }
        val open = packs.first { it.id == "gp1" }
        assertTrue(GiftPackStatus.from(open) is GiftPackEffect)
        assertFalse(GiftPackStatus.from(packs.first { it.id == "gp2" }).isClickable())

        model.receiveCode("lb1", open, null)
        val (id, code) = LoggedIn.waitFor("code received") { model.receiveSuccessfully.value }.peekContent()
        assertEquals("gp1", id)
        model.refreshGiftPacks("lb1")
        LoggedIn.waitFor("list shows the code") {
            model.giftPacks.value?.first { it.id == "gp1" }?.takeIf { it.me.isReceive && it.code == code }
        }
    }
}
