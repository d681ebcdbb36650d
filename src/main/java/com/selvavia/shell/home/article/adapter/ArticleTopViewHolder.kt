/*
 * Binds a compact article row with only a title and author, and sends clicks to the listener with
 * the article id and data position. The adapter calls setDividerVisibility separately to hide the
 * divider on the last row.
 */
package com.selvavia.shell.home.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerArticleTopBinding

class ArticleTopViewHolder(
    private val binding: RecyclerArticleTopBinding,
    private val listener: ArticleAdapter.ArticleListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(article: Article, dataPosition: Int) {
        binding.tvTitle.text = article.title
        binding.tvAuthor.text = binding.root.context.getString(R.string.author_prefix, article.author)
        // The click passes dataPosition as it was at bind time, not the current adapter position.
        binding.root.setOnClickListener {
            listener.navigateToArticleDetailPage(article.id, dataPosition)
        }
    }

    fun setDividerVisibility(isBottom: Boolean) {
        if (isBottom) {
            // INVISIBLE keeps the divider's space, so the last row has the same height as the
            // others.
            binding.vDivider.visibility = View.INVISIBLE
        } else {
            binding.vDivider.visibility = View.VISIBLE
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: ArticleAdapter.ArticleListener, authorMaxWidth: Int): ArticleTopViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RecyclerArticleTopBinding.inflate(inflater, parent, false)
            // The author width limit is set once at creation, and every later bind keeps it.
            binding.tvAuthor.maxWidth = authorMaxWidth
            return ArticleTopViewHolder(binding, listener)
        }
    }
}
