/*
 * Fluent entry point for float windows: with gives a Builder that writes each setting into one
 * FloatConfig, and show passes that config to FloatManager.create, which keys the float by its tag
 * and builds its window. dismissAppFloat and appFloatIsShow find the float again through
 * FloatManager by the same tag, so a null tag on both sides means the same untagged float.
 */
package com.belrofen.sdk.widget.easyfloat

import android.content.Context
import android.view.View
import com.belrofen.sdk.widget.easyfloat.data.FloatConfig
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.interfaces.FloatCallbacks
import com.belrofen.sdk.widget.easyfloat.interfaces.OnAppFloatAnimator
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager

/**
 * Float windows of the game space: EasyFloat.with(activity).set...().show(), then by tag
 * appFloatIsShow / dismissAppFloat.
 */
object EasyFloat {

    @JvmStatic
    fun with(activity: Context) = Builder(activity)

    @JvmStatic
    @JvmOverloads
    fun dismissAppFloat(tag: String? = null, force: Boolean = false) = FloatManager.dismiss(tag, force)

    /**
     * False both when no float has the tag and when its config says hidden.
     */
    @JvmStatic
    @JvmOverloads
    fun appFloatIsShow(tag: String? = null) = FloatManager.getAppFloatManager(tag)?.config?.isShow == true

    class Builder(private val activity: Context) {

        private val config = FloatConfig()

        fun setSidePattern(sidePattern: SidePattern) = apply { config.sidePattern = sidePattern }

        fun setShowPattern(showPattern: ShowPattern) = apply { config.showPattern = showPattern }

        fun setLayout(layoutView: View) = apply { config.layoutView = layoutView }

        /**
         * The offsets apply only when no setLocation pair is set.
         */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            config.gravity = gravity
            config.offsetPair = Pair(offsetX, offsetY)
        }

        /**
         * A location overrides gravity: (100, 300) puts the float 100 px right of and 300 px below
         * the top-start corner.
         */
        fun setLocation(x: Int, y: Int) = apply { config.locationPair = Pair(x, y) }

        fun setTag(floatTag: String?) = apply { config.floatTag = floatTag }

        fun setDragEnable(dragEnable: Boolean) = apply { config.dragEnable = dragEnable }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            config.widthMatch = widthMatch
            config.heightMatch = heightMatch
        }

        fun setAnimator(floatAnimator: OnAppFloatAnimator?) = apply { config.appFloatAnimator = floatAnimator }

        fun setInitVisibility(visibility: Int) = apply { config.initVisibility = visibility }

        /**
         * Each call replaces the callbacks of any earlier call, so all handlers belong in one
         * block.
         */
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            config.callbacks = FloatCallbacks().also { it.Builder().builder() }
        }

        /**
         * Nothing is returned; success or refusal, such as a tag already in use, arrives only
         * through createResult.
         */
        fun show() = FloatManager.create(activity, config)
    }
}
