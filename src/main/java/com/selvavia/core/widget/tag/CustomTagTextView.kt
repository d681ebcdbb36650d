/*
 * Sets up a bold, 12sp, single-line label that ends in an ellipsis when the text is too long.
 * Callers supply the text and colors, and the negative line spacing trims five pixels of height.
 */
package com.selvavia.core.widget.tag

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class CustomTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextSize(12f)
        setLineSpacing(-5f, 1f)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

}
