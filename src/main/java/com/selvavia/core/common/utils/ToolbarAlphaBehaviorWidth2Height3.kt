/*
 * Fades a white toolbar background in as a RecyclerView inside a CoordinatorLayout scrolls, and
 * switches the back arrow, status bar style, icon and title at a threshold. onStartNestedScroll
 * caches the toolbar's child views, measures the scrollable range and gets the thresholds from
 * calculateTargetDistance. onNestedScroll and an idle-state scroll listener both call work. work
 * turns the scroll offset into a 0–1 fraction and passes it, in order, to the background, status
 * bar and controller steps. Those steps share targetDistance, videoHeightTargetDistance and
 * isWhiteArrow.
 */
package com.selvavia.core.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.lg.common.utils.DensityHelper
import com.selvavia.shell.R

open class ToolbarAlphaBehaviorWidth2Height3(open val context: Context, open var attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<LinearLayout>(context, attrs), IToolBarAlphaBehavior {

    /**
     * Starts true, so the arrow is treated as white until a scroll says otherwise; configStatusBar
     * writes it and configToolbarController reads it.
     */
    private var isWhiteArrow = true
    /**
     * Zero means not yet measured; onStartNestedScroll sets it to range minus extent.
     */
    private var fullDistance: Int = 0 // recycler可滑动的总距离
    private var targetDistance = 0.0f // toolarbar变白的临界距离
    var videoHeightTargetDistance = 0.0f // toolarbar完全不透明的距离
    open var isAwlaysBlackArrow = false // 不论在什么时候都显示黑色箭头
    private var isInitListener = false // 是否初始化监听器
    var ivArrow: ImageView? = null
    var iconIv: ShapeableImageView? = null
    var defaultToolbarTitleTv: TextView? = null
    private var mActivity: Activity? = null

    companion object {
        // 传入颜色值的Alpha值，相当于设置颜色透明度
        @JvmStatic
        fun addAlpha(originalColor: String, alpha: Double): String? {
            // Maps alpha 0..1 to 0..255 in hex; e.g. 0.5 rounds 127.5 to 128, giving "80" and
            // "#80ffffff", while 0.0 gives "0", padded to "00".
            val digitAlpha = java.lang.Long.toHexString(java.lang.Math.round(alpha * 255))
            return originalColor.replace(
                "#",
                "#" + (if (digitAlpha.length == 1) "0$digitAlpha" else digitAlpha)
            )
        }

        @JvmStatic
        fun calcuateAlphalColor(alpha: Double): Int {
            // -1 is 0xFFFFFFFF, opaque white, and is returned if parsing fails.
            var color = -1
            try {
                color = Color.parseColor(
                    addAlpha(
                        "#ffffff", // 设置颜色
                        alpha // 设置透明度
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return color
        }
    }

    override fun calculateTargetDistance(
        coordinatorLayout: CoordinatorLayout,
        toolbarHeight: Int,
        fullDistance: Int
    ): Float {
        // Both thresholds are fractions of the scroll range, and width / 2 * 3 uses integer
        // division. E.g. width 1080, toolbar 150, range 3000: full opacity at (1620 - 150) / 3000
        // = 0.49, and the arrow switch at (810 - 150) / 3000 = 0.22.
        videoHeightTargetDistance =
            (coordinatorLayout.measuredWidth / 2 * 3 - toolbarHeight) / fullDistance.toFloat()
        return (coordinatorLayout.measuredWidth / 2 * 3 / 2f - toolbarHeight) / fullDistance.toFloat()

    }

    private fun configToolbarBackground(dy: Float, toolbarContainer: LinearLayout) {
        // Clamped to 1 because work's fraction tops out at 1 at the end of the range, so a larger
        // threshold could never be reached.
        if (targetDistance > 1.0f) {
            targetDistance = 1.0f
        }
        if (videoHeightTargetDistance > 1.0f) {
            videoHeightTargetDistance = 1.0f
        }
        // A nonzero videoHeightTargetDistance takes precedence as the fade distance; otherwise the
        // fade uses targetDistance. E.g. threshold 0.49 and fraction 0.2 give alpha of about 0.41.
        if (videoHeightTargetDistance == 0.0f) {
            if (dy <= targetDistance) {
                if (dy <= 0.0f) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor(0.0))
                } else if (dy > 0.0f && dy < targetDistance) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor((dy / targetDistance).toDouble()))
                } else if (dy >= targetDistance) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor(1.0))
                }
            } else {
                toolbarContainer.setBackgroundColor(calcuateAlphalColor(1.0))
            }
        } else {
            if (dy <= videoHeightTargetDistance) {
                if (dy <= 0.0f) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor(0.0))
                } else if (dy > 0.0f && dy < videoHeightTargetDistance) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor((dy / videoHeightTargetDistance).toDouble()))
                } else if (dy >= videoHeightTargetDistance) {
                    toolbarContainer.setBackgroundColor(calcuateAlphalColor(1.0))
                }
            } else {
                toolbarContainer.setBackgroundColor(calcuateAlphalColor(1.0))
            }
        }
        // Reaching the end of the scroll range forces full opacity, whichever threshold applied.
        if (dy >= 1.0f) {
            toolbarContainer.setBackgroundColor(calcuateAlphalColor(1.0))
        }
    }

    private fun configStatusBar(dy: Float, toolbarContainer: LinearLayout) {
        // Uses targetDistance even when the background fades over videoHeightTargetDistance, so
        // the arrow can switch before the toolbar is opaque.
        val isWhite = ((dy <= targetDistance) && (dy < 1.0f))
        if (!isAwlaysBlackArrow) {
            // The status bar is styled only when the container's tag holds an Activity.
            val tagActivity = toolbarContainer.tag
            if (tagActivity != null && tagActivity is Activity) {
                if (isWhite) {
                    DensityHelper.setStatusBarStyle(tagActivity, false, false)
                } else {
                    DensityHelper.setStatusBarStyle(tagActivity, true, false)
                }
            }
        }
        if (isWhite != isWhiteArrow) {
            isWhiteArrow = isWhite
        }
    }

    private fun configToolbarController() {
        // Past the threshold the dark arrow, icon and title show; before it they are INVISIBLE,
        // which keeps their layout space.
        if (!isWhiteArrow) {
            if (!isAwlaysBlackArrow) {
                ivArrow?.setImageResource(R.drawable.ic_back_arrow)
            }
            iconIv?.visibility = View.VISIBLE
            defaultToolbarTitleTv?.visibility = View.VISIBLE
        } else {
            if (!isAwlaysBlackArrow) {
                ivArrow?.setImageResource(R.drawable.ic_back_white_arrow)
            }
            iconIv?.visibility = View.INVISIBLE
            defaultToolbarTitleTv?.visibility = View.INVISIBLE

        }
        // Overrides both branches, so the arrow stays dark at any scroll position.
        if (isAwlaysBlackArrow) {
            ivArrow?.setImageResource(R.drawable.ic_back_arrow)
        }
    }

    fun work(
        coordinatorLayout: CoordinatorLayout,
        toolbarContainer: LinearLayout,
        target: View
    ) {
        val recyclerView = if (target is RecyclerView) {
            target
        } else {
            // A target that is not a RecyclerView must contain the recyclerview id, or the !!
            // throws.
            target.findViewById<RecyclerView>(com.lg.download.R.id.recyclerview)!!
        }
        // recyclerview的滑动高度
        val dy = recyclerView.computeVerticalScrollOffset()
        // 屏幕可显示内容的高度
        val extent = recyclerView.computeVerticalScrollExtent()
        // recyclerview全部内容的高度
        val range = recyclerView.computeVerticalScrollRange()
        // 当前滑动距离 / 最大可滑动距离
        val alpha = (dy.toFloat()) / (range - extent)
        // E.g. offset 600, range 4000, extent 1000 gives 0.2. If the content fits (range equals
        // extent) at offset 0, the result is 0/0 = NaN and nothing is updated.
        if (alpha.isNaN()) {
            return
        }
        // Order matters: configStatusBar updates isWhiteArrow, which configToolbarController then
        // reads.
        configToolbarBackground(alpha, toolbarContainer)
        configStatusBar(alpha, toolbarContainer)
        configToolbarController()
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        toolbarContainer: LinearLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Reapplies the state on every nested scroll step, so the fade follows the scroll.
        work(coordinatorLayout, toolbarContainer, target)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        toolbarContainer: LinearLayout,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        // Lookups repeat until a view is found; a view still missing stays null, and the safe
        // calls skip it.
        if (ivArrow == null) {
            ivArrow = toolbarContainer.findViewById(R.id.ivArrow)
        }
        if (iconIv == null) {
            val iv = toolbarContainer.findViewById<ShapeableImageView?>(R.id.iconIv)
            if (iv != null) {
                iconIv = iv
            }
        }
        if (defaultToolbarTitleTv == null) {
            defaultToolbarTitleTv = toolbarContainer.findViewById(R.id.defaultToolbarTitleTv)
        }
        val recycle = if (target is RecyclerView) {
            target
        } else {
            target.findViewById<RecyclerView>(com.lg.download.R.id.recyclerview)!!
        }
        // 屏幕可显示内容的高度
        val extent = recycle.computeVerticalScrollExtent()
        // recyclerview全部内容的高度
        val range = recycle.computeVerticalScrollRange()

        // 可滑动距离变化不大时才更新并重新计算临界距离
        val scrollRange = range - extent
        val needCalculate = if (fullDistance == 0) {
            fullDistance = scrollRange
            true
        } else if (scrollRange != fullDistance) {
            // A ratio above 0.9 accepts any growth and shrinks under 10%. E.g. 3000 to 2800 (0.93)
            // updates the range, while 3000 to 2000 (0.67) keeps 3000 and skips recalculation.
            if (scrollRange / fullDistance.toFloat() > 0.9f) {
                fullDistance = scrollRange
                true
            } else {
                false
            }
        } else {
            // An unchanged range still recalculates, which picks up a changed width or toolbar
            // height.
            true
        }

        if (needCalculate) {
            targetDistance =
                calculateTargetDistance(coordinatorLayout, toolbarContainer.measuredHeight, fullDistance)
        }

        // Registered once per behavior instance and bound to the first target's RecyclerView; on
        // idle it calls work again, so the state settles after a fling.
        if (!isInitListener) {
            isInitListener = true
            val recyclerView = if (target is RecyclerView) {
                target
            } else {
                target.findViewById<RecyclerView>(com.lg.download.R.id.recyclerview)!!
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 滚动完毕时判断RecyclerView滚动固定距离
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        work(coordinatorLayout, toolbarContainer, target)
                    }
                }
            })
        }
        // Accepts every nested scroll on any axis, so onNestedScroll always reaches work.
        return true
    }
}
