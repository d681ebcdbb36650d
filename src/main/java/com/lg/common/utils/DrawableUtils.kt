/*
 * Builds Drawables and ColorStateLists in code: rounded rectangles, horizontal gradients, strokes
 * and checked-state selectors. Every @ColorRes argument is resolved through ContextCompat against
 * ApplicationHolder.app. Plain color ints are used as given. Most radii and stroke widths are
 * treated as dp and converted with dip2px or DimensionUtils.dpToPx. getStrokeDrawable is the
 * exception: it passes its radius straight to cornerRadius. The selector builders reuse
 * getOvalDrawable, and the server-drawable overloads all end in getServerDrawable(Int).
 */
package com.lg.common.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.lg.common.extensions.ApplicationHolder
import com.lg.common.extensions.dip2px

object DrawableUtils {

    /**
     * 获取服务器图片（四个跟加圆角）
     */
    @JvmStatic
    fun getCornerDrawable(
        color: Int,
        radiusLT: Float,
        radiusRT: Float,
        radiusRB: Float,
        radiusLB: Float
    ): Drawable {
        // Each corner gets its own radius, so callers can round only some corners by passing 0 for
        // the others.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // cornerRadii takes eight values, an x and y pair per corner in the order top-left,
        // top-right, bottom-right, bottom-left. Each dp radius is converted once and used for both
        // x and y.
        drawable
            .cornerRadii =
            floatArrayOf(radiusLT.dip2px().toFloat(), radiusLT.dip2px().toFloat(), radiusRT.dip2px().toFloat(), radiusRT.dip2px().toFloat(), radiusRB.dip2px().toFloat(), radiusRB.dip2px().toFloat(),
                radiusLB.dip2px().toFloat(), radiusLB.dip2px().toFloat()
            )
        return drawable
    }

    @JvmStatic
    fun getCornerGradientDrawable(
        startColor: Int,
        endColor: Int,
        radius: Float = 999f
    ): Drawable {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        ).apply {
            // With the default 999dp, the radius is clamped to half the shorter side, so the ends
            // render as full semicircles.
            cornerRadius = DimensionUtils.dpToPx(radius)
        }
        return drawable
    }

    @JvmStatic
    fun getGradientDrawable(
        width: Int,
        startColor: Int,
        endColor: Int
    ): Drawable {
        val mDrawable = ShapeDrawable(RectShape())
        // The shader spans x from 0 to width at y 0, giving a horizontal gradient. REPEAT restarts
        // it beyond width, so a drawable wider than width shows the gradient more than once.
        val mShader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            startColor, endColor, Shader.TileMode.REPEAT
        )
        mDrawable.paint.shader = mShader
        return mDrawable
    }

    @JvmStatic
    fun getOvalDrawable(@ColorRes colorId: Int, radius: Float = 999f): Drawable {
        // This is a rounded rectangle filled with the resolved resource color; roundness comes
        // only from the large default radius.
        val mDrawable = GradientDrawable()
        mDrawable.setColor(ContextCompat.getColor(ApplicationHolder.app, colorId))
        mDrawable.cornerRadius = DimensionUtils.dpToPx(radius)
        return mDrawable
    }

    @JvmStatic
    fun getOvalSelectorStyle(
        @ColorRes defaultColorId: Int,
        @ColorRes checkColorId: Int
    ): StateListDrawable {
        val drawable = StateListDrawable()
        // StateListDrawable picks the first entry whose states match, and the empty state set
        // matches everything, so the checked entry must be added before it.
        drawable.addState(intArrayOf(android.R.attr.state_checked), getOvalDrawable(checkColorId))
        drawable.addState(intArrayOf(), getOvalDrawable(defaultColorId))
        return drawable
    }

    @JvmStatic
    fun getSelectorColorStyle(
        @ColorRes defaultColorId: Int,
        @ColorRes checkColorId: Int
    ): ColorStateList {
        // The states and colors arrays are matched by index: unchecked maps to the default color
        // and checked maps to the check color.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors =
            intArrayOf(
                ContextCompat.getColor(ApplicationHolder.app, defaultColorId),
                ContextCompat.getColor(ApplicationHolder.app, checkColorId)
            )
        return ColorStateList(states, colors)
    }

    /**
     * 获取服务器图片（默认四个圆角弧度）
     */
    @JvmStatic
    fun getServerDrawable(colorCode: String): Drawable {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one without the leading #.
        return getServerDrawable(Color.parseColor(colorCode))
    }

    /**
     * 获取服务器图片（默认四个圆角弧度）
     */
    @JvmStatic
    fun getServerDrawableBySource(@ColorRes colorId: Int): Drawable {
        return getServerDrawable(ContextCompat.getColor(ApplicationHolder.app, colorId))
    }

    @JvmStatic
    fun getStrokeDrawable(
        @ColorRes colorCode: Int,
        strokeWidth: Float = 1f,
        radius: Float = 999f
    ): Drawable {
        // The stroke width is converted from dp, but radius is used as raw pixels.
        val drawable = GradientDrawable()
        drawable.setStroke(
            strokeWidth.dip2px(),
            ContextCompat.getColor(ApplicationHolder.app, colorCode)
        )
        drawable.cornerRadius = radius
        return drawable
    }

    @JvmStatic
    fun setTextDrawable(
        textView: TextView,
        @DrawableRes drawableId: Int?,
        text: String? = null
    ) {
        var drawable: Drawable? = null
        if (drawableId != null) {
            drawable = ContextCompat.getDrawable(ApplicationHolder.app, drawableId)
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height. A null drawableId leaves drawable null, which then clears
        // the left compound drawable.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
//              添加到哪个位置
        textView.setCompoundDrawables(drawable, null, null, null)
        // A null text leaves the current text unchanged.
        text?.let {
            textView.text = it
        }
    }

    fun convertAlphaKey(percent: Int): String {
        // The integer division truncates before rounding. Example: 50 gives 12750 / 100 = 127,
        // which is "7f"; 5 gives 1275 / 100 = 12, which is "c" and is padded to "0c".
        val s = Integer.toHexString(Math.round((percent * 255 / 100).toFloat()))
        return (if (s.length < 2) "0" else "") + s
    }

    /**
     * 获取服务器图片
     */
    @JvmStatic
    fun getServerDrawable(colorCode: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(colorCode)
        // The radius is fixed at 2dp, so every server-colour overload returns the same small
        // rounding.
        drawable.cornerRadius = DimensionUtils.dpToPx(2f) // 设置圆角半径跟随手机密度适配
        return drawable
    }
}
