/*
 * Binds a text-only article row, showing the title, the author through the author_prefix string,
 * the creation time formatted as yyyy-MM-dd, and the brief, which is hidden when empty. A click
 * reports the article id and data position to the listener, and from inflates the row with a width
 * limit on the author.
 */
package com.selvavia.shell.home.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerArticleTextBinding
import org.joda.time.format.DateTimeFormat

class ArticleTextViewHolder(
    private val binding: RecyclerArticleTextBinding,
    private val listener: ArticleAdapter.ArticleListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(article: Article, dataPosition: Int) {
        binding.tvTitle.text = article.title
        if (article.listBrief.isNotEmpty()) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = article.listBrief
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        binding.tvAuthor.text = binding.root.context.getString(R.string.author_prefix, article.author)
        binding.tvDate.text = DateTimeFormat.forPattern("yyyy-MM-dd").print(article.time.createInMs)
        // The click passes dataPosition as it was at bind time, so it can be stale if items move
        // before the next bind.
        binding.root.setOnClickListener {
            listener.navigateToArticleDetailPage(article.id, dataPosition)
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: ArticleAdapter.ArticleListener, authorMaxWidth: Int): ArticleTextViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RecyclerArticleTextBinding.inflate(inflater, parent, false)
            // The author width limit is set once at creation, and every later bind of this holder
            // keeps it.
            binding.tvAuthor.maxWidth = authorMaxWidth
            return ArticleTextViewHolder(binding, listener)
        }
    }
}
