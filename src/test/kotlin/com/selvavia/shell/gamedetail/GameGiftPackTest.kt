/*
 * Robolectric tests for the gift pack flow. The first test logs in, opens pack lb1, waits until
 * both named packs show, taps receive on one, and compares the code shown in its row with the
 * clipboard. It then opens the feedback page from the page's entry and checks the page's four
 * problem labels. The second test registers a provider for the downloads authority, opens the
 * feedback page directly, and returns a picked downloads document to it. It then checks that the
 * page stays open with its image view shown.
 */
package com.selvavia.shell.gamedetail

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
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

/** Job 13: the gift pack page lists the packs; the user taps receive on an open one and gets its code; its feedback entry opens the feedback page. */
@RunWith(RobolectricTestRunner::class)
class GameGiftPackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = LoggedIn.backend()
    }

    @Test
    fun listPacksAndReceiveACode() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        // Login comes before the page opens; LoggedIn keeps the token it got, so later tests in
        // the same run reuse it.
        LoggedIn.login()
        IntentUtils.toGameGiftPack(app, "lb1", null, "test")
        val page = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_gift_pack)!!
        // Searches only the RecyclerView's current children, so a row that is not laid out yet
        // gives null and the caller keeps polling.
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in LoggedIn.texts(it) }
        // Returns the first pack's row only once the second pack's row is also present, so both
        // packs must be listed.
        val open = LoggedIn.waitFor("gift packs listed") { row("新手礼包")?.takeIf { row("节日礼包") != null } }

        open.findViewById<View>(R.id.tv_receive)!!.performClick()
        // Polls the row's texts until one contains the code prefix.
        val shown = LoggedIn.waitFor("code shown") { LoggedIn.texts(row("新手礼包")!!).firstOrNull { "STAR-" in it } }
        // the code is shown in the row and copied for the user
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The row text only has to end with the copied code, so a label before the code is
        // allowed; the copied text itself must start with the prefix.
        assertTrue("$shown / $copied", copied.startsWith("STAR-") && shown.endsWith(copied))

        // the report-a-problem entry opens the feedback page, whose four problems read apart
        page.findViewById<TextView>(R.id.tv_feedback)!!.run { assertEquals("问题反馈", text.toString()); performClick() }
        // The feedback entry's intent is taken the same way as the first page's and built as a new
        // CommonActivity.
        val feedback = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val problems = listOf(R.id.cb_problem1, R.id.cb_problem2, R.id.cb_problem3, R.id.cb_problem4)
            .map { feedback.findViewById<TextView>(it)!!.text.toString() }
        // Blanks are dropped and the rest made a set, so the size is 4 only if all four labels are
        // non-blank and differ.
        assertEquals(problems.toString(), 4, problems.filter { it.isNotBlank() }.toSet().size)
    }

    /** The screenshot is picked from Downloads, whose document ids read "msf:<n>" since Android 10: the page stays open. */
    @Test
    fun pickAScreenshotFromDownloads() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        // The platform's document-URI check looks up a provider that answers PROVIDER_INTERFACE
        // for the URI's authority, so the next lines register one; without it, the returned URI
        // would not count as a document.
        val downloads = "com.android.providers.downloads.documents"
        val provider = ProviderInfo().apply { authority = downloads; packageName = "com.android.providers.downloads"; name = "DownloadStorageProvider" }
        shadowOf(app.packageManager).run {
            addOrUpdateProvider(provider)
            addIntentFilterForProvider(ComponentName(provider.packageName, provider.name), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        }
        // An empty list and null open the feedback page with no preset items.
        IntentUtils.toGiftPackFeedback(app, arrayListOf(), null)
        val feedback = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        feedback.findViewById<View>(R.id.iv_image)!!.performClick()
        // Answers the picker intent the page started with RESULT_OK and the document URI with id
        // "msf:31".
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildDocumentUri(downloads, "msf:31")))
        // Both must hold: the image view is still shown and the activity has not begun finishing.
        assertTrue(feedback.findViewById<View>(R.id.iv_image)!!.isShown && !feedback.isFinishing)
    }
}
