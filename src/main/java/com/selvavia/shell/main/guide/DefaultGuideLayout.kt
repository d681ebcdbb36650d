package com.selvavia.shell.main.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.selvavia.shell.R

/**
 * Guide layout inflated from layoutId; its tv_tips shows the text and tv_i_know scales in.
 */
class DefaultGuideLayout(@LayoutRes private val layoutId: Int) : IGuideLayout() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(layoutId, container, false)
        root = view
        return view
    }

    override fun showKnow() {
        root?.findViewById<View>(R.id.tv_i_know)?.let { startScaleAnimation(it) }
    }
}
