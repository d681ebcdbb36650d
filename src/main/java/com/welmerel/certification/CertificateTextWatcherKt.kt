/*
 * Gives an EditText a tappable clear icon on its right side. A text watcher shows the icon
 * whenever the enabled field has text, and a touch listener clears the text when a press both
 * starts and ends inside the icon's area, consuming only that touch. A touch-down also shows the
 * cursor, refreshes the icon and removes any transformation method, so masked text appears in
 * full. The listener keeps its down and up state between events, so it relies on each gesture's
 * events arriving in order.
 */
@file:JvmName("CertificateTextWatcherKt")

package com.welmerel.certification

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.selvavia.gamespace.utils.GameSpaceResUtil

/**
 * 设置清除按钮及其行为
 */
@SuppressLint("ClickableViewAccessibility")
public fun EditText.setupClearButtonWithAction() {
    val editText = this
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Disabled fields keep whatever drawable they already had.
            if (editText.isEnabled) {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (s != null && s.isNotEmpty()) {
                        GameSpaceResUtil.getResourcesId("ic_clear_gamespace") // 若有输入，则使用label图标
                    } else {
                        0 // 若无输入，则清除label图标
                    },
                    0
                )
            }
        }
    })
    // setOnTouchListener replaces any earlier touch listener on this field, including one set by a
    // previous call of this function.
    setOnTouchListener(object : View.OnTouchListener {
        var isFirstDownValid = false  // down事件是否落在按钮中
        var isEndUpValid = false      // up事件是否落在按钮中 (只有down落在按钮中才判断，避免出现 手指点在文字上，拖到按钮这里，再放开)
        var isInteractTouch = false   // 本次触摸是否已被清除按钮消费
        val rectEditText = Rect() // 存储EditText的rect

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (editText.isEnabled) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // 点击按钮后，才显示删除图标
                    editText.isCursorVisible = true
                    editText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (editText.text != null && editText.text.isNotEmpty()) {
                            GameSpaceResUtil.getResourcesId("ic_clear_gamespace") // 若有输入，则使用label图标
                        } else {
                            0 // 若无输入，则清除label图标
                        },
                        0
                    )
                    // 取消掩码，显示原文
                    editText.transformationMethod = null
                }

                //判断第一次触碰事件是否合法
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    // Each new press resets the state; an up event is checked only if the down
                    // landed on the icon.
                    isFirstDownValid = isEventInSideClearButton(event)
                    isEndUpValid = false
                } else if (event?.action == MotionEvent.ACTION_UP && isFirstDownValid) {
                    isEndUpValid = isEventInSideClearButton(event)
                } else {
                    // Move and other events leave isFirstDownValid untouched, so a press that
                    // starts on the icon, drifts, and lifts on it still clears the field.
                    isEndUpValid = false
                }

                // setText("") fires the watcher above, which removes the icon; returning true
                // consumes the up event, so the field does not also handle it as a tap.
                if (isFirstDownValid && isEndUpValid) {
                    editText.setText("")
                    isInteractTouch = true
                    isFirstDownValid = false
                    isEndUpValid = false
                } else {
                    isInteractTouch = false
                }
                return isInteractTouch // false会向下传递事件
            }
            // While disabled, all gesture state is reset and every event passes through.
            isFirstDownValid = false
            isEndUpValid = false
            isInteractTouch = false
            return isInteractTouch // false会向下传递事件
        }

        // 判断手指的触碰位置(v是否点击在editText的清除按钮范围)，返回true时清除EditText
        fun isEventInSideClearButton(event: MotionEvent?): Boolean {
            var isTouch = false
            if (event != null) {
                // The global rect is in screen coordinates, matching the event's rawX and rawY.
                editText.getGlobalVisibleRect(rectEditText)

                // The icon spans from the right edge minus compoundPaddingRight plus drawable
                // padding, to the right edge minus drawable padding; for example, right 500,
                // compoundPaddingRight 60 and padding 8 give x from 448 to 492.
                val left = rectEditText.right - editText.compoundPaddingRight + editText.compoundDrawablePadding  // 左边起始位置  // compoundPaddingRight = paddingRight + getCompoundDawablePadding() + cd.getIntrinsicWidth();
                val right = rectEditText.right - editText.compoundDrawablePadding  // 右边结束位置
                val top = rectEditText.top // 上面起始位置
                val bottom = rectEditText.bottom + editText.compoundPaddingRight  // 下面结束位置

                if (event.rawX in left.toFloat()..right.toFloat() && event.rawY in top.toFloat()..bottom.toFloat()) {
                    isTouch = true
                }
            }
            return isTouch
        }
    })
}
