/*
 * Shows a fixed row of four equal-width slots filled from a list of entries. Each shown entry
 * becomes a bold, single-line, centred TextView with the shared background and a link icon at its
 * end. Each slot without an entry gets an empty View, so the remaining slots keep their widths.
 * setEntries rebuilds every child on each call, and a click passes the slot index back to that
 * entry's callback.
 */
package com.selvavia.shell.search.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lg.common.extensions.dip2px
import com.selvavia.shell.R

class LinkEntryGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var entries = arrayListOf<EntryData>()

    /**
     * Scales the icon to 11dp tall and keeps its aspect ratio using integer math; for a 20x10 px
     * icon and dip2px(11f) of 33, the bounds come out 66x33.
     */
    private val drawableEnd by lazy {
        val icSearchLink = ContextCompat.getDrawable(context, R.drawable.ic_search_link)
        icSearchLink?.setBounds(
            0, 0,
            icSearchLink.minimumWidth * dip2px(11f) / icSearchLink.minimumHeight,
            dip2px(11f)
        )
        icSearchLink
    }

    private val bg by lazy {
        ContextCompat.getDrawable(context, R.drawable.bg_search_quickly_jump)
    }

    private var maxEntrySize = MAX_ENTRY_SIZE

    var space = dip2px(4f)

    /**
     * Reads space once during construction, so assigning space later leaves this end margin
     * unchanged.
     */
    private val defaultLp = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        weight = 1f
        marginEnd = space
    }

    private val lastItemLp = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        weight = 1f
    }

    /**
     * Empties only the list; the child views stay until the next setEntries call.
     */
    fun clear() {
        entries.clear()
    }

    /**
     * Replaces the list and all children. Only the first maxEntrySize entries get views. With two
     * entries, slots 0 and 1 hold text and slots 2 and 3 are empty Views, and only slot 3 uses
     * lastItemLp, which has no end margin.
     */
    fun setEntries(data: List<EntryData>) {
        entries.clear()
        removeAllViews()
        entries.addAll(data)
        for (i in 0 until maxEntrySize) {
            if (entries.size <= i) {
                addView(View(context).apply {
                    layoutParams = if (i < maxEntrySize - 1) defaultLp else lastItemLp
                })
            } else {
                val item = entries[i]
                val textView = TextView(context).apply {
                    text = item.text
                    setLineSpacing(0f, 0f)
                    layoutParams = if (i < maxEntrySize - 1) defaultLp else lastItemLp
                    setOnClickListener {
                        item.onClick.invoke(i)
                    }
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_text_color_black2
                        )
                    )
                    setTextSize(TEXT_SIZE)
                    background = bg
                    setPadding(PADDING_LEFT, 0, PADDING_RIGHT, 0)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setCompoundDrawables(null, null, drawableEnd, null)
                    maxLines = MAX_LINES
                    gravity = Gravity.CENTER
                }
                addView(textView)
            }
        }
    }

    data class EntryData(
        var text: String,
        var onClick: (Int) -> Unit
    )

    companion object {
        private const val TEXT_SIZE = 11f
        private const val MAX_LINES = 1
        private val PADDING_LEFT = dip2px(6f)
        private val PADDING_RIGHT = dip2px(11f)
        private const val MAX_ENTRY_SIZE = 4
    }

}
