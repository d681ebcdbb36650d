package com.selvavia.jsbridge.handler

import android.content.Context
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment.ArticleImageList
import floppy.bridge.api.core.BridgeCallback

/** Opens the image viewer on the images and position given, as an article page does. */
object ImageBridge {
    @JvmStatic
    fun showImage(context: Context, method: String, arguments: Any?, callback: BridgeCallback) {
        val data = arguments as? String ?: GsonUtils.toJson(arguments)
        GsonUtils.fromJson(data, ArticleImageList::class.java)?.takeIf { it.images.isNotEmpty() }?.let {
            IntentUtils.toImageViewer(context, null, ArrayList(it.images), it.position, true)
        }
        callback.success(null)
    }
}
