package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that never scrolls its own text: with maxLines and ellipsize the text stays at its
 * start instead of moving when it is longer than the view, as in lists and nested scrollers.
 */
class NonScrollingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun scrollTo(x: Int, y: Int) {
        // The text keeps its position.
    }
}
