/*
 * Lays out a horizontal RecyclerView as a stack: the front card plus the next three items, each
 * later card shifted right by one offset step, shrunk by 0.1 and faded. Horizontal deltas build up
 * in scrollX, and crossing zero or a full step of childWidth + marginStart moves
 * _selectedPosition, wrapping around the item count. Every scroll scraps all views and calls fill
 * to lay them out again. When a drag settles or a fling starts, the listeners call
 * smoothScrollToPosition, which turns the target into a pixel distance that finishes or undoes the
 * current step.
 */
package com.selvavia.core.widget.stack.layoutmanager

import android.animation.TimeInterpolator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import com.selvavia.core.extension.dpI
import kotlin.math.abs

class StackLayoutManagerV2 : RecyclerView.LayoutManager() {

    /**
     * Reports selection changes from scrollBy and fill, and drag start and end from
     * scrollHorizontallyBy and the idle handler.
     */
    interface OnStackListener {

        fun onSelectedPositionChanged(position: Int)

        fun onScrollStateChanged(isScrolling: Boolean)

    }

    /**
     * Index of the front card, kept between 0 and itemCount - 1 by the wrapping in scrollBy.
     */
    private var _selectedPosition = 0

    val selectedPosition: Int
        get() = _selectedPosition

    /**
     * Count of cards drawn behind the front one: fill lays out visibleCount + 1 views, and
     * calculateChild subtracts visibleCount offsets from the width.
     */
    private val visibleCount = 3

    /**
     * 当前item的宽度
     */
    private var childWidth = 0

    /**
     * scroll时，需要用到的一个参数
     */
    private var scrollX = 0

    /**
     * 当前焦点item的滚动偏移
     */
    private var scrollOffset = 0

    /**
     * 当前焦点item左侧间距
     */
    private val marginStart = 20.dpI
    /**
     * Used only to size childWidth.
     */
    private val marginEnd = 10.dpI

    /**
     * 每个item的左侧间距
     */
    private val offset = 10.dpI

    /**
     * 复用item时，需要传入当前需要复用的位置，需要用到的一个参数
     */
    private var currentPosition = 0

    /**
     * 是否在滑动中
     */
    private var isScrolling = false

    /**
     * Makes fill report the first selection once, on the first layout that has items.
     */
    private var isInit = false

    /**
     * Kept from attach to detach so the fling listener can start smooth scrolls.
     */
    private var recyclerView: RecyclerView? = null

