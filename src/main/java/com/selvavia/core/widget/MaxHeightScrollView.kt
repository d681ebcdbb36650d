/*
 * Caps a ScrollView's height at the max_height attribute while letting shorter content wrap. Each
 * constructor reads the attribute, and onMeasure swaps the parent's height spec for AT_MOST that
 * value whenever it is positive. When the attribute is absent, zero or negative, the parent's spec
 * passes through unchanged.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.selvavia.shell.R

class MaxHeightScrollView : ScrollView {

    private var maxHeight = INVALID_HEIGHT

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightScrollView
        )
        // Falls back to -1 when the attribute is not set, which disables the cap.
        maxHeight = typedArray.getDimensionPixelOffset(
            R.styleable.MaxHeightScrollView_max_height, INVALID_HEIGHT
        )
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, if (maxHeight > 0) {
                // With a max_height of 300 px, the content measures at its own height up to 300 px
                // and scrolls beyond that.
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }

    companion object {
        private const val INVALID_HEIGHT = -1
    }
}
