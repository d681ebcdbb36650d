/*
 * Builds a popup bubble holding the given bubble text and shows it at once, with an arrow pointing
 * at a target view. With isTop the target is the cl_container found inside anchor, and the bubble
 * drops just below it. Otherwise the target is anchor itself, and the bubble is lifted above it.
 * The arrow's start margin is computed so the arrow sits over the target's visible centre. Its
 * colour is interpolated between two fixed colours by how far along the bubble the arrow sits.
 */
package com.selvavia.shell.main.guide

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import com.lg.common.widget.easyfloat.utils.DisplayUtils
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.extension.dpI
import com.selvavia.shell.R
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.databinding.LayoutPopBubbleTopBinding

@SuppressLint("RestrictedApi")
class BubblePop(isTop: Boolean, bubble: AppContentTab.Tab.Bubble, anchor: View) : PopupWindow(
    /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
    /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding: LayoutPopBubbleTopBinding

    init {
        val inflater = LayoutInflater.from(anchor.context)
        binding = LayoutPopBubbleTopBinding.inflate(inflater)
        val rootView = binding.root
        this.contentView = rootView
        // 点击其他地方，消失
        this.isOutsideTouchable = true
        this.isFocusable = true

        binding.tvTips.makeDeeplink(bubble.text)

        val parent = if (isTop) anchor.findViewById<View>(R.id.cl_container)!! else anchor
        val location = IntArray(2) { 0 }
        parent.getLocationInWindow(location)
        val rect = Rect()
        parent.getLocalVisibleRect(rect)
        val targetX = location[0]
        var l = targetX
        // 测量bubbleLayout的宽高
        binding.bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bubbleWidth = binding.bubbleLayout.measuredWidth
        val screenWidth = DisplayUtils.getScreenWidth(rootView.context)
        // Estimates the bubble's left edge, pulled back so the bubble ends at the screen's right
        // edge: with screen 1080, targetX 900 and bubbleWidth 400, l becomes 680.
        if (l + bubbleWidth > screenWidth) {
            l = screenWidth - bubbleWidth
        }
        // 箭头view
        val arrowView: RectangleView
        if (isTop) {
            binding.rvTop.isVisible = true
            binding.rvBottom.isVisible = false
            arrowView = binding.rvTop
        } else {
            binding.rvTop.isVisible = false
            binding.rvBottom.isVisible = true
            arrowView = binding.rvBottom
        }
        // Places the target's visible centre relative to that left edge, less half the arrow
        // width, which is taken from rvTop in both cases: 900 + 100/2 - 680 - 20/2 = 260. The top
        // case adds 10dp because that popup is shown 10dp to the left.
        val leftMargin = targetX + rect.width() / 2 - l - binding.rvTop.measuredWidth / 2
        var arrowParams = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        arrowParams.marginStart = leftMargin + if (isTop) MARGIN_FROM_TARGET_X.dpI else 0

        // 根据 左边距 计算 向量中间色值
        val argbEvaluator = ArgbEvaluator.getInstance()
        val startColor = Color.parseColor("#ffFF9B33")
        val endColor = Color.parseColor("#ffFFD92B")
        // With leftMargin 260 and bubbleWidth 400, rate is 0.65.
        val rate = leftMargin.toFloat() / bubbleWidth.toFloat()
        val color = argbEvaluator.evaluate(rate, startColor, endColor) as Int
        arrowView.setColor(color)

        // 布局弹窗，并展示
        if (isTop) {
            this.showAsDropDown(parent, (-MARGIN_FROM_TARGET_X).dpI, (-MARGIN_FROM_TARGET_Y).dpI)
        } else {
            // A drop-down sits below parent; subtracting the anchor height, the bubble height and
            // 5dp moves it above, leaving a 5dp gap.
            this.showAsDropDown(
                /* anchor = */ parent,
                /* xoff = */ 0,
                /* yoff = */ -anchor.height - binding.bubbleLayout.measuredHeight - MARGIN_FROM_TARGET_Y.dpI,
                /* gravity = */ Gravity.TOP or Gravity.START
            )
        }
    }

    companion object {

        private const val MARGIN_FROM_TARGET_X = 10
        private const val MARGIN_FROM_TARGET_Y = 5

        @SuppressLint("RestrictedApi")
        fun show(isTop: Boolean, bubble: AppContentTab.Tab.Bubble, anchor: View): BubblePop {
            return BubblePop(isTop, bubble, anchor)
        }

    }
}
