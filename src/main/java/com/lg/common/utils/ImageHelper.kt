/*
 * Loads images into views with Glide, after first checking that the context's Activity is not
 * finishing or destroyed. Only loadImage rewrites the URL. It reads the ImageView's layout size
 * through transformOssImageUrl, and getOssImage appends an x-oss-process resize query for URLs
 * whose host contains either configured host. A URL ending in .gif gets the animated suffix, and
 * any other URL gets the WebP static suffix. The other loaders pass the URL to Glide unchanged and
 * differ only in crop, round or circle options.
 */
package com.lg.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lg.common.extensions.throwExceptionInDebug

object ImageHelper {
    private const val zqHost = "cdn-a.example"
    private const val ghHost = "cdn-b.example"
    private const val GIF_SUFFIX = ".gif"

    //静态图
    private const val STATIC_IMAGE_SUFFIX = "?x-oss-process=image/format,webp/resize,m_mfit"

    //动图、gif
    private const val ANIMATED_IMAGE_SUFFIX = "?x-oss-process=image/resize,m_mfit"

    /**
     * 获取OSS图片裁剪后的Gif后缀
     */
    private fun getGifOssSuffix(width: Int, height: Int): String {
        // Negative sizes such as WRAP_CONTENT (-2) become 0, so the query never carries a negative
        // w_ or h_ value.
        val clampedWidth = if (width < 0) 0 else width
        val clampedHeight = if (height < 0) 0 else height
        return ANIMATED_IMAGE_SUFFIX + ",w_" + clampedWidth + ",h_" + clampedHeight
    }

    /**
     * 获取OSS图片裁剪后的普通图片后缀
     */
    private fun getImageOssSuffix(width: Int, height: Int): String {
        val clampedWidth = if (width < 0) 0 else width
        val clampedHeight = if (height < 0) 0 else height
        return STATIC_IMAGE_SUFFIX + ",w_" + clampedWidth + ",h_" + clampedHeight
    }

    /**
     * 通用图片的Oss裁剪（可以是静态图，也可以是动图，带gif后缀）
     */
    private fun getOssCommonImage(url: String, width: Int, height: Int): String {
        // When neither dimension is positive, no resize query is added.
        if (width <= 0 && height <= 0) {
            return url
        }

        val sb = StringBuilder()
        sb.append(url)
        // Example: ".../a.gif" with 200 and -2 becomes ".../a.gif" plus the animated suffix and
        // ",w_200,h_0".
        return if (url.endsWith(GIF_SUFFIX)) {
            sb.append(getGifOssSuffix(width, height)).toString()
        } else {
            sb.append(getImageOssSuffix(width, height)).toString()
        }
    }

    /**
     * 用于判断是否是OSS图片
     */
    @JvmStatic
    fun getOssImage(url: String, width: Int, height: Int): String {
        // A URL with no parsable host, such as a relative path, is returned unchanged.
        val host = Uri.parse(url).host ?: return url
        // This is a substring test, so any host containing either configured value also matches.
        return if (host.contains(zqHost) || host.contains(ghHost)) {
            if (width > 0 || height > 0) {
                getOssCommonImage(url, width, height)
            } else {
                // This branch runs when neither size is positive. If throwExceptionInDebug
                // returns, the url is returned unmodified.
                throwExceptionInDebug("please check imageView width")
                url
            }
        } else {
            url
        }
    }

    /**
     * 获取圆形转换，默认源是centerCrop
     */
    private fun loadTransform(
        context: Context,
        @DrawableRes placeholderId: Int
    ): RequestBuilder<Drawable> {
        return Glide.with(context)
            .asDrawable()
            .load(placeholderId)
            .apply(RequestOptions().centerCrop().transform(CircleCrop()))
    }

