/*
 * Cuts a TextView's text to fit MAX_LINES lines with a trailing "..." and reports through callback
 * whether it cut. Each constructor registers the same one-shot global layout listener; on the
 * first layout that has a Layout, it rewrites the text once if the line count exceeds MAX_LINES
 * and invokes callback with true, otherwise with false. Scrolling is disabled so the shortened
 * text stays in place.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

class SdgGameDetailTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        // callback is read when this fires, so it must be set before the first layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first makes the check run once, so the setText below does not
                // cut again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // With no Layout yet, the listener is already gone and callback is never called.
                val count = layout?.lineCount
                if (count != null) {
                    if (count > MAX_LINES) {
                        var end = layout.getLineVisibleEnd(MAX_LINES - 1)
                        val text = text
                        // Characters visible on the third line: end of line index 2 minus end of
                        // line index 1.
                        val s = layout.getLineVisibleEnd(MAX_LINES - 1) - layout.getLineVisibleEnd(1)
                        // A third line of 1 to 10 characters is cut at its own end with nothing
                        // reserved; if it ends at 120, the text becomes its first 120 characters
                        // plus "...".
                        if (s < 11 && s > 0) {
                            if (text.isNotEmpty() && text.length > end) {
                                setText(text.subSequence(0, end).toString() + "...")
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        } else {
                            // Otherwise room for END_TEXT and the dots is taken off; a third line
                            // ending at 120 gives end 120 minus END_TEXT.length, and editEnd three
                            // less.
                            end -= END_TEXT.length
                            val editEnd = end - "...".length
                            // editEnd > 0 keeps subSequence from getting a negative end on very
                            // short text.
                            if (text.isNotEmpty() && text.length > editEnd && editEnd > 0) {
                                val sub = text.subSequence(0, editEnd).toString() + "..."
                                setText(sub)
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        }
                    } else {
                        callback?.invoke(false)
                    }
                }
            }
        })
    }

    /**
     * Same listener as the one-argument constructor; a change to the cutting rules must be made in
     * all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val count = layout?.lineCount
                if (count != null) {
                    if (count > MAX_LINES) {
                        var end = layout.getLineVisibleEnd(MAX_LINES - 1)
                        val text = text
                        val s = layout.getLineVisibleEnd(MAX_LINES - 1) - layout.getLineVisibleEnd(1)
                        if (s < 11 && s > 0) {
                            if (text.isNotEmpty() && text.length > end) {
                                setText(text.subSequence(0, end).toString() + "...")
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        } else {
                            end -= END_TEXT.length
                            val editEnd = end - "...".length
                            if (text.isNotEmpty() && text.length > editEnd && editEnd > 0) {
                                val sub = text.subSequence(0, editEnd).toString() + "..."
                                setText(sub)
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        }
                    } else {
                        callback?.invoke(false)
                    }
                }
            }
        })
    }

    /**
     * Same listener again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val count = layout?.lineCount
                if (count != null) {
                    if (count > MAX_LINES) {
                        var end = layout.getLineVisibleEnd(MAX_LINES - 1)
                        val text = text
                        val s = layout.getLineVisibleEnd(MAX_LINES - 1) - layout.getLineVisibleEnd(1)
                        if (s < 11 && s > 0) {
                            if (text.isNotEmpty() && text.length > end) {
                                setText(text.subSequence(0, end).toString() + "...")
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        } else {
                            end -= END_TEXT.length
                            val editEnd = end - "...".length
                            if (text.isNotEmpty() && text.length > editEnd && editEnd > 0) {
                                val sub = text.subSequence(0, editEnd).toString() + "..."
                                setText(sub)
                                callback?.invoke(true)
                            } else {
                                callback?.invoke(false)
                            }
                        }
                    } else {
                        callback?.invoke(false)
                    }
                }
            }
        })
    }

    /**
     * No-op, so scroll requests never move the text.
     */
    override fun scrollTo(x: Int, y: Int) {
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    /**
     * Receives true when the text was cut, false when it fit or could not be cut.
     */
    var callback: ((moreVisible: Boolean) -> Unit)? = null
    /**
     * JvmName avoids a JVM signature clash with the property's generated setter, so Java callers
     * use setCallbackFun.
     */
    @JvmName("setCallbackFun") fun setCallback(callback: ((moreVisible: Boolean) -> Unit)?) { this.callback = callback }

    companion object {
        const val TWO_SPACES = ""
        const val MAX_LINES = 3
        const val END_TEXT = "        "
    }
}
