/*
 * Lays out tag TextViews in wrapping rows, followed by a round expand button that setTags adds as
 * the last child. setTags rebuilds the children only when the tag list's contents change.
 * onMeasure then decides which children stay visible under the current row limit, hiding overflow
 * so the button fits on the last allowed row. onLayout places the visible children left to right
 * and wraps them into rows. currentLines is shared by setTags, the button's click handler and
 * onMeasure, and the click triggers requestLayout so the limit is re-applied.
 */
package com.selvavia.shell.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.shell.R

class TagGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnTagClickListener {
        fun onTagClick(view: View, tag: CharSequence)
        fun onExpandChanged(expand: Boolean)
    }

    private var listener: OnTagClickListener? = null

    /**
     * Number of rows onMeasure may fill; switches between DEFAULT_COLLAPSE_LINES and maxLines when
     * the expand button is clicked.
     */
    private var currentLines = DEFAULT_COLLAPSE_LINES

    private var maxLines = DEFAULT_EXPAND_MAX_LINES

    private var currentList: ArrayList<CharSequence> = arrayListOf()

    /**
     * True when the row limit equals its expanded value; the button reads it for its rotation and
     * for the listener call.
     */
    private val expand get() = currentLines == maxLines

    /**
     * Compares by size, then element by element with equals, so a list with the same items in the
     * same order counts as unchanged.
     */
    private fun hasListChange(old: List<CharSequence>, new: List<CharSequence>): Boolean {
        if (old.size != new.size) return true
        old.forEachIndexed { index, charSequence ->
            if (charSequence != new[index]) {
                return true
            }
        }
        return false
    }

    /**
     * Places visible children left to right from the left padding and starts a new row when a
     * child's right edge would pass the inner right bound. Each new row begins below the tallest
     * child of the previous row plus MARGIN_VERTICAL. Children hidden in onMeasure take no space
     * here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = paddingLeft
        val right = r - l - paddingRight
        var top = 0
        var maxHeight = 0
        children.forEach { child ->
            if (child.visibility == GONE) return@forEach
            var left = childLeft + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            var childRight = left + child.measuredWidth
            if (maxHeight < child.measuredHeight) {
                maxHeight = child.measuredHeight
            }
            if (childRight > right) {
                left = paddingLeft + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                childRight = left + child.measuredWidth
                top += maxHeight + MARGIN_VERTICAL
                maxHeight = child.measuredHeight
            }
            child.layout(
                left,
                top,
                childRight,
                top + child.measuredHeight
            )
            childLeft = childRight + ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout measures every child here, so the measured widths read below are current.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount == 0) {
            return
        }
        val maxWidth = measuredWidth - paddingLeft - paddingRight
        var childRight = 0
        var lastRightMargin = 0
        var maxHeight = 0
        var childBottom = paddingTop + paddingBottom
        var currentRows = 1
        // setTags appends the expand button after the tags, so it is taken as the last child.
        val expandButton = children.last()
        var beginHide = false
        children.forEachIndexed { index, child ->
            if (beginHide) {
                child.visibility = GONE
                return@forEachIndexed
            }
            child.visibility = VISIBLE
            val childLeftMargin =
                (child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val childWidth = child.measuredWidth + childLeftMargin
            childRight += lastRightMargin + childWidth
            lastRightMargin = (child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            if (maxHeight < child.measuredHeight) {
                maxHeight = child.measuredHeight
            }
            // Example with an inner width of 300, 100 px tags and a 12 px right margin: the
            // running widths are 100, 212, then 324. That passes 300 and would open row 2. With
            // one allowed row, the third tag is hidden and the total becomes 246 with a 22 px
            // button. This fits, so the second tag stays and every later child is hidden.
            if (childRight > maxWidth) {
                if (++currentRows > currentLines) {
                    // make room for the expand button on the last visible row
                    child.visibility = View.GONE
                    childRight -= childWidth
                    childRight += expandButton.measuredWidth
                    if (childRight > maxWidth) {
                        getChildAt(index - 1).visibility = GONE
                    }
                    beginHide = true
                    return@forEachIndexed
                }
                childRight = childWidth
                lastRightMargin = (child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
                childBottom += maxHeight + MARGIN_VERTICAL
                maxHeight = child.measuredHeight
            }
        }
        // Height covers only the rows actually filled, since the overflowing row is never added to
        // childBottom.
        childBottom += maxHeight

        // Runs after the loop, which may have hidden the button along with the other trailing
        // children.
        expandButton.visibleIf(currentRows > 1)

        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(childBottom, heightMeasureSpec)
        )
    }

    fun setTagClickListener(listener: OnTagClickListener) {
        this.listener = listener
    }

    fun setTags(
        tags: List<CharSequence>,
        textSize: Float = DEFAULT_TEXT_SIZE,
        buttonSize: Int = DEFAULT_BUTTON_SIZE,
        maxLines: Int = DEFAULT_EXPAND_MAX_LINES,
        expandSet: Boolean = false
    ) {
        // The limits are stored before the change check, so they also apply to an unchanged list
        // on the next measure pass.
        this.maxLines = maxLines
        currentLines =
            if (expandSet) maxLines
            else DEFAULT_COLLAPSE_LINES
        if (!hasListChange(currentList, tags)) return
        currentList.clear()
        currentList.addAll(tags)
        removeAllViews()
        tags.forEach { item ->
            addView(TextView(context).apply {
                text = item
                setBackgroundResource(R.drawable.bg_search_tag)
                setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL)
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = MARGIN_HORIZONTAL
                }
                includeFontPadding = false
                setTextColor(R.color.sdg_text_title_new.toColor(context))
                setOnClickListener {
                    listener?.onTagClick(it, item)
                }
                setTextSize(textSize)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            })
        }
        if (tags.isNotEmpty()) {
            addView(ImageView(context).apply {
                setBackgroundResource(R.drawable.ic_circle_down)
                layoutParams = android.widget.FrameLayout.LayoutParams(buttonSize, buttonSize)
                setOnClickListener {
                    // Toggles the row limit. expand is read after the change, so the listener and
                    // the rotation see the new state, and requestLayout reruns onMeasure to show
                    // or hide tags.
                    currentLines =
                        if (expand) DEFAULT_COLLAPSE_LINES
                        else maxLines
                    listener?.onExpandChanged(expand)
                    animate().rotation(if (expand) 180f else 0f).start()
                    requestLayout()
                }
                // Starts rotated when the group is built already expanded, matching the limit set
                // above.
                rotation = if (expand) 180f else 0f
            })
        }
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 12f
        private const val DEFAULT_COLLAPSE_LINES = 1
        private const val DEFAULT_EXPAND_MAX_LINES = 3
        private val PADDING_HORIZONTAL = dip2px(8f)
        private val PADDING_VERTICAL = dip2px(4f)
        private val MARGIN_HORIZONTAL = dip2px(12f)
        private val MARGIN_VERTICAL = dip2px(16f)
        private val DEFAULT_BUTTON_SIZE = dip2px(22f)
    }

}
