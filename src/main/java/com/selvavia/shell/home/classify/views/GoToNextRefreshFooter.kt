/*
 * Load-more footer for the scwang refresh library, built on the shared tip/loading view. Its drag,
 * move, release and state callbacks are empty, so its look changes only through onInit and the two
 * public state methods. onInit shows the loading group, while finishLoadMoreWithNoMoreData and
 * loadMoreComplete swap it for the tip with different text and icon. It never opens by itself,
 * ignores horizontal drag and stays fixed in front of the content.
 */
package com.selvavia.shell.home.classify.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selvavia.shell.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class GoToNextRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GoToNextRefreshComponent(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * Hides loading and shows the tip as a pull-to-next-page prompt, with the pull-up icon on the
     * left sized by the drawable's intrinsic bounds.
     */
    fun finishLoadMoreWithNoMoreData() {
        binding.groupLoading.isGone = true
        binding.tvTip.isVisible = true
        binding.tvTip.setText(R.string.pull_to_next_page)
        binding.tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pull_up, 0, 0, 0)
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): com.scwang.smart.refresh.layout.constant.SpinnerStyle {
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag() = false

    /**
     * Returns the same finish delay, FINISH_ANIMATOR_TIME (100), for success and failure alike.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return FINISH_ANIMATOR_TIME
    }

    /**
     * Passing nulls to setCompoundDrawables clears any pull-up icon that
     * finishLoadMoreWithNoMoreData left on the tip.
     */
    fun loadMoreComplete() {
        binding.groupLoading.isGone = true
        binding.tvTip.isVisible = true
        binding.tvTip.setText(R.string.no_more_data)
        binding.tvTip.setCompoundDrawables(null, null, null, null)
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * The base call runs first so hasNext is stored, then loading is forced visible and the tip
     * gone, overriding the base's hasNext-based visibility.
     */
    override fun onInit(hasNext: Boolean) {
        super.onInit(hasNext)
        binding.groupLoading.isVisible = true
        binding.tvTip.isGone = true
    }

    override fun onInitialized(kernel: RefreshKernel, extendHeight: Int, maxDragHeight: Int) {}

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}

    /**
     * Hands the argument back unchanged and touches no view; the no-more-data look comes only from
     * the public methods above.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return noMoreData
    }

    override fun setPrimaryColors(vararg colors: Int) {}

}
