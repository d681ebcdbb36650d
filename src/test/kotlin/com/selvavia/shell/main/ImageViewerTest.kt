/*
 * Checks that the image viewer, opened from a plain 120x80 view with a two-item list and index 1,
 * shows 2/2 in its indicator and that moving the pager to item 0 changes it to 1/2.
 */
package com.selvavia.shell.main

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: the image viewer opens from a thumbnail at the image asked for and counts along as the user pages. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest : ScreenTest() {

    @Test
    fun theViewerOpensAtTheChosenImageAndCountsAlong() {
        // Keeps the backend URL up to the first "v2d5/" and appends files/icon.png, a path that
        // BackendServer answers from its own file map.
        val url = System.getProperty("backend.url").substringBefore("v2d5/") + "files/icon.png"
        val thumb = android.view.View(from).also { from.setContentView(it, android.view.ViewGroup.LayoutParams(120, 80)) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val viewer = started { IntentUtils.toImageViewer(from, thumb, arrayListOf(url, url), 1) }
        val indicator: TextView = viewer.findViewById(R.id.imageIndicatorTv)!!
        assertEquals("2/2", indicator.text.toString())
        viewer.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 0
        assertEquals("1/2", indicator.text.toString())
    }
}
