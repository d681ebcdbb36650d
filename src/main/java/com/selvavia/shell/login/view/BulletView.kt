/*
 * Scrolls text bullets sideways across a FrameLayout. Each Bullet becomes a TextView added as a
 * child, and a linear ValueAnimator then moves it from beyond the left edge to the right edge. The
 * view is removed once the animation ends. The setup is posted so that both widths are measured
 * before the start and end positions are worked out.
 */
package com.selvavia.shell.login.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selvavia.shell.R

class BulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun addBullet(bullet: Bullet) {
        val textView = TextView(context)
        textView.apply {
            text = bullet.text
            setTextColor(
                ContextCompat.getColor(context, bullet.textColor ?: R.color.normal_text_color_black)
            )
            // The TextView setter reads this as sp, so the default is 14sp.
            textSize = bullet.textSize ?: 14f
        }
        val lp = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(
            textView, lp
        )
        startAnimation(textView, bullet)
    }

    private fun startAnimation(view: TextView, bullet: Bullet) {
        post {
            // offsetY is given in dp and sets the bullet's vertical position within the layout.
            view.y = dp2px(bullet.offsetY)
            // The start value puts the text fully off the left side, plus offsetX dp more. The end
            // value is the layout width. For example, a 100px text with offsetX 0 in a 1080px
            // layout goes from -100 to 1080 over 4000 ms.
            ValueAnimator.ofFloat(
                -view.width - dp2px(bullet.offsetX), width.toFloat()
            ).apply {
                duration = bullet.duration
                interpolator = LinearInterpolator()

                addUpdateListener {
                    view.x = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Removing the finished TextView stops spent bullets from piling up as
                    // children.
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(view)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                // A delay is applied only when it is positive, so staggered bullets in one showAll
                // call can enter one after another.
                if (bullet.delay > 0L) {
                    startDelay = bullet.delay
                }
            }.start()
        }
    }

    private fun dp2px(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.displayMetrics
        )
    }

    fun show(bullet: Bullet) {
        addBullet(bullet)
    }

    fun showAll(bullets: List<Bullet>) {
        bullets.forEach {
            show(it)
        }
    }

    /**
     * Offsets are in dp. Duration and delay are in milliseconds. A null textSize or textColor
     * falls back to the defaults used in addBullet.
     */
    data class Bullet(
        val text: String,
        val textSize: Float? = null,
        @ColorRes val textColor: Int? = null,
        val offsetX: Float = 0f,
        val offsetY: Float = 0f,
        val duration: Long = 4000L,
        val delay: Long = 0L
    )
}
