/*
 * Draws a highlight in two passes on the same paint: the decoration around the hole, then the
 * shape that cuts it.
 */
package com.selvavia.shell.main.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

interface IHighLightPlot {

    /**
     * 没有被挖空的部分
     */
    fun onDrawDecoration(context: Context, canvas: Canvas, paint: Paint, highLightRect: RectF)

    /**
     * 被钻空的部分
     */
    fun onDraw(canvas: Canvas, paint: Paint, highLightRect: RectF)

}
