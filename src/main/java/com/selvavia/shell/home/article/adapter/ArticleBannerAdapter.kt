package com.selvavia.shell.home.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.BannerInfo
import com.selvavia.shell.databinding.ViewpagerArticleBannerBinding

/**
 * Endless-looping banner: adapter positions are folded back onto the banner list, so the pager can
 * keep scrolling without reaching an end.
 */
class ArticleBannerAdapter(
    private val fragment: Fragment,
    private val listener: ArticleAdapter.ArticleListener
) :
    RecyclerView.Adapter<ArticleBannerAdapter.ViewHolder>() {

    private val data = arrayListOf<BannerInfo>()

    override fun getItemCount(): Int {
        // An effectively unbounded count; the real number of banners is data.size. No banners give
        // no pages, so nothing is bound while the list is empty.
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }

    /**
     * Folds an adapter position onto a banner index, e.g. with 3 banners position 7 gives 1.
     * Requires data to be non-empty, since position % 0 throws; getItemCount is 0 while it is empty.
     */
    private fun getDataPosition(position: Int) = position % data.size

    fun submitList(newData: List<BannerInfo>) {
        this.data.clear()
        this.data.addAll(newData)
        // Every page rebinds: a shown position may lie far beyond data.size, and the count can change
        // between 0 and Int.MAX_VALUE.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, fragment)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataPosition = getDataPosition(position)
        val info = data[dataPosition]
        // Both values are folded, so with 3 banners the indicator reads "2/3" whatever the raw
        // adapter position.
        holder.bind(info, dataPosition, data.size)
        holder.itemView.setOnClickListener {
            // Reports the folded banner index, not the adapter position.
            listener.navigateToArticleDetailPageOnBanner(info.link.link, dataPosition)
        }
    }


    class ViewHolder(
        val binding: ViewpagerArticleBannerBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bannerInfo: BannerInfo, position: Int, itemCount: Int) {
            binding.tvDesc.text = bannerInfo.name
            binding.tvIndicator.text = itemView.context.getString(
                R.string.banner_indicator,
                position + 1,
                itemCount
            )
            SdgImageHelper.loadImage(
                fragment,
                bannerInfo.image,
                binding.ivBanner,
                placeholder = R.drawable.bg_banner_default_image
            )
        }


        companion object {
            fun from(parent: ViewGroup, fragment: Fragment): ViewHolder {
                return ViewHolder(
                    ViewpagerArticleBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    fragment
                )
            }
        }
    }
}
