/*
 * Loads images with Glide into ImageViews, Glide targets, bitmap callbacks and cached files, for
 * an Activity, Fragment, Context or View. Each public overload first turns its host into a
 * GlideRequests through one of the private with helpers backed by GlideRequestsProvider, then
 * hands off to one shared private loader per kind of destination. The ImageView path goes through
 * imageView.runOnUiThread, sizes the request from the view's current width and height, and may add
 * a suffix to the URL taken from SettingsRepository image settings. The object holds no mutable
 * state, only suffix constants.
 */
package com.selvavia.core.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lg.common.runOnUiThread
import com.selvavia.core.glide.GlideRequests
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.shell.R
import java.io.File
import java.util.concurrent.ExecutionException

@Suppress("MemberVisibilityCanBePrivate")
object SdgImageHelper {

    /**
     * Activity-scoped overload; the request manager comes from
     * GlideRequestsProvider.with(activity) before the shared ImageView loader runs.
     */
    fun loadImage(
        activity: Activity,
        url: String,
        imageView: ImageView,
        placeholderDrawable: Drawable? = null,
        placeholder: Int = -1
    ) {
        loadImage(
            with(activity),
            url,
            imageView,
            placeholderDrawable,
            placeholder
        )
    }

    /**
     * Fragment-scoped overload, the same as the Activity one but built from
     * GlideRequestsProvider.with(fragment).
     */
    fun loadImage(
        fragment: Fragment,
        url: String,
        imageView: ImageView,
        placeholderDrawable: Drawable? = null,
        placeholder: Int = -1
    ) {
        loadImage(
            with(fragment),
            url,
            imageView,
            placeholderDrawable,
            placeholder
        )
    }

