package com.selvavia.shell.gamedetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.AppModule
import com.selvavia.core.widget.CustomRatingBar
import com.selvavia.shell.R
import com.selvavia.shell.data.GameComment
import com.selvavia.core.common.TokenRepository
import com.selvavia.shell.gamedetail.adapter.CommentReplyAdapter
import com.selvavia.shell.gamedetail.data.GameCommentDestination
import com.selvavia.shell.gamedetail.data.GameCommentReplyItem
import com.selvavia.shell.main.CommonActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 12: a logged-in user writes a first comment, finds it as their own on the detail page, replies to it in the comment detail, deletes it. */
@RunWith(RobolectricTestRunner::class)
class GameCommentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = LoggedIn.backend()
    }

    /** [id]'s control on [page], checked to show [word], tapped. */
    private fun tap(page: CommonActivity, id: Int, word: String) = page.findViewById<View>(id)!!.let {
        assertTrue(word, it.isShown && word in LoggedIn.texts(it))
        it.performClick()
    }

    @Test
    fun writeCommentReadItBackAndReply() {
        val profile = LoggedIn.login()
        val repository = GameDetailRepository(LoggedIn.api(), AppModule.provideAppDataBase().gameCommentDraftDao())
        val game = repository.loadGameDetailData("g2").blockingLast()
        val app = RuntimeEnvironment.getApplication()

        assertNull(repository.loadGameMyComment(profile.id, "g2").blockingGet().comment) // none yet: the tab offers a first one

        // the write page, opened as the detail page opens it: four stars, the text, its submit button
        val writing = Robolectric.buildActivity(CommonActivity::class.java,
            IntentUtils.getGameCommentIntent(app, GameCommentDestination(game))).setup().get()
        writing.findViewById<CustomRatingBar>(R.id.rating_bar)!!.setProgressWithInvalidate(4)
        writing.findViewById<EditText>(R.id.et_comment)!!.setText("赛道很多，手感不错。")
        tap(writing, R.id.tv_submit, "发布")
        val posted = LoggedIn.waitFor("comment posted") {
            shadowOf(writing).resultIntent?.getParcelableExtra<GameComment>("intent_game_comment") }
        assertEquals("赛道很多，手感不错。",
            repository.loadGameMyComment(profile.id, "g2").blockingGet().comment!!.content)

        // the detail page's comment tab shows it as the user's own; its more button opens the sheet to change or delete it
        IntentUtils.toGameDetail(app, "g2")
        val detail = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        LoggedIn.waitFor("detail") { detail.findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it.isNotEmpty() } }
        detail.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        LoggedIn.waitFor("my comment") { detail.findViewById<View>(R.id.iv_more)?.takeIf { it.isShown } }.performClick()
        LoggedIn.waitFor("edit sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.let(LoggedIn::texts)
            ?.takeIf { it.containsAll(listOf("修改", "删除", "取消")) } }

        // the comment detail page, opened as the detail page opens it, shows the comment; the user replies with its send button
        val page = Robolectric.buildActivity(CommonActivity::class.java, IntentUtils.getGameCommentDetailIntent(
            app, Triple(posted, game, false))).setup().get()
        val list = page.findViewById<View>(R.id.recyclerview)!!
        LoggedIn.waitFor("comment shown") { LoggedIn.texts(list).takeIf { "赛道很多，手感不错。" in it } }
        page.findViewById<EditText>(R.id.et_comment)!!.apply { requestFocus(); setText("谢谢支持") }
        tap(page, R.id.tv_send, "发送")
        val shown = LoggedIn.waitFor("reply shown") { LoggedIn.texts(list).takeIf { "谢谢支持" in it } }
        assertTrue(shown.indexOf("赛道很多，手感不错。") in 0 until shown.indexOf("谢谢支持"))

        // deleted from the comment tab, it leaves the tab
        val tab = GameDetailCommentViewModel(repository).apply { loadComments(game) }
        LoggedIn.waitFor("comment tab") { tab.comments.value }
        tab.deleteComment(posted)
        LoggedIn.waitFor("comment deleted") { tab.myCommentRemoveEvent.value }
        assertTrue(tab.comments.value!!.none { it.comment?.id == posted.id })
    }

    /** A reply row reused for a reply the user has not liked shows it unliked and reports no unlike. */
    @Test
    fun aReusedReplyRowReportsNoUnlike() {
        LoggedIn.login()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TokenRepository.isUserLogin())
        val changes = mutableListOf<Boolean>()
        val adapter = CommentReplyAdapter(object : CommentReplyAdapter.ReplyEventListener {
            override fun onTextEllipseChanged(reply: GameComment.ReplyDetail, ellipse: Boolean) {}
            override fun onReplyLikeChanged(reply: GameComment.ReplyDetail, isLike: Boolean) { changes += isLike }
            override fun onDeleteReply(reply: GameComment.ReplyDetail) {}
            override fun onLogin() {}
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = adapter.onCreateListViewHolder(FrameLayout(host), 4) as CommentReplyAdapter.ItemReplyDetailVH
        row.onBind(GameCommentReplyItem(GameComment.ReplyDetail("r1", content = "好", like = 3, me = GameComment.Me(like = true))), 1)
        val other = GameComment.ReplyDetail("r2", content = "嗯", like = 2)
        row.onBind(GameCommentReplyItem(other), 2)
        assertEquals(emptyList<Boolean>(), changes)
        assertEquals(2, other.like)
    }
}
