/*
 * Shows a game's articles in a RecyclerView, with text-only rows, image rows and, when hasFooter
 * is set, a load-more footer after the articles. ListAdapter diffs the submitted Article list by
 * id and equality. The footer appears only once the list is non-empty. loadMoreStatus is shared by
 * the scroll listener, the footer's click handler and the footer binding: either trigger sets it
 * to 1 before calling listener.loadMore(), and the caller must reset it through
 * updateLoadMoreStatus for more loads to happen.
 */
package com.selvavia.shell.gamedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.list.LoadMoreFooterViewHolder
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerGameDetailArticleImageBinding
import com.selvavia.shell.databinding.RecyclerGameDetailArticleTextBinding

class GameDetailArticleAdapter(
    private val hasFooter: Boolean = true,
    private val fragment: Fragment,
    private val listener: GameDetailArticleListener
) : ListAdapter<Article, RecyclerView.ViewHolder>(DiffCallBack()) {

    /**
     * View types 1 and 2 must differ from the footer type 1001 chosen in getItemViewType.
     */
    companion object {
        private const val ARTICLE_ITEM_TYPE_TEXT = 1
        private const val ARTICLE_ITEM_TYPE_IMAGE = 2

        /**
         * Only this exact listStyle gives a text row; any other value, including unknown ones,
         * gives an image row.
         */
        private const val ARTICLE_LIST_STYLE_TEXT = "text"
    }

    // 0 = idle, 1 = loading
    private var loadMoreStatus = 0

    /**
     * Label passed as the button argument of every article click, chosen by hasFooter.
     */
    private val clickButton = if (hasFooter) {
        "查看文章-资讯tab"
    } else {
        "查看文章-游戏资讯模块"
    }

    /**
     * Fires on every scroll-state change, so the status check keeps one request per load. The
     * layout manager must be a LinearLayoutManager or the cast throws.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (loadMoreStatus == 0) {
                if (currentList.isNotEmpty()) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = lm.findLastVisibleItemPosition()
                    // True only when the footer is visible: with 10 articles plus the footer,
                    // itemCount is 11, so the last visible position must be above 9, which means
                    // position 10.
                    if (lastVisiblePosition > itemCount - 2) {
                        // Setting status 1 first blocks further triggers until the caller resets
                        // it.
                        updateLoadMoreStatus(1)
                        listener.loadMore()
                    }
                }
            }
        }
    }

    /**
     * An empty list reports 0 items, so no footer row shows for an empty list.
     */
    override fun getItemCount(): Int {
        return if (currentList.isEmpty()) {
            super.getItemCount()
        } else {
            super.getItemCount() + if (hasFooter) {
                1
            } else {
                0
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position itemCount - 1 is the footer row only when hasFooter is set; otherwise it
        // indexes the last article.
        return if (position == itemCount - 1 && hasFooter) {
            // footer view type
            1001
        } else {
            when (currentList[position].listStyle) {
                ARTICLE_LIST_STYLE_TEXT -> {
                    ARTICLE_ITEM_TYPE_TEXT
                }
                else -> {
                    ARTICLE_ITEM_TYPE_IMAGE
                }
            }
        }
    }

    /**
     * The scroll listener is only added when there is a footer, matching its removal in
     * onDetachedFromRecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (hasFooter) {
            recyclerView.addOnScrollListener(onScrollListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemCount counts the footer when present, so this is true only at the adapter's final
        // row.
        val isLastItem = position == itemCount - 1
        when (holder) {
            is LoadMoreFooterViewHolder -> {
                holder.bind(loadMoreStatus)
            }
            is GameDetailArticleTextViewHolder -> {
                val item = getItem(position)
                holder.bind(item, isLastItem)
                holder.itemView.setOnClickListener {
                    // The sequence is 1-based and uses the position captured at bind time.
                    listener.navigateToArticleDetailPage(item, position + 1, clickButton)
                }
            }
            is GameDetailArticleImageViewHolder -> {
                val item = getItem(position)
                holder.bind(item, isLastItem)
                holder.itemView.setOnClickListener {
                    listener.navigateToArticleDetailPage(item, position + 1, clickButton)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1001 -> {
                // Tapping the footer also starts a load. Status 1 stops the scroll listener from
                // requesting again until updateLoadMoreStatus resets it.
                LoadMoreFooterViewHolder.from(parent) {
                    loadMoreStatus = 1
                    listener.loadMore()
                }
            }
            ARTICLE_ITEM_TYPE_TEXT -> {
                GameDetailArticleTextViewHolder.from(parent)
            }
            else -> {
                GameDetailArticleImageViewHolder.from(parent, fragment)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (hasFooter) {
            recyclerView.removeOnScrollListener(onScrollListener)
        }
    }

    /**
     * Rebinds the final row so the footer shows the new status. It is skipped when there are no
     * rows, because itemCount - 1 would be -1.
     */
    fun updateLoadMoreStatus(loadMoreStatus: Int) {
        this.loadMoreStatus = loadMoreStatus
        if (itemCount != 0) {
            notifyItemChanged(itemCount - 1)
        }
    }

    private class GameDetailArticleImageViewHolder(
        private val binding: RecyclerGameDetailArticleImageBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup, fragment: Fragment): GameDetailArticleImageViewHolder {
                return GameDetailArticleImageViewHolder(
                    RecyclerGameDetailArticleImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    fragment
                )
            }
        }

        /**
         * The description's line budget depends on how many lines the title wraps to. One title
         * line leaves two description lines, two leave one, and three or more hide the
         * description. doOnLayout defers this until the title has been measured.
         */
        fun bind(article: Article, isLastItem: Boolean) {
            binding.tvTitle.text = article.title
            binding.tvTitle.doOnLayout {
                when (binding.tvTitle.lineCount) {
                    1 -> {
                        binding.tvDesc.isVisible = true
                        binding.tvDesc.maxLines = 2
                    }
                    2 -> {
                        binding.tvDesc.isVisible = true
                        binding.tvDesc.maxLines = 1
                    }
                    else -> {
                        binding.tvDesc.isVisible = false
                    }
                }
            }
            binding.tvDesc.text = article.listBrief
            binding.tvDate.text = GameDetailCommentsAdapter.getTimeDiff(article.time.create)

            // A video's poster replaces the first image as the cover, and the video icon shows
            // only then. With neither an image nor a video, the URL is empty.
            var coverUrl = article.images.firstOrNull()?.url ?: ""
            val video = article.video.firstOrNull()
            if (video != null) {
                binding.ivVideo.isVisible = true
                coverUrl = video.poster
            } else {
                binding.ivVideo.isVisible = false
            }

            SdgImageHelper.loadImage(
                fragment,
                coverUrl,
                binding.ivCover,
                placeholder = R.drawable.bg_banner_default_image
            )

            // isInvisible keeps the divider's space, so rows keep equal height.
            binding.vLine.isInvisible = isLastItem
        }

    }

    private class GameDetailArticleTextViewHolder(
        private val binding: RecyclerGameDetailArticleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): GameDetailArticleTextViewHolder {
                return GameDetailArticleTextViewHolder(
                    RecyclerGameDetailArticleTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * Applies the same title-length rule for the description as the image row, without a
         * cover.
         */
        fun bind(article: Article, isLastItem: Boolean) {
            binding.tvTitle.text = article.title
            binding.tvTitle.doOnLayout {
                when (binding.tvTitle.lineCount) {
                    1 -> {
                        binding.tvDesc.isVisible = true
                        binding.tvDesc.maxLines = 2
                    }
                    2 -> {
                        binding.tvDesc.isVisible = true
                        binding.tvDesc.maxLines = 1
                    }
                    else -> {
                        binding.tvDesc.isVisible = false
                    }
                }
            }
            binding.tvDesc.text = article.listBrief
            binding.tvDate.text = GameDetailCommentsAdapter.getTimeDiff(article.time.create)

            binding.vLine.isInvisible = isLastItem
        }

    }

    /**
     * Items match by id, so DiffUtil treats a changed article with the same id as an update rather
     * than a remove and insert.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(
            oldItem: Article,
            newItem: Article
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Article,
            newItem: Article
        ): Boolean {
            // Compares with ==, so the rebind decision depends on Article's equals.
            return oldItem == newItem
        }
    }

    /**
     * loadMore is called on each load trigger. navigateToArticleDetailPage receives the article,
     * its 1-based position and the click label.
     */
    interface GameDetailArticleListener {
        fun loadMore()
        fun navigateToArticleDetailPage(article: Article, sequence: Int, button: String)
    }

}
