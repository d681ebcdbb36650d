package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A tile icon that lifts a little while it is pressed and settles back when released.
 */
class TranslateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val lift = LIFT_DP * resources.displayMetrics.density

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        animate().translationY(if (pressed) -lift else 0f).setDuration(DURATION_MS).start()
    }

    private companion object {
        const val LIFT_DP = 3f
        const val DURATION_MS = 100L
    }
}
