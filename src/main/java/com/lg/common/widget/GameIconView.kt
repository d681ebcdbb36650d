package com.lg.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * A game's icon with rounded corners and badges: the list badges ("subscripts") along the top
 * edge from the left, in list order, and the launch badge in the bottom-right corner.
 */
class GameIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** A list badge and its position in the game's badge list. */
    data class Subscript(val index: Int, val drawable: Drawable)

    private val subscripts = ArrayList<Subscript>()

    private var vaLaunchSubscript: Drawable? = null

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.width * CORNER_RATIO)
            }
        }
        clipToOutline = true
    }

    fun addSubscript(subscript: Subscript) {
        subscripts.removeAll { it.index == subscript.index }
        subscripts.add(subscript)
        subscripts.sortBy { it.index }
        invalidate()
    }

    fun removeSubscript(drawable: Drawable) {
        if (subscripts.removeAll { it.drawable == drawable }) invalidate()
    }

    fun clearSubScripts() {
        subscripts.clear()
        invalidate()
    }

    fun setVaLaunchSubscript(drawable: Drawable?) {
        vaLaunchSubscript = drawable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val badgeHeight = (height * BADGE_RATIO).toInt()
        var left = 0
        for (subscript in subscripts) {
            val width = badgeWidth(subscript.drawable, badgeHeight)
            subscript.drawable.setBounds(left, 0, left + width, badgeHeight)
            subscript.drawable.draw(canvas)
            left += width
        }
        vaLaunchSubscript?.let {
            val width = badgeWidth(it, badgeHeight)
            it.setBounds(this.width - width, height - badgeHeight, this.width, height)
            it.draw(canvas)
        }
    }

    /** The drawable's width at the given height, keeping its aspect ratio. */
    private fun badgeWidth(drawable: Drawable, height: Int): Int {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        return if (w > 0 && h > 0) height * w / h else height
    }

    private companion object {
        const val CORNER_RATIO = 0.22f
        const val BADGE_RATIO = 0.3f
    }
}
