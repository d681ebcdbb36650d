/*
 * Configures a ViewPager2 so that neighbouring pages peek in. It pads the pager's inner
 * RecyclerView, found as its first child, and turns off clipToPadding. It also sets
 * offscreenPageLimit to 1 and installs a page transformer. The two functions differ only in the
 * transformer they install: a margin one sized by Display.marginPx, or BannerPageTransformer.
 */
package com.selvavia.core.widget.recycleview

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.selvavia.shell.homepage.helper.BannerPageTransformer

class ViewPage2DisplayUtil {
    companion object {
        /**
         * 设置 viewpage2 所需要的属性
         *
         * @param viewPager2 要设置的viewpage2
         * @param display   显示的属性
         */
        fun viewPageConfigDisplay(
            viewPager2: ViewPager2,
            display: Display? = null,
        ) {
            // With no Display, the pager is left unchanged.
            if (display == null) return
            // 设置缓存页面数
            viewPager2.offscreenPageLimit = 1
            // If the first child is not a RecyclerView, padding is skipped, but the transformer is
            // still set.
            val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
            recyclerView?.let {
                // 设置露出的页面宽度
                if (display.visibleWidthPxLeft == -1 && display.visibleWidthPxRight == -1) {
                    it.setPadding(display.visibleWidthPx, 0, display.visibleWidthPx, 0)
                } else {
                    it.setPadding(display.visibleWidthPxLeft, 0, display.visibleWidthPxRight, 0)
                }
                // 设置不裁剪具有填充的区域
                it.clipToPadding = false
            }
            // Inserts marginPx pixels of gap between adjacent pages as they scroll.
            viewPager2.setPageTransformer(MarginPageTransformer(display.marginPx));
        }

        fun viewPageConfigScaleDisplay(
            viewPager2: ViewPager2,
            display: Display? = null,
        ) {
            if (display == null) return
            // 设置缓存页面数
            viewPager2.offscreenPageLimit = 1
            val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
            recyclerView?.let {
                // 设置露出的页面宽度
                if (display.visibleWidthPxLeft == -1 && display.visibleWidthPxRight == -1) {
                    it.setPadding(display.visibleWidthPx, 0, display.visibleWidthPx, 0)
                } else {
                    it.setPadding(display.visibleWidthPxLeft, 0, display.visibleWidthPxRight, 0)
                }
                // 设置不裁剪具有填充的区域
                it.clipToPadding = false
            }
            // This variant uses BannerPageTransformer, so Display.marginPx is not used here.
            viewPager2.setPageTransformer(BannerPageTransformer());
        }
    }

    /**
     * 显示的属性
     *
     * @property visibleWidthPx 显示问页面宽度
     * @property marginPx 页面之间间隙间距
     */
    class Display(
        val visibleWidthPx: Int,
        val marginPx: Int,
        val visibleWidthPxLeft: Int=-1,
        val visibleWidthPxRight: Int=-1
    )
}
