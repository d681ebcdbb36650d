/*
 * Shows a full-screen guide overlay: a dark layer with a hole cut where the page's highlight rect
 * lies, plus one child view placed beside that hole. setPage must run first, because drawing,
 * measuring and layout all read the lateinit page. setPage stores true under the page's id, then
 * swaps in the page's view. After that, the page supplies the rect, the side (gravity), the
 * decoration and the hole shape.
 */
package com.selvavia.shell.main.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lg.common.utils.SPUtils
import com.selvavia.shell.R

class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val guideBackgroundColor = ContextCompat.getColor(
        context,
        R.color.normal_text_color_black
    )
    private val xfermode: PorterDuffXfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.YELLOW
            isAntiAlias = true
            isDither = true
        }
    }

    private lateinit var _guidePage: GuidePage

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing into an offscreen layer stops the CLEAR pass from erasing whatever lies beneath
        // this view. Restoring the layer composites the holed overlay, and the children are drawn
        // on top afterwards.
        val saveCount = canvas.saveLayer(
            0f, 0f,
            width.toFloat(), height.toFloat(),
            paint
        )

        paint.color = guideBackgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        _guidePage.onDrawDecoration(context, canvas, paint)

        // CLEAR makes every pixel the page draws transparent, which cuts the highlight hole. The
        // mode is reset so that the next frame's fill paints normally.
        paint.xfermode = xfermode
        _guidePage.onDraw(canvas, paint)
        paint.xfermode = null

        canvas.restoreToCount(saveCount)
        super.dispatchDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // roundOut takes the smallest integer rect that encloses the float one, e.g. left 100.4
        // becomes 100, so with Gravity.START the child spans x 0 to 100. A gravity that matches
        // none of the four cases leaves the child unlaid.
        val highLightRect = Rect().apply {
            _guidePage.highLightRect.roundOut(this)
        }
        val gravity = _guidePage.gravity
        getChildAt(0)?.let {
            when (gravity) {
                Gravity.START -> it.layout(
                    0,
                    0,
                    highLightRect.left,
                    height
                )

                Gravity.END -> it.layout(
                    highLightRect.right,
                    0,
                    width,
                    height
                )

                Gravity.TOP -> it.layout(
                    0,
                    0,
                    width,
                    highLightRect.top
                )

                Gravity.BOTTOM -> it.layout(
                    0,
                    highLightRect.bottom,
                    width,
                    height
                )
            }
        }
        _guidePage.onLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getChildAt(0)?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setPage(context: Context, guidePage: GuidePage) {
        SPUtils.setBoolean(guidePage.data.id, true)
        _guidePage = guidePage
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        addView(_guidePage.onCreate(layoutInflater, this))
    }

}
