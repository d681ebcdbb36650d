/*
 * Displays a score beside a small star icon in bold, centered 12sp text with five pixels of line
 * spacing removed. setValue rounds the float to one decimal place.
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

/**
 * 用于显示分数的 TextView
 */
class SmallStarScoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The non-relative variant keeps the star on the left even in right-to-left layouts.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_star_score, 0, 0, 0)
        compoundDrawablePadding = 4.dpI
        textSize = 12f
        gravity = Gravity.CENTER
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.sdg_star_score_text_color))
        setLineSpacing(-5f, 1f)
    }

    /**
     * Formats with the default locale; for example, 4.96f gives 5.0.
     */
    fun setValue(value: Float) {
        text = String.format("%.1f", value)
    }
}
