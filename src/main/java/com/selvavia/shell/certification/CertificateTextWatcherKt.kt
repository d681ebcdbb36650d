/*
 * Turns an EditText into a field with a trailing clear icon. A text watcher shows the icon while
 * text is non-empty, and a touch listener empties the field when a press goes down and comes up
 * inside the icon's area. The listener's flags carry state from the down event to the up event of
 * one gesture. Only the up event that clears the text returns true; all other events fall through
 * to the EditText's own handling.
 */
package com.selvavia.shell.certification

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.selvavia.shell.R

@SuppressLint("ClickableViewAccessibility")
fun EditText.setupClearButtonWithAction() {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Disabled fields keep whatever drawables they already have.
            if (!isEnabled) return
            val clearIcon = if (s != null && s.isNotEmpty()) R.drawable.ic_clear else 0
            // Sets all four compound drawable slots, filling only the right one, so any left, top
            // or bottom drawable is removed.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIcon, 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })

    // Clears the text when a press both starts and ends on the clear icon
    setOnTouchListener(object : View.OnTouchListener {

        // Gesture flags: whether the down landed on the icon, whether the up did too, and whether
        // this event was consumed.
        var isFirstDownValid: Boolean = false
        var isEndUpValid: Boolean = false
        var isInteractTouch: Boolean = false
        val rectEditText = Rect()

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (isEnabled) {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    isCursorVisible = true
                    val clearIcon = if (text?.isNotEmpty() == true) R.drawable.ic_clear else 0
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIcon, 0)
                    // Removes any transformation so the text displays as typed once the field is
                    // touched.
                    transformationMethod = null
                }
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    isFirstDownValid = isEventInSideClearButton(event)
                    isEndUpValid = false
                } else if (event != null && event.action == MotionEvent.ACTION_UP && isFirstDownValid) {
                    isEndUpValid = isEventInSideClearButton(event)
                } else {
                    isEndUpValid = false
                }
                // For example, a down inside the icon, a move, then an up inside it clears the
                // text; a down inside and an up outside does not.
                if (isFirstDownValid && isEndUpValid) {
                    setText("")
                    isInteractTouch = true
                    isFirstDownValid = false
                    isEndUpValid = false
                } else {
                    isInteractTouch = false
                }
            } else {
                isFirstDownValid = false
                isEndUpValid = false
                isInteractTouch = false
            }
            return isInteractTouch
        }

        // Horizontal band example: with right 600, compoundPaddingRight 80 and drawable padding
        // 10, x must lie between 530 and 590.
        fun isEventInSideClearButton(event: MotionEvent?): Boolean {
            if (event == null) return false
            val editText = this@setupClearButtonWithAction
            editText.getLocalVisibleRect(rectEditText)
            val startX = rectEditText.right - editText.compoundPaddingRight + editText.compoundDrawablePadding
            val endX = rectEditText.right - editText.compoundDrawablePadding
            val startY = rectEditText.top
            val endY = rectEditText.bottom + editText.compoundPaddingRight
            return event.x >= startX && event.x <= endX && event.y >= startY && event.y <= endY
        }
    })
}
