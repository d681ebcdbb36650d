/*
 * Lets a selected TextView scroll as a marquee only until its redraws settle, then switches it to
 * end ellipsis and deselects it. Each onDraw cancels the pending switch and, while selected and
 * not yet switched, posts it again 100 ms later, so it runs only after 100 ms pass with no redraw.
 */
package com.selvavia.core.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class OneTimeMarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Once true, onDraw stops scheduling the switch, so it runs at most once per view.
     */
    private var hasDisplayedMarquee = false

    private val _handler = Handler(Looper.getMainLooper())

    private val drawingCallback = Runnable {
        hasDisplayedMarquee = true
        ellipsize = TextUtils.TruncateAt.END
        isSelected = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending switch so it does not run after the view has left the window.
        _handler.removeCallbacks(drawingCallback)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        _handler.removeCallbacks(drawingCallback)
        if (isSelected && !hasDisplayedMarquee) {
            _handler.postDelayed(drawingCallback, 100)
        }
    }
}
