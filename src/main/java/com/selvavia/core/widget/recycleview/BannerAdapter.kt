/*
 * A list adapter for banners. When looping, it reports a near-endless item count and folds every
 * adapter position back onto the real list. While attached to a RecyclerView it snaps paging
 * through a PagerSnapHelper. Subclasses bind items through onBindBannerViewHolder, which receives
 * the folded position.
 */
package com.selvavia.core.widget.recycleview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

abstract class BannerAdapter<T : Any, VH : RecyclerView.ViewHolder> : LifecycleListAdapter<T, VH> {

    private val bannerConfig: BannerConfig

    constructor(diffCallback: DiffUtil.ItemCallback<T>, bannerConfig: BannerConfig = BannerConfig())
            : super(diffCallback) {
        this.bannerConfig = bannerConfig
    }

    constructor(config: AsyncDifferConfig<T>, bannerConfig: BannerConfig = BannerConfig())
            : super(config) {
        this.bannerConfig = bannerConfig
    }

    abstract fun onBindBannerViewHolder(holder: VH, position: Int)

    override fun getItemCount(): Int {
        // An empty list reports 0 even when looping, so getRealPosition is never asked to divide
        // by zero.
        return if (bannerConfig.loop && super.getItemCount() > 0) Int.MAX_VALUE else super.getItemCount()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new snap helper is attached on each attach. Subclasses may supply their own by
        // overriding onCreatePagerSnapHelper.
        onCreatePagerSnapHelper(recyclerView).attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindBannerViewHolder(holder, getRealPosition(position))
    }

    override fun getItem(position: Int): T {
        return super.getItem(getRealPosition(position))
    }

    protected fun getRealPosition(position: Int): Int {
        // Divides by the list size, not Int.MAX_VALUE. With 3 items, position 7 maps to 1, and a
        // position already below the size maps to itself.
        return if (bannerConfig.loop) position % super.getItemCount() else position
    }

    protected open fun onCreatePagerSnapHelper(rv: RecyclerView): PagerSnapHelper {
        return PagerSnapHelper()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After detach the RecyclerView holds no fling listener, so a later attach can set a new one.
        recyclerView.onFlingListener = null
    }

    data class BannerConfig(
        val loop: Boolean = false,
        val autoplay: Boolean = false,
        val duration: Long? = 3000,
    )

}