    private var onStackListener: OnStackListener? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A settle with scrollX not zero snaps. Both signs use the same test because
            // scrollOffset folds a negative scrollX into a forward value: with a full step of 360
            // and scrollX -90, the offset is 270, the percent is 0.75, and the target is the next
            // card.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrollX != 0) {
                    if (scrollX > 0f) {
                        if (getScrollPercent() >= 0.5f) {
                            recyclerView.smoothScrollToPosition(_selectedPosition + 1)
                        } else {
                            recyclerView.smoothScrollToPosition(_selectedPosition)
                        }
                    } else {
                        if (getScrollPercent() >= 0.5f) {
                            recyclerView.smoothScrollToPosition(_selectedPosition + 1)
                        } else {
                            recyclerView.smoothScrollToPosition(_selectedPosition)
                        }
                    }
                } else {
                    // Snap distances bring scrollX back to exactly 0, so the idle after a snap
                    // ends up here.
                    isScrolling = false
                    onStackListener?.onScrollStateChanged(isScrolling)
                }
            }
        }
    }

    private val onFlingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            // A velocity of zero or more goes to the next card, and a negative one returns to the
            // current card. Returning true stops RecyclerView's own fling.
            if (velocityX >= 0) {
                recyclerView?.smoothScrollToPosition(_selectedPosition + 1)
            } else {
                recyclerView?.smoothScrollToPosition(_selectedPosition)
            }
            return true
        }

    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 设置RecyclerView的宽高是否填充内容
     * false 填充父容器
     * true  填充自身
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    /**
     * The snap logic depends on these listeners, so they are registered here and removed on
     * detach.
     */
    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(onScrollListener)
        recyclerView.onFlingListener = onFlingListener
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
        view.removeOnScrollListener(onScrollListener)
        view.onFlingListener = null
    }

    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        // No views are kept between passes, and each layout rebuilds the stack from
        // _selectedPosition.
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) {
            return
        }
        fill(recycler, state)
    }

    /**
     * Reports the start once per gesture, and isScrolling is cleared only in the idle branch of
     * onScrollListener.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: RecyclerView.State): Int {
        if (!isScrolling) {
            isScrolling = true
            onStackListener?.onScrollStateChanged(isScrolling)
        }
        // scrollBy returns the whole dx, so the stack wraps around and never reports hitting an
        // edge.
        return scrollBy(dx, recycler, state)
    }

    fun setOnItemSelectedListener(listener: OnStackListener) {
        onStackListener = listener
    }

    /**
     * Only the order of position against _selectedPosition matters. With a full step of 360:
     * scrollX 100 gives 260 forward, which reaches 360, or -100 back to 0. scrollX -90 gives 90
     * forward, or -270 back, which reaches -360.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val dx = if (scrollX >= 0) {
            if (position > _selectedPosition) {
                childWidth - scrollX + marginStart
            } else {
                -scrollX
            }
        } else {
            if (position > _selectedPosition) {
                -scrollX
            } else {
                -(childWidth + marginStart + scrollX)
            }
        }
        recyclerView.smoothScrollBy(dx, 0)
    }

    /**
     * dx 小于0右滚
     */
    private fun scrollBy(dx: Int, recycler: Recycler, state: RecyclerView.State): Int {
        // With no items or no delta, nothing is consumed and nothing is laid out again.
        if (state.itemCount == 0 || dx == 0) {
            return 0
        }
        val oldScrollX = scrollX
        scrollX += dx

        //右滚，边界判断
        if (oldScrollX >= 0 && scrollX < 0) {
            // Going below zero means the previous card becomes the front one, wrapping to the last
            // item. This is why a negative scrollX always pairs with an already moved selection.
            if (--_selectedPosition < 0) {
                _selectedPosition = state.itemCount - 1
            }
        } else if (oldScrollX < 0 && scrollX >= 0) {
            //左滚，边界判断
            if (++_selectedPosition >= state.itemCount) {
                _selectedPosition = 0
            }
        }
        //我们不管左滚还是右滚，我们这里scrollOffset统一是往右缩放的，所以这里需要判断一下
        scrollOffset = if (scrollX >= 0) {
            scrollX
        } else {
            // For example, with a full step of 360 and scrollX -90, the new front card sits 270 to
            // the left.
            childWidth + marginStart + scrollX
        }
        if (scrollX > 0) {
            // A full forward step resets the offsets, advances the selection with wrap to 0 and
            // notifies.
            if (scrollX >= childWidth + marginStart) {
                scrollX = 0
                scrollOffset = 0
                if (++_selectedPosition >= state.itemCount) {
                    _selectedPosition = 0
                }
                //左滚，一轮结束，这里是处于0-1的位置,0-1 隐藏 1-0 显示
                onStackListener?.onSelectedPositionChanged(_selectedPosition)
            }
        } else {
            // The selection was already moved when scrollX crossed zero, so a full backward step
            // only resets and notifies.
            if (abs(scrollX) >= childWidth + marginStart) {
                scrollX = 0
                scrollOffset = 0
                //右滚，一轮结束，这里是处于1-0的位置,0-1 隐藏 1-0 显示
                onStackListener?.onSelectedPositionChanged(_selectedPosition)
            }
        }
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state)
        return dx
    }

    /**
     * 填充布局
     */
    private fun fill(recycler: Recycler, state: RecyclerView.State) {
        // next() hands out adapter positions from the front card, wrapping past itemCount, while
        // layoutChunk gets the unwrapped _selectedPosition + i for geometry.
        currentPosition = _selectedPosition
        var i = 0
        while (i <= visibleCount) {
            layoutChunk(recycler, state, _selectedPosition + i)
            i++
        }
        if (state.itemCount > 0 && !isInit) {
            isInit = true
            onStackListener?.onSelectedPositionChanged(_selectedPosition)
        }
    }

    /**
     * 当前scroll位置，向左/右移动了多大距离
     * @return [0, 1]
     */
    private fun getScrollPercent(): Float {
        // Returns scrollOffset as a fraction of the full step, clamped to 1.
        return if (scrollOffset >= childWidth + marginStart) {
            1f
        } else {
            (scrollOffset.toFloat()) / (childWidth + marginStart).toFloat()
        }
    }

    /**
     * 初始化child宽高
     */
    private fun calculateChild(child: View) {
        // For example, width 1080, marginStart 60, marginEnd 30 and offset 30 give a width of 1080
        // - 60 - 30 - 90 = 900 for every card.
        childWidth = width - marginStart - marginEnd - visibleCount * offset
        val childHeight = child.measuredHeight
        val layoutParams = child.layoutParams
        layoutParams.width = childWidth
        layoutParams.height = childHeight
        child.layoutParams = layoutParams
    }

    /**
     * @param recycler     回收站
     * @param state        数据源
     * @param position     当前位置
     */
    private fun layoutChunk(recycler: Recycler, state: RecyclerView.State, position: Int) {
        val child = next(recycler, state)
        // fill works from front to back, so index 0 puts each later card under the earlier ones
        // and the front card is drawn on top.
        addView(child, 0)
        //测量
        measureChild(child, 0, 0)
        // measureChild runs first so measuredHeight exists, and layoutChild takes the width from
        // layoutParams, not from the measured width.
        calculateChild(child)
        layoutChild(child, position)
        layoutAnimations(child, position)
    }

    /**
     * 基于当前焦点item，布局child
     */
    private fun layoutChild(child: View, layoutPosition: Int) {
        // The front card slides left by scrollOffset, and the others move left by up to one step.
        // For example, with offset 30 and percent 0.5, the card at i = 2 sits at marginStart + 60
        // - 15.
        val left = marginStart + (layoutPosition - _selectedPosition) * offset - if (layoutPosition == _selectedPosition)
            scrollOffset
        else
            (offset * getScrollPercent()).toInt()
        child.layout(left, 0, left + child.layoutParams.width, child.measuredHeight)
    }

    private fun next(recycler: Recycler, state: RecyclerView.State): View {
        //复用
        if (currentPosition >= state.itemCount) {
            currentPosition = 0
        }
        val child = recycler.getViewForPosition(currentPosition)
        ++currentPosition
        return child
    }

    private fun layoutAnimations(child: View, layoutPosition: Int) {
        var scale: Float
        var alpha: Float
        val alphaDiff = 1f / visibleCount.toFloat()
        if (layoutPosition == _selectedPosition) {
            scale = 1f
            // The front card fades by percent to the fourth power, so at 0.5 its alpha is still
            // 0.9375.
            alpha = 1 - alphaInterceptor.getInterpolation(getScrollPercent())
        } else {
            // The card at i has alpha 1 - i/3 + p/3 and scale 1 - 0.1i + 0.1p. At rest, the card
            // at i = 3 has alpha 0 and scale 0.7. At p = 0.5, the card at i = 1 has alpha 0.833
            // and scale 0.95.
            alpha = (1 - alphaDiff * (layoutPosition - _selectedPosition)) + alphaDiff * getScrollPercent()
            scale = 1 - (layoutPosition - _selectedPosition) * 0.1f + getScrollPercent() * 0.1f
        }
        child.alpha = alpha
        child.pivotY = child.measuredHeight / 2f
        // Cards scale around the middle of their right edge, so each one shrinks toward that edge.
        child.pivotX = childWidth.toFloat()
        child.scaleX = scale
        child.scaleY = scale
    }

    /**
     * Raises its input to the fourth power, and is used only for the front card's fade.
     */
    private val alphaInterceptor = TimeInterpolator { input -> input * input * input * input }
}
