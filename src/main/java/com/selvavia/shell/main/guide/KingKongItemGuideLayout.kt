/*
 * Lays out a guide pointer under a highlight: a line, an indicator and a tips box, stacked from
 * the top and centred on the highlight's centre x. It then tints the line and indicator by where
 * that centre falls across the tips box. It only moves children using their current sizes, so
 * createView must already have run and the children must have been laid out.
 */
package com.selvavia.shell.main.guide

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import com.selvavia.core.extension.dpI
import com.selvavia.shell.databinding.LayoutGuideKingKongItemBinding

class KingKongItemGuideLayout : IGuideLayout() {

    private lateinit var binding: LayoutGuideKingKongItemBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = LayoutGuideKingKongItemBinding.inflate(inflater, container, false)
        root = binding.root
        return binding.root
    }

    override fun onLayout(rectF: RectF) {
        val rect = Rect()
        rectF.roundOut(rect)
        val rectCenterX = rect.centerX()

        binding.vLine.layout(
            rectCenterX - binding.vLine.width / 2,
            0,
            rectCenterX + binding.vLine.width / 2,
            binding.vLine.height
        )

        // The indicator starts 2 dp above the line's bottom, so the two overlap.
        var y = 0 + binding.vLine.height - 2.dpI
        binding.rvIndicator.layout(
            rectCenterX - binding.rvIndicator.width / 2,
            y,
            rectCenterX + binding.rvIndicator.width / 2,
            y + binding.rvIndicator.height
        )

        y += binding.rvIndicator.height
        var tipsLeft = rectCenterX - binding.clTips.width / 2
        var tipsRight = rectCenterX + binding.clTips.width / 2

        // 与屏幕两端 -> 10.dp
        when {
            tipsLeft < 10.dpI && tipsRight <= binding.root.width - 10.dpI -> {
                tipsLeft = 10.dpI
                tipsRight = tipsLeft + binding.clTips.width
            }

            tipsLeft >= 10.dpI && tipsRight > binding.root.width - 10.dpI -> {
                tipsRight = binding.root.width - 10.dpI
                tipsLeft = tipsRight - binding.clTips.width
            }
        }

        binding.clTips.layout(
            tipsLeft,
            y,
            tipsRight,
            y + binding.clTips.height
        )

        // 按指示位置在提示框中的比例插值颜色
        val deg = (rectCenterX - tipsLeft).let {
            if (it != 0 && binding.clTips.width != 0) {
                it / binding.clTips.width.toFloat()
            } else {
                0f
            }
        }
        val colorEvaluator = ArgbEvaluator.getInstance()
        val startColor = Color.parseColor("#ffFF9B33")
        val endColor = Color.parseColor("#ffFFD92B")
        val itemColor = colorEvaluator.evaluate(deg, startColor, endColor) as Int
        binding.vLine.setBackgroundColor(itemColor)
        binding.rvIndicator.setColor(itemColor)
    }

    override fun showKnow() {
        startScaleAnimation(binding.tvIKnow)
    }

}