    @JvmStatic
    fun transformOssImageUrl(url: String, imageView: ImageView): String {
        // A view without layout params is treated as WRAP_CONTENT in both directions.
        var width = imageView.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        var height = imageView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // The parent's size is used only when neither dimension is positive and at least one is
        // MATCH_PARENT (-1). Example: MATCH_PARENT by WRAP_CONTENT inside a parent sized 300 by -2
        // gives 300 and -2.
        if (width <= 0 && height <= 0 && (width == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            imageView.parent?.let {
                // 获取父布局
                if (it is View) {
                    // 获取原始的LayoutParams
                    val originalLayoutParams = it.layoutParams
                    if (originalLayoutParams != null) {
                        width = originalLayoutParams.width
                        height = originalLayoutParams.height
                    }
                }
            }
        }
        // Only sizes with at least one positive side reach getOssImage, so its debug branch is not
        // triggered from here.
        return if (width > 0 || height > 0) {
            getOssImage(url, width, height)
        } else {
            url
        }
    }

    /**
     * Glide.with throws for a destroyed Activity. This check unwraps one ContextWrapper level, and
     * any context that is not an Activity, such as the application, counts as valid.
     */
    fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                val activity = context.baseContext as Activity
                if (activity.isDestroyed || activity.isFinishing) {
                    return false
                }
            }
        }
        return true
    }

    fun loadImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeholderDrawable: Drawable = ColorDrawable(Color.parseColor("#ffEEEEEE")),
        placeholder: Int = -1
    ) {
        if (!isValidContextForGlide(context)) {
            return
        }
        if (url == null || imageView == null) {
            return
        }
        // The non-null assertion holds because isValidContextForGlide returned false for null.
        var mContext = context!!
        // Unwrapping to the base Activity ties the Glide request to that Activity's lifecycle.
        if (mContext is ContextWrapper) {
            if (mContext.baseContext is Activity) {
                mContext = mContext.baseContext
            }
        }
        val request = Glide.with(mContext).asDrawable().load(transformOssImageUrl(url, imageView))
        // -1 is the sentinel for "no resource id", and in that case placeholderDrawable is used
        // instead.
        if (placeholder != -1) {
            request.placeholder(placeholder)
        } else {
            request.placeholder(placeholderDrawable)
        }
        request.into(imageView)
    }

    fun loadImageAsCircle(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeHolder: Int = 0
    ) {
        if (!isValidContextForGlide(context)) {
            return
        }
        // Unlike loadImage, this does not unwrap the context or resize the URL. imageView must be
        // non-null or the assertion throws.
        Glide.with(context!!).asDrawable()
            .placeholder(placeHolder)
            .load(url)
            .apply(RequestOptions().circleCrop())
            .into(imageView!!)
    }

    /**
     * The result goes to a custom Target rather than an ImageView, using the same context
     * unwrapping as loadImage.
     */
    fun loadImageAsDrawable(context: Context, url: String, target: Target<Drawable>) {
        if (!isValidContextForGlide(context)) {
            return
        }
        var mContext = context
        if (mContext is ContextWrapper) {
            if (mContext.baseContext is Activity) {
                mContext = mContext.baseContext
            }
        }
        Glide.with(mContext)
            .asDrawable()
            .load(url)
            .into(target)
    }


    fun loadImageDefWithCenterCrop(
        context: Context?,
        url: String,
        imageView: ImageView?,
        placeHolder: Int
    ) {
        if (!isValidContextForGlide(context)) {
            return
        }
        // An empty URL loads the placeholder resource itself, center-cropped, as the image.
        if (url.isEmpty()) {
            Glide.with(context!!).asDrawable().load(placeHolder)
                .centerCrop().into(imageView!!)
        } else {
            Glide.with(context!!).asDrawable().load(url).centerCrop().into(imageView!!)
        }
    }

    fun loadImageWithFitCenter(context: Context?, url: String?, imageView: ImageView?) {
        if (!isValidContextForGlide(context)) {
            return
        }
        // fitCenter scales the whole image to fit inside the view, without cropping.
        Glide.with(context!!).asDrawable().load(url).fitCenter().into(imageView!!)
    }

    fun loadRoundCornerCenterCropImage(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        radius: Int,
        placeHolder: Int
    ) {
        if (!isValidContextForGlide(context)) {
            return
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap. The
        // radius is in pixels.
        Glide.with(context!!).asDrawable().load(url).apply(
            RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(radius)
            )
        ).placeholder(placeHolder).into(imageView!!)
    }

}
