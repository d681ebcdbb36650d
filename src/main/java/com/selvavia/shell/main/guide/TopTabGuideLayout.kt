/*
 * Provides a guide overlay view inflated through view binding. It reports HTML support as true and
 * scales the tvIKnow view when showKnow is called.
 */
package com.selvavia.shell.main.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvavia.shell.databinding.LayoutGuideTopTabBinding

class TopTabGuideLayout : IGuideLayout() {

    private lateinit var binding: LayoutGuideTopTabBinding

    override fun isHtml(): Boolean {
        return true
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Inflated with attachToRoot false, so the caller attaches the view. The root is kept in
        // the inherited root property.
        binding = LayoutGuideTopTabBinding.inflate(inflater, container, false)
        root = binding.root
        return binding.root
    }

    /**
     * createView must run first, because the lateinit binding throws if read before it is set.
     */
    override fun showKnow() {
        startScaleAnimation(binding.tvIKnow)
    }
}
