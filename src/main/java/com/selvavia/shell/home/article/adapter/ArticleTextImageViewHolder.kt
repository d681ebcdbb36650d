/*
 * Binds one article as a list row with a title, an optional brief, the author, the date and a
 * single cover image, plus a counter when the article has more images. The companion's from
 * inflates the layout and caps the author width. bind then fills the views and sets click handlers
 * that call ArticleAdapter.ArticleListener, either to view the cover or to open the article.
 */
package com.selvavia.shell.home.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerArticleTextImageBinding
import org.joda.time.format.DateTimeFormat

class ArticleTextImageViewHolder(
    private val binding: RecyclerArticleTextImageBinding,
    private val fragment: Fragment,
    private val listener: ArticleAdapter.ArticleListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        article: Article,
        dataPosition: Int
    ) {
        binding.tvTitle.text = article.title
        // An empty brief hides the description view. The else branch makes the view visible again,
        // because a recycled row may have hidden it.
        if (article.listBrief.isEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = article.listBrief
        }
        binding.tvAuthor.text = binding.root.context.getString(R.string.author_prefix, article.author)
        // createInMs is read as epoch milliseconds and printed as year-month-day in the default
        // time zone.
        binding.tvDate.text = DateTimeFormat.forPattern("yyyy-MM-dd").print(article.time.createInMs)
        article.images.firstOrNull()?.let { imageDetail ->
            val imageUrl = imageDetail.url
            if (imageUrl != null) {
                SdgImageHelper.loadImage(
                    fragment,
                    imageUrl,
                    binding.ivCover,
                    placeholder = R.drawable.bg_banner_default_image
                )

                binding.ivCover.setOnClickListener {
                    // The viewer gets a one-element list, so position 0 is its only valid index.
                    val imageUrlList = listOf(imageUrl)
                    listener.onImageClick(imageUrlList, IMAGE_VIEWER_DEFAULT_POSITION, binding.ivCover)
                }
            }
        }
        // With more than one image the counter shows the total, e.g. 4 images show 4, though only
        // the first one is drawn.
        if (article.images.size > 1) {
            binding.gNumber.visibility = View.VISIBLE
            binding.tvNumber.text = article.images.size.toString()
        } else {
            binding.gNumber.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            listener.navigateToArticleDetailPage(article.id, dataPosition)
        }
    }


    companion object {
        private const val IMAGE_VIEWER_DEFAULT_POSITION = 0

        fun from(
            parent: ViewGroup,
            fragment: Fragment,
            listener: ArticleAdapter.ArticleListener,
            authorMaxWidth: Int
        ): ArticleTextImageViewHolder {
            val binding = RecyclerArticleTextImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The author width limit is set once for each inflated view, not on each bind.
            binding.tvAuthor.maxWidth = authorMaxWidth
            return ArticleTextImageViewHolder(binding, fragment, listener)
        }
    }
}
