/*
 * Caps the height of a LinearLayout by turning the parent's height spec into an AT_MOST spec
 * whenever the parent would allow more than maxHeight.
 */
package com.lg.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A LinearLayout no taller than maxHeight (unlimited while 0).
 */
class LimitHeightLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val parentSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // With maxHeight 300: a parent spec of EXACTLY 500 becomes AT_MOST 300, AT_MOST 200 stays
        // as it is, and UNSPECIFIED becomes AT_MOST 300.
        val spec = if (maxHeight > 0 &&
            (parentMode == View.MeasureSpec.UNSPECIFIED || parentSize > maxHeight)
        ) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
