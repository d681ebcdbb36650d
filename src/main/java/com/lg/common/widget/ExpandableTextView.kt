/*
 * Shows text folded to collapsedLines lines with an ellipsis at the end. Each click flips expanded
 * and switches maxLines between that limit and no limit.
 */
package com.lg.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text shown folded to collapsedLines lines; a tap unfolds it, another folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines: Int = DEFAULT_COLLAPSED_LINES
        set(value) {
            field = value
            // While the view is expanded the new limit is only stored, and it applies at the next
            // fold.
            if (!expanded) maxLines = value
        }

    var expanded: Boolean = false
        private set

    init {
        maxLines = collapsedLines
        ellipsize = android.text.TextUtils.TruncateAt.END
        setOnClickListener { toggle() }
    }

    fun toggle() {
        expanded = !expanded
        // Int.MAX_VALUE removes the line limit.
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }

    private companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
