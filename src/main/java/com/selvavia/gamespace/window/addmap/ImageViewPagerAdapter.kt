/*
 * Supplies a ViewPager with one zoomable, draggable full-screen image page for each URL in
 * mUrlList. instantiateItem builds a DraggableBigImageView, starts loading the URL into it, tags
 * it with its position and adds it to the container. The returned view is itself the page key, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 * The click handler and the higher zoom limit are attached only after the loader reports success.
 */
package com.selvavia.gamespace.window.addmap

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.garbezo.share.widget.DraggableBigImageView
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.File

class ImageViewPagerAdapter(
        private val mUrlList: List<String>,
        private val dragListener: DraggableBigImageView.DragListener,
        val onImageClick: () -> Unit) : PagerAdapter() {

    /**
     * Gives every ImageLoader.Callback method an empty body, so the page loader below overrides
     * only onSuccess.
     */
    open class SimpleImageLoader : ImageLoader.Callback {

        override fun onCacheHit(imageType: Int, image: File?) {
        }

        override fun onCacheMiss(imageType: Int, image: File?) {
        }

        override fun onStart() {
        }

        override fun onProgress(progress: Int) {
        }

        override fun onFinish() {
        }

        override fun onSuccess(image: File?) {
        }

        override fun onFail(error: Exception?) {
        }

    }

    override fun getCount(): Int {
        return mUrlList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    @SuppressLint("MissingPermission")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val url = mUrlList[position]
        val view = DraggableBigImageView(container.context).apply {
            setInitScaleType(3)
            setOptimizeDisplay(true)
            setImageViewFactory(GlideImageViewFactory())
            setDragListener(dragListener)
            // Until this callback fires the page has no click listener, so tapping an image that
            // is still loading or has failed never calls onImageClick.
            setImageLoaderCallback(object : SimpleImageLoader() {
                override fun onSuccess(image: File?) {
                    // The safe call skips the zoom change when ssiv is null.
                    ssiv?.maxScale = 10f
                    setOnClickListener {
                        onImageClick()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            })
            showImage(Uri.parse(url))
            tag = position
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // PagerAdapter expects instantiateItem to add its page to the container; the same view is
        // returned as the key for the later destroyItem call.
        container.addView(view)
        return view
    }
}
