/*
 * Binds one article as a list row with up to three cover thumbnails next to its text, plus a
 * counter when the article has more images. from inflates the layout and caps the author width
 * once. bind resets all three covers, fills them in list order and wires their clicks to
 * ArticleAdapter.ArticleListener to open the image viewer or the article page.
 */
package com.selvavia.shell.home.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.utils.glideClear
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerArticleTextThreeImageBinding
import org.joda.time.format.DateTimeFormat

class ArticleTextThreeImageViewHolder(
    private val binding: RecyclerArticleTextThreeImageBinding,
    private val fragment: Fragment,
    private val listener: ArticleAdapter.ArticleListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        article: Article,
        dataPosition: Int
    ) {
        binding.tvTitle.text = article.title
        if (article.listBrief.isEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = article.listBrief
        }
        binding.tvAuthor.text = binding.root.context.getString(R.string.author_prefix, article.author)
        binding.tvDate.text = DateTimeFormat.forPattern("yyyy-MM-dd").print(article.time.createInMs)
        val images = article.images
        // A recycled holder still carries the previous article's images and click handlers.
        // Resetting all three covers first stops an article with fewer images from showing old
        // covers or reacting to old clicks.
        listOf(binding.ivCover1, binding.ivCover2, binding.ivCover3).forEach {
            it.glideClear()
            it.setOnClickListener(null)
        }
        images.take(MAX_SHOW_IMAGE_SIZE).forEachIndexed { index, imageDetail ->
            val target = when(index) {
                IMAGE_POSITION_ONE -> binding.ivCover1
                IMAGE_POSITION_TWO -> binding.ivCover2
                else -> binding.ivCover3
            }
            target.setOnClickListener {
                // The viewer gets every image URL, not just the three shown, and index points into
                // that full list. For example, tapping the second cover opens the viewer at index
                // 1.
                val imageUrlList = images.map { it.url }
                listener.onImageClick(imageUrlList, index, target)
            }
            SdgImageHelper.loadImage(fragment, imageDetail.url, target)
        }
        // For example, 5 images draw the first three and show 5, while 3 or fewer images hide the
        // counter.
        if (images.size > MAX_SHOW_IMAGE_SIZE) {
            binding.gNumber.visibility = View.VISIBLE
            binding.tvNumber.text = images.size.toString()
        } else {
            binding.gNumber.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            listener.navigateToArticleDetailPage(article.id, dataPosition)
        }
    }


    companion object {
        private const val MAX_SHOW_IMAGE_SIZE = 3
        private const val IMAGE_POSITION_ONE = 0
        private const val IMAGE_POSITION_TWO = 1
        fun from(parent: ViewGroup, fragment: Fragment, listener: ArticleAdapter.ArticleListener, authorMaxWidth: Int): ArticleTextThreeImageViewHolder {
            val binding = RecyclerArticleTextThreeImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.tvAuthor.maxWidth = authorMaxWidth
            return ArticleTextThreeImageViewHolder(binding, fragment, listener)
        }
    }
}
