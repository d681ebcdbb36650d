/*
 * Builds a darkened, blurred thumbnail of an image for Glide. transform takes a bitmap from
 * Glide's pool at one tenth of the source's width and height. blurBitmap draws the source into it
 * and lays a translucent black overlay on top. blur then runs RenderScript's intrinsic blur over
 * those pixels in place. If RenderScript throws, the darkened but unblurred bitmap is returned
 * instead.
 */
package com.selvavia.core.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scale factor for both sides: a 1080x1920 source gives a 108x192 working bitmap, which also makes
 * the blur far cheaper.
 */
private const val DEFAULT_DOWN_SAMPLING = 0.1f

class BlurTransformation(val context: Context, val key: String = "key") :
    BitmapTransformation() {

    @Throws(RSRuntimeException::class)
    private fun blur(context: Context?, bitmap: Bitmap): Bitmap {
        // outBitmap is the same object as bitmap, so copyTo overwrites the input's pixels and the
        // caller gets its own bitmap back.
        val outBitmap: Bitmap = bitmap
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(
                rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setInput(input)
            blur.setRadius(25f) //0-25
            blur.forEach(output)
            output.copyTo(outBitmap)
        } finally {
            // Runs on success and on exception, so every RenderScript object created so far is
            // released.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
        return outBitmap
    }

    /**
     * Locks on this instance, so concurrent Glide threads blur one at a time. A null source
     * returns bitmap untouched. Otherwise bitmap must already be DEFAULT_DOWN_SAMPLING times the
     * source's size, as transform prepares it.
     */
    @Synchronized
    fun blurBitmap(
        context: Context,
        source: Bitmap?,
        bitmap: Bitmap,
        @ColorInt colorOverlay: Int
    ): Bitmap? {
        if (source == null) {
            return bitmap
        }
        val canvas = Canvas(bitmap)
        // With the canvas scaled by 0.1, drawing the source at its own coordinates fills the small
        // bitmap exactly.
        canvas.scale(DEFAULT_DOWN_SAMPLING, DEFAULT_DOWN_SAMPLING)
        val paint = Paint()
        // Bilinear filtering smooths the tenfold downscale instead of picking single pixels.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(source, 0f, 0f, paint)
        // Composited over the drawn image, so the overlay's alpha sets how much darker the result
        // gets.
        canvas.drawColor(colorOverlay)
        var newBitmap = bitmap
        try {
            newBitmap = blur(context, bitmap)
        } catch (ignored: RSRuntimeException) {
            ignored.printStackTrace()
        }
        return newBitmap
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // toInt truncates, so a 1085-pixel width becomes 108.
        val bitmap = pool[(toTransform.width * DEFAULT_DOWN_SAMPLING).toInt(),
            (toTransform.height * DEFAULT_DOWN_SAMPLING).toInt(),
            Bitmap.Config.ARGB_8888
        ]
        // Alpha 140 of 255, about 55% opaque black.
        val colorOfvalue140 = Color.argb(140, 0, 0, 0)
        // blurBitmap never returns null once given a non-null source, so obtain wraps a real
        // bitmap and get hands back that same bitmap.
        return BitmapResource.obtain(
            blurBitmap(
                context,
                toTransform,
                bitmap,
                colorOfvalue140
            ), pool
        )?.get()!!
    }

    /**
     * Only key feeds the cache key, so instances built with the same key share cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray())
    }
}
