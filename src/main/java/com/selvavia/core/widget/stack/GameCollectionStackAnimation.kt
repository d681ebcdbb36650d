/*
 * Animates the cards of a stack layout as the top card is dragged away. doAnimation is called for
 * each visible item with the first item's move fraction and the item's stack position. It sets
 * scale and alpha, and gives the top card a rotation about an edge chosen from the inherited
 * mScrollOrientation. Back cards shrink by itemScaleRate per position and grow toward the next
 * slot's size as the top card leaves.
 */
package com.selvavia.core.widget.stack

import android.view.View
import com.lg.common.R
import com.selvavia.core.widget.stack.layoutmanager.StackAnimation
import com.selvavia.core.widget.stack.layoutmanager.StackLayoutManager.ScrollOrientation

class GameCollectionStackAnimation(
    scrollOrientation: ScrollOrientation,
    visibleCount: Int
) : StackAnimation(scrollOrientation, visibleCount) {

    /**
     * outScale and outRotation are the scale and rotation the top card reaches at a move fraction
     * of 1.
     */
    var itemScaleRate = 0.9f
    var outScale = 1f
    var outRotation = 0

    /**
     * 翻转第一个可见项
     *
     * @param scrollOrientation 滚动方向
     * @param itemView          第一个可见项
     * @param rotation          旋转角度
     */
    private fun rotationFirstVisibleItem(
        scrollOrientation: ScrollOrientation?, itemView: View,
        rotation: Float
    ) {
        when (scrollOrientation) {
            ScrollOrientation.RIGHT_TO_LEFT -> itemView.rotationY = rotation
            ScrollOrientation.LEFT_TO_RIGHT -> itemView.rotationY = -rotation
            ScrollOrientation.BOTTOM_TO_TOP -> itemView.rotationX = -rotation
            ScrollOrientation.TOP_TO_BOTTOM -> itemView.rotationX = rotation
            else -> {}
        }
    }

    /**
     * 设置旋转轴
     *
     * @param scrollOrientation 滚动方向
     * @param itemView          显示项
     */
    private fun setItemPivotXY(scrollOrientation: ScrollOrientation?, itemView: View) {
        when (scrollOrientation) {
            // The pivot sits mid-edge on the right, left, bottom or top respectively, so the top
            // card turns about that edge.
            ScrollOrientation.RIGHT_TO_LEFT -> {
                itemView.pivotX = itemView.measuredWidth.toFloat()
                itemView.pivotY = itemView.measuredHeight.toFloat() / 2
            }

            ScrollOrientation.LEFT_TO_RIGHT -> {
                itemView.pivotX = 0f
                itemView.pivotY = itemView.measuredHeight.toFloat() / 2
            }

            ScrollOrientation.BOTTOM_TO_TOP -> {
                itemView.pivotX = itemView.measuredWidth.toFloat() / 2
                itemView.pivotY = itemView.measuredHeight.toFloat()
            }

            ScrollOrientation.TOP_TO_BOTTOM -> {
                itemView.pivotX = itemView.measuredWidth.toFloat() / 2
                itemView.pivotY = 0f
            }

            else -> {}
        }
    }

    private fun Pow(a: Float, b: Int): Float {
        return Math.pow(a.toDouble(), b.toDouble()).toFloat()
    }

    /**
     * @param firstMovePercent 第一项滑动的百分比
     * @param itemView         当前项
     * @param position         每一项的位置
     */
    override fun doAnimation(firstMovePercent: Float, itemView: View, position: Int) {
        // Every item layout must contain a view with id content, or the !! throws.
        val content = itemView.findViewById<View>(R.id.content)!!
        var percent = firstMovePercent
        var rotation: Float
        val scale: Float
        var alpha = 1f
        if (position == 0) {
            content.alpha = 1f
            // 滑过一半后逐渐透明
            if (percent > 0.5) {
                // For example, percent 0.75 gives 1 - 0.25*2 = 0.5.
                alpha = 1 - (percent - 0.5f) * 2
            }
            scale = 1 - (1 - outScale) * percent
            rotation = outRotation * percent
        } else {
            // With itemScaleRate 0.9 and position 2, percent 0.5 gives 0.81 + (0.9 - 0.81)*0.5 =
            // 0.855.
            scale = Pow(itemScaleRate, position) + (Pow(
                itemScaleRate,
                position - 1
            ) - Pow(itemScaleRate, position)) * percent
            rotation = 0f
            if (position == 1) {
                content.alpha = percent
            }

            // Only position 3 fades as a whole; the other back positions keep alpha 1.
            if (position == 3) {
                alpha = percent
            }
        }
        // Rotation 0 is applied to back cards too, so a view that earlier held the top slot loses
        // its tilt.
        setItemPivotXY(mScrollOrientation, itemView)
        rotationFirstVisibleItem(mScrollOrientation, itemView, rotation)
        itemView.scaleX = scale
        itemView.scaleY = scale
        itemView.alpha = alpha
    }
}
