/*
 * Robolectric tests that start the game detail screen from the intent the app's own helper
 * records, then step the main looper until the data loaded for game g2 reaches the views. The
 * first test checks the title, then collapses the app bar, opens the share dialog and reads the
 * copied link off the clipboard. The second loads g2's articles through the repository and binds
 * them with the article adapter in a bare activity. The third moves the pager to page 1, hands its
 * adapter the two tab titles in swapped order, and checks which fragment owns the view at position
 * 1.
 */
package com.selvavia.shell.gamedetail

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.useSharedBackend
import com.google.android.material.appbar.AppBarLayout
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.di.AppModule
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.gamedetail.adapter.GameDetailArticleAdapter
import com.selvavia.shell.gamedetail.fragment.GameDetailDescriptionFragment
import com.selvavia.shell.gamedetail.viewpage.GameDetailPagerAdapter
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 11: a game's detail page, opened as the lists open it, shows the game the backend serves for that id; its share button copies the game's link. */
@RunWith(RobolectricTestRunner::class)
class GameDetailPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once, before any test of this class builds an activity, so all three tests use
            // the same backend setup.
            useSharedBackend()
        }
    }

    @Test
    fun detailPageShowsTheServedGame() {
        // The application object is cast to App so the intent helper below gets the app's own
        // context.
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        // The helper only records the intent under Robolectric, so the next line takes that intent
        // with nextStartedActivity and builds CommonActivity from it.
        IntentUtils.toGameDetail(app, "g2")
        val activity = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // Stays null until the title has non-empty text, because an empty title means the detail
        // has not arrived yet.
        var title: TextView? = null
        // Each of the 200 rounds moves the looper 50 ms and sleeps 50 ms, about 10 s in all; the
        // sleep gives work on other threads time to post its results.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            title = activity.findViewById<TextView>(R.id.tv_title)?.takeIf { it.text.isNotEmpty() }
            if (title != null) break
            Thread.sleep(50)
        }
        // If the title never loads, this fails on a null value and gives no NullPointerException.
        assertEquals("极速赛车", title?.text?.toString())

        // the share button shows once the header has scrolled under the toolbar; copy link puts the game's link on the clipboard
        activity.findViewById<AppBarLayout>(R.id.app_bar)!!.setExpanded(false, false)
        // setExpanded(false, false) collapses the header without animation, and waitFor then polls
        // until the share button is shown before clicking it.
        LoggedIn.waitFor("share button") { activity.findViewById<View>(R.id.cl_share)!!.takeIf { it.isShown } }.performClick()
        // The latest dialog is polled until its copy-link view exists, so a dialog that has not
        // appeared yet does not fail the test.
        val copy = LoggedIn.waitFor("share dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.icon_copy_link) }
        assertTrue("复制链接" in LoggedIn.texts(copy))
        copy.performClick()
        // Both !! fail at once if the click put nothing on the clipboard.
        val link = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // Only the path and id are checked, so any host passes, and the link itself is the failure
        // message.
        assertTrue(link, link.endsWith("/web/game/index.html?id=g2"))
    }

    /** The detail page's article list (its news tab and module) shows each article's brief under its title. */
    @Test
    fun articleListShowsTheBrief() {
        // Asks for page 0 with 20 items; blockingFirst waits for the first emission and returns it
        // as the list.
        val articles = GameDetailRepository(LoggedIn.api(), AppModule.provideAppDataBase().gameCommentDraftDao())
            .loadGameArticles("g2", 0, 20).blockingFirst()
        // A plain Activity is the host, so the adapter is checked without the detail screen around
        // it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // The listener's methods do nothing, because the test only checks what a row binds.
        list.adapter = GameDetailArticleAdapter(false, Fragment(), object : GameDetailArticleAdapter.GameDetailArticleListener {
            override fun loadMore() {}
            override fun navigateToArticleDetailPage(article: Article, sequence: Int, button: String) {}
        }).apply { submitList(articles) }
        // Layout happens on the looper, so the first row's description is polled until it shows
        // the expected brief.
        LoggedIn.waitFor("the brief under the title") {
            list.getChildAt(0)?.findViewById<TextView>(R.id.tv_desc)?.takeIf { it.isShown && it.text.toString() == "三招学会漂移" } }
    }

    /** The detail page's tabs given again in another order show each tab's own page. */
    @Test
    fun reorderedTabsShowTheirOwnPages() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        IntentUtils.toGameDetail(app, "g2")
        val activity = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The title having text is the sign that the detail page has loaded and built its tabs.
        LoggedIn.waitFor("detail") { activity.findViewById<TextView>(R.id.tv_title)?.text?.takeIf { it.isNotEmpty() } }
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        // Switches to page 1 without a smooth scroll, and idle() lets that page be created before
        // the titles are swapped.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        (pager.adapter as GameDetailPagerAdapter).submitList(listOf("评论", "详情"))
        // A ViewPager2's first child is its RecyclerView; the holder at position 1 is a ViewGroup
        // whose first child is the page's fragment view, and findFragment then finds the fragment
        // that owns it.
        val page = LoggedIn.waitFor("page 1") {
            ((pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(1) as? ViewGroup)?.getChildAt(0) }
        assertTrue(FragmentManager.findFragment<Fragment>(page) is GameDetailDescriptionFragment)
    }
}
