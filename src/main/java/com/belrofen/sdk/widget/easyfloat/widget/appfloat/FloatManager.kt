package com.belrofen.sdk.widget.easyfloat.widget.appfloat

import android.content.Context
import com.belrofen.sdk.widget.easyfloat.data.FloatConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * The floats on screen, by tag (a float made without a tag has DEFAULT_TAG).
 */
object FloatManager {

    private const val DEFAULT_TAG = "default"

    val floatMap = ConcurrentHashMap<String, AppFloatManager>()

    private fun getTag(tag: String?) = tag ?: DEFAULT_TAG

    /** A second float with a tag in use is refused and told so through createResult. */
    fun create(context: Context, config: FloatConfig) {
        val tag = getTag(config.floatTag)
        if (floatMap.containsKey(tag)) {
            config.callbacks?.createdResult?.invoke(false, "Tag exception: $tag is in use", null)
            return
        }
        config.floatTag = tag
        val manager = AppFloatManager(context, config)
        floatMap[tag] = manager
        try {
            manager.createFloat()
        } catch (e: Exception) {
            floatMap.remove(tag)
            config.callbacks?.createdResult?.invoke(false, e.toString(), null)
        }
    }

    fun visible(isShow: Boolean, tag: String? = null) = floatMap[getTag(tag)]?.setVisible(isShow)

    /** force removes at once; otherwise the exit animation plays first. */
    fun dismiss(tag: String? = null, force: Boolean = false) {
        val manager = floatMap[getTag(tag)] ?: return
        if (force) manager.remove() else manager.exitAnim()
    }

    fun remove(tag: String?) = floatMap.remove(getTag(tag))

    fun getAppFloatManager(tag: String?) = floatMap[getTag(tag)]
}
