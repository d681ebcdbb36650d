package com.selvavia.core.widget.nestscroll

interface NestScrollInterface {
    /**
     * 处理触摸事件
     * @param deltaX 移动后x坐标的位置变化量
     * @param deltaY 移动后y坐标的位置变化量
     * @return 由子元素继续处理触摸事件，还是由父元素来分发触摸事件，
     * true表示由子元素动态处理触摸事件，false表示交由父元素处理触摸事件
     */
    fun handleTouchEvent(deltaX: Float, deltaY: Float): Boolean {
        // Ties (deltaX == deltaY) return false and go to the parent.
        return deltaX > deltaY
    }
}