    @Deprecated(message = "请尽量避免使用此方法，直接传context会导致图片没办法根据fragment或者activity的生命周期加载或回收")
    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderDrawable: Drawable? = null,
        placeholder: Int = -1
    ) {
        loadImage(
            with(context),
            url,
            imageView,
            placeholderDrawable,
            placeholder
        )
    }

    /**
     * The request manager comes from the view's context after tryDecodeViewContext has tried to
     * unwrap an Activity from it.
     */
    @Deprecated(message = "请尽量避免使用此方法，可能会导致crash（待验证）")
    fun loadImage(
        imageView: ImageView,
        url: String,
        placeholderDrawable: Drawable? = null,
        placeholder: Int = -1
    ) {
        loadImage(
            with(imageView),
            url,
            imageView,
            placeholderDrawable,
            placeholder
        )
    }

    /**
     * The options are applied after the view-size override inside loadImageIntoView, so any size
     * or placeholder they set takes precedence over the defaults chosen there.
     */
    fun loadImageWithOptions(
        fragment: Fragment,
        url: String,
        imageView: ImageView,
        options: RequestOptions,
        placeholderDrawable: Drawable? = null,
        placeholder: Int = -1
    ) {
        loadImage(
            with(fragment),
            url,
            imageView,
            placeholderDrawable,
            placeholder,
            options
        )
    }

    /**
     * Shared ImageView entry point; the actual Glide call goes through imageView.runOnUiThread
     * because Glide's into(ImageView) must run on the main thread.
     */
    fun loadImage(
        glideRequests: GlideRequests,
        url: String,
        imageView: ImageView,
        drawable: Drawable? = null,
        placeholder: Int = -1,
        options: RequestOptions? = null
    ) {
        imageView.runOnUiThread {
            loadImageIntoView(glideRequests, url, imageView, drawable, placeholder, options)
        }
    }

    /**
     * Loads the URL as a Drawable into a caller-owned target with a 5000 ms timeout and no
     * placeholder; clearing the target is left to the caller.
     */
    fun loadImageIntoDrawable(
        glideRequests: GlideRequests,
        url: String,
        target: Target<Drawable?>,
    ) {
        glideRequests.asDrawable()
            .load(url)
            .timeout(5000)
            .into(target)
    }

    /**
     * Resource-id variant; unlike the URL variant it sets no timeout.
     */
    fun loadImageIntoDrawable(
        glideRequests: GlideRequests,
        drawableRes: Int,
        target: Target<Drawable?>,
    ) {
        glideRequests.asDrawable()
            .load(drawableRes)
            .into(target)
    }

    fun loadImageWithFile(
        fragment: Fragment,
        file: File?,
        imageView: ImageView,
    ) {
        loadImageWithFile(
            with(fragment),
            file,
            imageView
        )
    }

    fun loadImageWithFile(
        activity: Activity,
        file: File?,
        imageView: ImageView,
    ) {
        loadImageWithFile(
            with(activity),
            file,
            imageView
        )
    }

    /**
     * Loads the file straight into the view with no sizing, placeholder, timeout or URL rewriting.
     */
    private fun loadImageWithFile(
        glideRequests: GlideRequests,
        file: File?,
        imageView: ImageView,
    ) {
        glideRequests.load(file).into(imageView)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getFile(
        activity: Activity,
        url: String,
    ): File {
        return getFile(with(activity), url)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getFile(
        fragment: Fragment,
        url: String,
    ): File {
        return getFile(with(fragment), url)
    }

    /**
     * Blocks the calling thread until Glide has downloaded or cached the URL, then returns the
     * file; Glide rejects get() on the main thread, and the declared exceptions come from
     * Future.get.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun getFile(
        glideRequests: GlideRequests,
        url: String,
    ): File {
        return glideRequests.download(url).submit().get()
    }

    fun loadImageIntoBitmap(
        activity: Activity,
        url: String,
        onResourceReady: (Bitmap) -> Unit,
        onLoadCleared: ((placeholder: Drawable?) -> Unit)? = null
    ) {
        loadImageIntoBitmap(
            with(activity),
            url,
            onResourceReady,
            onLoadCleared
        )
    }

    fun loadImageIntoBitmap(
        fragment: Fragment,
        url: String,
        onResourceReady: (Bitmap) -> Unit,
        onLoadCleared: ((placeholder: Drawable?) -> Unit)? = null
    ) {
        loadImageIntoBitmap(
            with(fragment),
            url,
            onResourceReady,
            onLoadCleared
        )
    }

    /**
     * Delivers the full-size bitmap to the callback, because a CustomTarget created without sizes
     * requests the original size; a 5000 ms timeout applies. onLoadFailed is not overridden, so a
     * failed load invokes neither callback, and onLoadCleared is the point where callers should
     * drop the bitmap.
     */
    private fun loadImageIntoBitmap(
        glideRequests: GlideRequests,
        url: String,
        onResourceReady: (Bitmap) -> Unit,
        onLoadCleared: ((placeholder: Drawable?) -> Unit)? = null
    ) {
        glideRequests
            .asBitmap()
            .load(url)
            .timeout(5000)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onResourceReady.invoke(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    onLoadCleared?.invoke(placeholder)
                }
            })
    }

    /**
     * Both the URL rewrite and the override use the view's size at call time; before layout both
     * are 0, so the original URL loads at Glide's default sizing.
     */
    private fun loadImageIntoView(
        glideRequests: GlideRequests,
        url: String,
        view: ImageView,
        drawable: Drawable? = null,
        placeholder: Int = -1,
        options: RequestOptions? = null
    ) {
        var glideRequest = glideRequests
            .load(compressUrl(url, view.width, view.height))
        if (view.width > 0 || view.height > 0) {
            glideRequest = glideRequest.override(view.width, view.height)
        }
        if (options != null) {
            glideRequest = glideRequest.apply(options)
        }
        // Requests that take longer than 5000 ms fail with a timeout.
        glideRequest.timeout(5000)
            .run {
                // A resource id of -1 means no placeholder id was given; fall back to the drawable
                if (placeholder != -1) {
                    placeholder(placeholder)
                } else {
                    // With no resource id and no drawable, the sdg_background colour resource is
                    // loaded as the placeholder drawable.
                    placeholder(
                        drawable
                            ?: ContextCompat.getDrawable(view.context, R.color.sdg_background)
                    )
                }
            }
            .into(view)
            .clearOnDetach()
    }

    /**
     * Suffixes are matched with a case-sensitive endsWith, so ".JPG" or a URL ending in a query
     * string is left unchanged.
     */
    private const val JPG_SUFFIX = ".jpg"
    private const val JPEG_SUFFIX = ".jpeg"
    private const val WEBP_SUFFIX = ".webp"
    private const val GIF_SUFFIX = ".gif"
    private const val PATTERN_RESIZE = "/resize"

    /**
     * Rewrites the URL only when the settings hold an oss section and the view has a size; gif,
     * then webp, then jpeg/jpg suffixes pick the matching oss string. For example, "p.jpg" at
     * 300x200 with a jpeg string containing "/resize" becomes "p.jpg" + string + ",w_300,h_200".
     */
    private fun compressUrl(url: String, width: Int, height: Int): String {
        val image = SettingsRepository.settingsValue?.image
        if (image?.oss != null) {
            if (width <= 0 && height <= 0) {
                return url
            }
            if (url.endsWith(GIF_SUFFIX)) {
                return getCompressUrl(url, image.oss.gif, width, height)
            } else if (url.endsWith(WEBP_SUFFIX)) {
                return getCompressUrl(url, image.oss.webp, width, height)
            } else if (url.endsWith(JPEG_SUFFIX) || url.endsWith(JPG_SUFFIX)) {
                return getCompressUrl(url, image.oss.jpeg, width, height)
            }
            return url
        }
        return url
    }

    private fun getCompressUrl(
        url: String,
        oss: String?,
        width: Int,
        height: Int
    ): String {
        // A missing or empty config string for that format leaves the URL untouched.
        if (oss.isNullOrEmpty()) {
            return url
        }
        // Only configs containing "/resize" receive the width and height parameters; any other
        // config is appended as is.
        if (oss.contains(PATTERN_RESIZE)) {
            return "$url$oss,w_$width,h_$height"
        } else {
            return "$url$oss"
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated(message = "此方法有问题,可能会造成内存泄漏（待验证）")
    private fun tryDecodeViewContext(view: View): Context {
        return when {
            view.context is Activity -> {
                view.context
            }

            view.context is ContextWrapper -> {
                val context: Context = (view.context as ContextWrapper).baseContext
                if (context is Activity) {
                    context
                } else {
                    view.context
                }
            }

            else -> {
                view.context
            }
        }
    }

    /**
     * The with overloads only forward to GlideRequestsProvider, and Kotlin picks one from the
     * argument's static type, so a Fragment is scoped to the fragment rather than its activity.
     */
    private fun with(context: Context): GlideRequests {
        return GlideRequestsProvider.with(context)
    }

    private fun with(activity: Activity): GlideRequests {
        return GlideRequestsProvider.with(activity)
    }

    private fun with(fragment: Fragment): GlideRequests {
        return GlideRequestsProvider.with(fragment)
    }

    /**
     * Used only by the deprecated ImageView-only loadImage, whose request manager depends on the
     * context resolved by tryDecodeViewContext.
     */
    private fun with(view: View): GlideRequests {
        return GlideRequestsProvider.with(tryDecodeViewContext(view))
    }
}
