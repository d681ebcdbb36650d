package com.selvavia.shell.home.classify.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selvavia.shell.R
import com.scwang.smart.refresh.layout.a.d_2
import com.scwang.smart.refresh.layout.a.e_2
import com.scwang.smart.refresh.layout.a.f_2
import com.scwang.smart.refresh.layout.b.b
import com.scwang.smart.refresh.layout.b.c_2

/**
 * Unlike the footer, the header keeps the base onInit visibility rules.
 */
class GoToNextRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GoToNextRefreshComponent(context, attrs, defStyleAttr), d_2 {

    override fun getSpinnerStyle(): c_2 {
        return c_2.d
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag() = false

    /**
     * Returns the same FINISH_ANIMATOR_TIME (100) whether or not the refresh succeeded.
     */
    override fun onFinish(refreshLayout: f_2, success: Boolean): Int {
        return FINISH_ANIMATOR_TIME
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Text and arrow are set before the base call, so the base toggle alone decides visibility:
     * the prompt shows only when hasNext is true.
     */
    override fun onInit(hasNext: Boolean) {
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pull_down, 0, 0, 0)
        binding.tvTip.setText(R.string.pull_to_previous_page)
        super.onInit(hasNext)
    }

    override fun onInitialized(kernel: e_2, extendHeight: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: f_2, oldState: b, newState: b) {
        
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

}
