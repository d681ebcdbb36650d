/*
 * Checks that a package file left in external storage is found by the clean page's scan and
 * removed after the user selects it. The test grants storage permissions, writes a 4096-byte file
 * under Download, and opens the page. It then starts the scan and waits for the package group and
 * its total size. Next it ticks the group through the row's binding and taps the same page's
 * btn_scan to clean. Finally it checks that the file no longer exists.
 */
package com.selvavia.shell.apkclean

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.selvavia.shell.OwnBackend
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemCleanTitleBinding
import com.selvavia.shell.open
import com.selvavia.shell.tap
import com.selvavia.shell.texts
import com.selvavia.shell.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 31: the scan finds a package file left in storage; the user selects it and cleans it away. */
@RunWith(RobolectricTestRunner::class)
class CleanTest {
    private val backend = OwnBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aFoundPackageFileIsSelectedAndDeleted() {
        // Without these grants the page has no permission to read or delete files in external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/old-game.apk")
        apk.parentFile!!.mkdirs()
        // With 4096 bytes of content, the scan reports a size of 4096 / 1024 = 4.0KB.
        apk.writeBytes(ByteArray(4096) { 1 })

        val page = open("intent_clean_apk")
        page.tap(R.id.clean_btn)
        val group = "安装包"
        // Both the group's name and its total "共 4.0KB" must be shown before the row is selected.
        waitFor("package files found") { page.texts().takeIf { group in it && "共 4.0KB" in it } }
        // the user ticks the package files' group
        var row: View = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, group, View.FIND_VIEWS_WITH_TEXT) }
            .first { (it as TextView).text == group } // the page title (安装包清理) holds the word too
        // The row's root view holds an ItemCleanTitleBinding as its tag, so the loop climbs from
        // the matched text view through its parents until it reaches that root.
        while (row.tag !is ItemCleanTitleBinding) row = row.parent as View
        // performClick returns true only when a click listener ran, so the assertion proves that
        // llResult reacts to the tap.
        assertTrue((row.tag as ItemCleanTitleBinding).llResult.performClick())
        page.tap(R.id.btn_scan)
        // Waiting for the clean_complete text keeps the file check below from running before
        // cleaning has finished.
        waitFor("cleaned") { page.texts().takeIf { page.getString(R.string.clean_complete) in it } }
        assertFalse(apk.exists())
    }
}
