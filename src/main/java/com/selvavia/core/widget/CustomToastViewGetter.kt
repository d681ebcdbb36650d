/*
 * Builds a centered TextView styled as a rounded toast bubble, with white 13sp text, a fixed
 * background color, and padding, corner radius and line spacing passed through dip2px.
 */
package com.selvavia.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lg.common.extensions.dip2px

/**
 * 通用样式 ToastView
 */
class CustomToastViewGetter {
    companion object {
        /**
         * Each call builds a new view that is not attached to anything; showing it is left to the
         * caller.
         */
        fun getToastView(context: Context?, message: String?): View {
            return TextView(context).apply {
                setPadding(16f.dip2px(), 11f.dip2px(), 16f.dip2px(), 11f.dip2px())
                gravity = Gravity.CENTER
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#2A3342"))
                    cornerRadius = 8f.dip2px().toFloat()
                }
                setLineSpacing(4f.dip2px().toFloat(), 1f)
                setTextColor(Color.WHITE)
                this.textSize = 13f
                text = message
            }
        }
    }
}
