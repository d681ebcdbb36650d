/*
 * Opens the flash-play protection screen in CommonActivity, from the intent that IntentUtils
 * started. It lays out the list and checks that the list has one row per protection. The first row
 * must show the first protection's display name. Tapping that row's switch must flip the stored
 * value.
 */
package com.selvavia.shell.flashplay

import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.App
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper
import com.selvavia.shell.main.CommonActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "me" page's flash-play protection screen lists the protections; a row's switch turns its protection on. */
@RunWith(RobolectricTestRunner::class)
class FlashPlayProtectionTest {

    @Test
    fun theSwitchOfARowTurnsItsProtectionOn() {
        val app = RuntimeEnvironment.getApplication() as App
        App.updatePrivacyPolicyStatus(true)
        IntentUtils.toFlashPlayProtection(app)
        val activity = Robolectric.buildActivity(CommonActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        // Idling the main looper runs the work the activity posted during setup before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.protects)!!
        // A RecyclerView creates no child rows until it is measured and laid out, so the 1000 ×
        // 1000 layout is what makes getChildAt(0) non-null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(FlashPlayProtectionHelper.getFlashPlayProtectionList().size, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        val type = FlashPlayProtectionHelper.getFlashPlayProtectionList()[0]
        assertEquals(FlashPlayProtectionHelper.getFlashPlayProtection(type)!!.displayName,
            row.findViewById<TextView>(R.id.title)!!.text.toString())
        // The test reads the value before the click, so it holds whatever the starting value is:
        // on or off, the click must invert it.
        val was = FlashPlayProtectionHelper.getFlashPlayProtectionValue(type)
        row.findViewById<CompoundButton>(R.id.option)!!.performClick()
        assertEquals(!was, FlashPlayProtectionHelper.getFlashPlayProtectionValue(type))
    }
}
