/*
 * Pull-down header for the scwang refresh library that reuses the shared tip/loading view to
 * prompt going to the previous page. It never opens by itself, ignores horizontal drag and stays
 * fixed in front of the content. Its drag, release and state callbacks are empty, so its look is
 * set only in onInit.
 */
package com.selvavia.shell.home.classify.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.selvavia.shell.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class GoToNextRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GoToNextRefreshComponent(context, attrs, defStyleAttr), RefreshHeader {

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag() = false

    /**
     * Same fixed finish delay as the footer, whatever success is.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return FINISH_ANIMATOR_TIME
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Text and pull-down icon are set before the base call, so the base's rule then decides what
     * shows: the tip when hasNext is true, the loading group otherwise.
     */
    override fun onInit(hasNext: Boolean) {
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pull_down, 0, 0, 0)
        binding.tvTip.setText(R.string.pull_to_previous_page)
        super.onInit(hasNext)
    }

    override fun onInitialized(kernel: RefreshKernel, extendHeight: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

}
