/*
 * A determinate horizontal bar fixed to the range 0 to 100, so callers set progress straight as a
 * percentage.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The horizontal bar of an update download, 0 to 100.
 */
class DownloadProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
        // A progress of 45 fills the bar by 45 percent.
        max = 100
    }
}
