/*
 * Displays a score beside a large leading star icon in bold, centered 16sp text. setValue formats
 * the float to one decimal place and replaces the text.
 */
package com.selvavia.core.widget.tag

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvavia.core.extension.dpI
import com.selvavia.shell.R
import kotlin.jvm.JvmOverloads

class LargeStarScoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_large_star_score, 0, 0, 0)
        setCompoundDrawablePadding(4.dpI)
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.sdg_star_score_text_color))
        setLineSpacing(-7f, 1f)
        gravity = Gravity.CENTER
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * String.format uses the default locale, so the decimal separator follows it. For example,
     * 3.96f gives 4.0 and 8f gives 8.0.
     */
    fun setValue(value: Float) {
        text = SCORE_FORMAT.format(value)
    }

    companion object {
        const val SCORE_FORMAT = "%.1f"
    }
}
