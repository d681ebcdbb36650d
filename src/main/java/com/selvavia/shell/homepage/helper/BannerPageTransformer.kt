/*
 * Scales and fades ViewPager2 pages by their distance from the centre. Pages more than one page
 * away are hidden, and nearer ones shrink to no less than 85% size and 50% opacity while being
 * shifted back towards the centre.
 */
package com.selvavia.shell.homepage.helper

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class BannerPageTransformer: ViewPager2.PageTransformer {

    companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }

    //当ViewPager2滚动时被调用
    //position：当前滚动到的子项相对于中心项的位置，该值不是离散的。
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        //position < -1 或者 position > 1 都是看不到的
        if (position < -1) {
            page.alpha = 0f
        } else if(position <= 1) {
            // Example: position 0.1 gives scale 0.9 and alpha 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67;
            // from |position| 0.15 outward, scale stays at 0.85 and alpha at 0.5.
            val scaleFactor = kotlin.math.max(MIN_SCALE, 1 - kotlin.math.abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                page.translationX = horzMargin - vertMargin / 2
            } else {
                page.translationX = -horzMargin + vertMargin / 2
            }
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.alpha =
                MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        } else {
            page.alpha = 0f
        }
    }
}
