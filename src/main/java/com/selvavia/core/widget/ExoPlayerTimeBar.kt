package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar

/**
 * The player controller's progress bar (id exo_progress) with two additions: a listener told the
 * position the user scrubbed to, and a flat style without the scrubber knob.
 */
class ExoPlayerTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    /** [listener] gets the position, in ms, where a scrub ended. */
    fun setOnSeekChangeListener(listener: (Long) -> Unit) {
        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}

            override fun onScrubMove(timeBar: TimeBar, position: Long) {}

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) listener(position)
            }
        })
    }

    /** A flat bar without the scrubber knob when true; the usual bar otherwise. */
    fun setRectStyle(rect: Boolean) {
        if (rect) hideScrubber(true) else showScrubber()
    }
}
