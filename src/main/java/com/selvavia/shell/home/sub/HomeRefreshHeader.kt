/*
 * Supplies a custom pull-to-refresh header for SmartRefreshLayout, built as a RelativeLayout that
 * inflates its own icon-and-text layout into itself. The refresh layout drives it through
 * callbacks. State changes switch it between a pull prompt and a loading message. onFinish shows
 * the success or failure text. Drag, animation and color callbacks do nothing, so the header never
 * reacts to finger movement.
 */
package com.selvavia.shell.home.sub

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.lg.common.extensions.layoutInflater
import com.selvavia.shell.R
import com.selvavia.shell.databinding.LayoutHomeRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HomeRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), RefreshHeader {

    /**
     * Set once in init. Every update goes through safe calls, so a null binding just skips the
     * change.
     */
    var binding: LayoutHomeRefreshHeaderBinding? = null

    init {
        // Passing true attaches the inflated views directly as children of this header.
        binding = LayoutHomeRefreshHeaderBinding.inflate(context.layoutInflater, this, true)
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedFront keeps the header in front of the content rather than moving it with the
        // pulled content.
        return SpinnerStyle.FixedFront
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    /**
     * Both outcomes show the same loaded icon and differ only in text. The returned 100 ms is how
     * long the layout waits before closing the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            binding?.statusIv?.setImageResource(R.drawable.ic_loaded)
            binding?.statusTv?.text = "刷新成功"
        } else {
            binding?.statusIv?.setImageResource(R.drawable.ic_loaded)
            binding?.statusTv?.text = "刷新失败"
        }
        // Milliseconds the result stays visible before the header closes
        return 100
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // None and PullDownToRefresh restore the pull prompt after a finished refresh. Any other
        // state, such as release-to-refresh, keeps whatever text was last shown.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                binding?.statusIv?.setImageResource(R.drawable.ic_loading)
                binding?.statusTv?.text = "下拉刷新"
            }
            RefreshState.Refreshing -> {
                binding?.statusIv?.setImageResource(R.drawable.ic_loading)
                binding?.statusTv?.text = "加载中..."
            }
            else -> {

            }
        }
    }

    override fun getView(): View {
        // The header returns itself as the view the refresh layout places.
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }
}
