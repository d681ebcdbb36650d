/*
 * Shows a name and a count on a hot-tag background beside a leading icon, kept to one ellipsized
 * line. setValue builds the text and writes it through the normal text property.
 */
package com.selvavia.core.widget.tag

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.toOneDigits
import com.selvavia.shell.R
import kotlin.jvm.JvmOverloads

class HotTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        textSize = 10f
        setTextColor(ContextCompat.getColor(context, R.color.sdg_text_link))
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_hot_tag, 0, 0, 0)
        compoundDrawablePadding = 2.dpI
        setBackgroundResource(R.drawable.bg_hot_tag)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setLineSpacing(-5f, 1f)
    }

    /**
     * Counts of ten thousand or more are divided by it, passed to toOneDigits and suffixed with
     * UNIT_W; for example, 25300 becomes 2.53 before toOneDigits. Smaller counts print whole, as
     * in name#950.
     */
    fun setValue(name: String, value: Int) {
        val text = if (value >= VALUE_TEN_THOUSAND) {
            "$name#${(value.toDouble() / VALUE_TEN_THOUSAND).toOneDigits()}$UNIT_W"
        } else {
            "$name#${value}"
        }
        this.text = text
    }

    companion object {

        private const val VALUE_TEN_THOUSAND = 10000.0

        private const val UNIT_W = "w"

    }
}
