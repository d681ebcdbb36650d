package com.selvavia.shell.gamedetail

import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.AppModule
import com.selvavia.shell.main.CommonActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: a logged-in user writes a first comment, reads it back, replies to it in the comment detail, deletes it. */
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

        assertNull(repository.loadGameMyComment(profile.id, "g2").blockingGet().comment) // none yet: the tab offers a first one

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

        // the comment detail page, opened as the detail page opens it, shows the comment and then the reply
        val page = Robolectric.buildActivity(CommonActivity::class.java, IntentUtils.getGameCommentDetailIntent(
            RuntimeEnvironment.getApplication(), Triple(posted, game, false))).setup().get()
        val shown = LoggedIn.waitFor("reply shown") { LoggedIn.texts(page.window.decorView).takeIf { "谢谢支持" in it } }
        assertTrue(shown.indexOf("赛道很多，手感不错。") in 0 until shown.indexOf("谢谢支持"))

        // deleted from the comment tab, it leaves the tab
        val tab = GameDetailCommentViewModel(repository).apply { loadComments(game) }
        LoggedIn.waitFor("comment tab") { tab.comments.value }
        tab.deleteComment(posted)
        LoggedIn.waitFor("comment deleted") { tab.myCommentRemoveEvent.value }
        assertTrue(tab.comments.value!!.none { it.comment?.id == posted.id })
    }
}
