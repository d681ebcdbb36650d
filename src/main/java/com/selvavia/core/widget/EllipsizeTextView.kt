/*
 * Cuts text to a line limit (4 by default) and ends the last kept line with "…". Before each draw,
 * if the layout has more lines than the limit and enable is true, the EllipsisListener is told
 * first. Then the last allowed line is trimmed so it fits the content width with ellipseText's
 * width held free, and the text becomes everything before that line plus the trimmed line.
 * ellipseText is only measured here, never appended. The pre-draw listener is added on attach and
 * removed on detach.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.selvavia.App
import com.selvavia.shell.R

class EllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = android.R.attr.textViewStyle
) :
    AppCompatTextView(context, attrs, def) {

    var enable = true
    @JvmName("setEnableFun") fun setEnable(enable: Boolean) { this.enable = enable }

    interface EllipsisListener {
        fun ellipsis()
    }

    companion object {
        private const val MAX_LINE = 4
        private const val ELLIPSIS = "…"
        private val VIEW_ALL_WITH_ELLIPSIS: String
            get() = App.app.getText(R.string.view_all_with_ellipsis).toString()
    }

    private var ellipseMaxLines = MAX_LINE
    private var ellipsisListener: EllipsisListener? = null
    /**
     * The default comes from a string resource through App.app when the view is built; initParam
     * can replace it.
     */
    private var ellipseText: String = VIEW_ALL_WITH_ELLIPSIS

    fun initParam(maxLines: Int, ellipseText: String) {
        this.ellipseMaxLines = maxLines
        this.ellipseText = ellipseText
    }

    fun setEllipsisListener(ellipsisListener: EllipsisListener) {
        this.ellipsisListener = ellipsisListener
    }

    private val onGlobalLayoutListener = ViewTreeObserver.OnPreDrawListener {
        if (lineCount > ellipseMaxLines && enable) {
            ellipsisListener?.ellipsis()
            val string: CharSequence = text
            // 省略文案长度
            val ellipseWidth = paint.measureText(ellipseText)
            // 首先得到要省略的line
            val ellipseString =
                string.subSequence(
                    layout.getLineStart(ellipseMaxLines - 1),
                    layout.getLineVisibleEnd(ellipseMaxLines - 1)
                ).toString()

            // A line that already ends in "…" is left alone, so text that still overflows is not
            // cut again on the next pre-draw.
            if (ellipseString.getOrNull(ellipseString.length - 1)?.toString() != ELLIPSIS) {
                // This counts the characters of the line that fit. For example, width 600, no
                // padding and ellipseText 100 px wide leave 500 px.
                val breakText = paint.breakText(
                    ellipseString,
                    true,
                    this@EllipsizeTextView.width - this@EllipsizeTextView.paddingStart - this@EllipsizeTextView.paddingEnd - ellipseWidth,
                    null
                )
                // 要省略的总共文案
                val doEllipseString: String = if (ellipseString.length > breakText) {
                    // 需要加上省略符号
                    ellipseString.substring(0, (breakText - 1).coerceAtLeast(0)) + ELLIPSIS
                } else {
                    "$ellipseString$ELLIPSIS"
                }
                // 设置要显示的文案
                this@EllipsizeTextView.text = string.subSequence(
                    0,
                    this@EllipsizeTextView.layout.getLineStart(ellipseMaxLines - 1)
                ).toString() + doEllipseString
            }
        }
        // Returning true lets the current frame draw.
        true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(onGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(onGlobalLayoutListener)
    }
}
