package com.selvavia.core.common

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lg.common.extensions.dip2px
import com.lg.common.widget.TagContainerLinearLayout
import com.selvavia.shell.R
import com.selvavia.shell.data.Tag

/**
 * Shows one label per tag name (blank names are skipped) in the plain game-tag style, replacing
 * the labels of an earlier call. The row itself hides the labels that do not fit on one line.
 */
fun TagContainerLinearLayout.setGameTags(
    tags: List<Tag>?,
    textSizeDp: Float = 10f,
    paddingHorizontalDp: Float = 4f,
    paddingVerticalDp: Float = 1f,
    spacingDp: Int = 6
) = fillGameTags(tags, textSizeDp, paddingHorizontalDp, paddingVerticalDp, spacingDp.toFloat(),
    R.color.textSubtitle, R.drawable.bg_game_tag)

/**
 * Like [setGameTags], with the caller's spacing between labels, text colour and background.
 */
fun TagContainerLinearLayout.setGameTagsWithExtra(
    tags: List<Tag>?,
    tagExtraSpacing: Float = 10f,
    textColorRes: Int = R.color.textSubtitle,
    tagBgRes: Int = R.drawable.bg_game_tag
) = fillGameTags(tags, 10f, 4f, 1f, tagExtraSpacing, textColorRes, tagBgRes)

private fun TagContainerLinearLayout.fillGameTags(
    tags: List<Tag>?,
    textSizeDp: Float,
    paddingHorizontalDp: Float,
    paddingVerticalDp: Float,
    spacingDp: Float,
    textColorRes: Int,
    tagBgRes: Int
) {
    removeAllViews()
    tags.orEmpty().mapNotNull { it.name }.filter { it.isNotBlank() }.forEach { name ->
        val label = TextView(context).apply {
            text = name
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
            setTextColor(ContextCompat.getColor(context, textColorRes))
            setBackgroundResource(tagBgRes)
            setPadding(paddingHorizontalDp.dip2px(), paddingVerticalDp.dip2px(),
                paddingHorizontalDp.dip2px(), paddingVerticalDp.dip2px())
        }
        addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = spacingDp.dip2px() })
    }
}
