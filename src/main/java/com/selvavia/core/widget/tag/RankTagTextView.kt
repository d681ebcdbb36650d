/*
 * Styles a one-line rank label with a rank background, a leading rank icon spaced by 2.dpI, 10sp
 * text and an ellipsis when the text is too long. Its text color comes from the com.garbezo.share
 * R class rather than com.selvavia.shell.R.
 */
package com.selvavia.core.widget.tag

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvavia.core.extension.dpI
import com.selvavia.shell.R
import kotlin.jvm.JvmOverloads

class RankTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.drawable.bg_rank_tag)
        // The relative variant puts the icon at the start edge, so it moves to the right in
        // right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rank_tag, 0, 0, 0)
        compoundDrawablePadding = 2.dpI
        setTextColor(ContextCompat.getColor(context, com.garbezo.share.R.color.sdg_text_theme))
        textSize = 10f
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setLineSpacing(-5f, 1f)
    }
}
