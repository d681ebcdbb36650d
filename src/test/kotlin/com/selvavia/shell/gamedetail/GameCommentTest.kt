package com.selvavia.shell.gamedetail

import com.selvavia.core.di.AppModule
import com.selvavia.shell.gamedetail.data.GameCommentReplyItem
import com.selvavia.shell.gamedetail.data.GameDetailCommentItem
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: a logged-in user writes a comment, reads it back, replies to it in the comment detail. */
@RunWith(RobolectricTestRunner::class)
class GameCommentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = LoggedIn.backend()
    }

    @Test
    fun writeCommentReadItBackAndReply() {
        val profile = LoggedIn.login()
        val repository = GameDetailRepository(LoggedIn.api(), AppModule.provideAppDataBase().gameCommentDraftDao())
        val game = repository.loadGameDetailData("g2").blockingLast()

        val writing = GameCommentViewModel(repository)
        writing.initGame(game)
        writing.doSubmit(4, "赛道很多，手感不错。")
        val posted = LoggedIn.waitFor("comment posted") { writing.commentSuccessfully.value }.peekContent()
        assertEquals("赛道很多，手感不错。",
            repository.loadGameMyComment(profile.id, "g2").blockingGet().comment!!.content)

        val detail = GameCommentDetailViewModel(repository, RuntimeEnvironment.getApplication())
        detail.setProfile(profile)
        detail.initData(posted, game)
        LoggedIn.waitFor("comment detail") { detail.itemListLiveData.value?.takeIf { it.isNotEmpty() } }
        detail.sendReplyAfterLoadAllReply("谢谢支持")
        assertEquals(true, LoggedIn.waitFor("reply sent") { detail.sendResultEvent.value }.peekContent())

        // the detail opened again shows the comment, then the reply the backend now holds
        val reopened = GameCommentDetailViewModel(repository, RuntimeEnvironment.getApplication())
        reopened.setProfile(profile)
        reopened.initData(posted, game)
        val items = LoggedIn.waitFor("replies") { reopened.itemListLiveData.value?.takeIf { it.size == 2 } }
        assertEquals(posted.id, (items[0] as GameDetailCommentItem).comment!!.id)
        assertEquals("谢谢支持", (items[1] as GameCommentReplyItem).reply!!.content)
    }
}
