/*
 * Binds a list row for an article that may carry a video, and lets one player and player view,
 * both passed in from outside, move between rows. Call bind first, because play, pause and
 * hasVideo all use the video that bind stores. When play is called, the shared view moves into
 * this row's container, this row's listener is attached to the player, and playback starts from
 * the position saved for this row. Progress callbacks then write the current position back into
 * the shared SparseArray, keyed by adapter position.
 */
package com.selvavia.shell.home.article.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.databinding.RecyclerArticleTextVideoBinding
import com.selvavia.shell.home.article.ArticlePlayer
import com.google.android.exoplayer2.PlaybackException
import org.joda.time.format.DateTimeFormat

class ArticleTextVideoViewHolder(
    val binding: RecyclerArticleTextVideoBinding,
    private val fragment: Fragment,
    private val playerCache: SparseArray<ArticlePlayerCache>,
    private val listener: ArticleAdapter.ArticleListener,
    private val fullScreenPlayback: (Article.Video) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var isNavigateScreen: Boolean = false
    /**
     * Holds the last reported playback position for one row; it starts at 0, so a row that has
     * never played starts from the beginning.
     */
    data class ArticlePlayerCache(var position: Long = 0)

    private var video: Article.Video? = null

    /**
     * Returns the entry stored for the given adapter position, or creates a zero entry and stores
     * it, so later calls for the same position read and update the same object.
     */
    private fun obtainPlayerCache(position: Int): ArticlePlayerCache {
        val cache = playerCache.get(position, null)
        if (cache != null) {
            return cache
        }
        val newCache = ArticlePlayerCache()
        playerCache.put(position, newCache)
        return newCache
    }

    /**
     * There is one listener per row, installed on the shared player by play and resume, so the
     * player's callbacks change this row's thumbnail and cache.
     */
    private val playerListener = object : ArticlePlayer.ArticlePlayerListener {

        override fun loading() {
        }

        override fun isPlayingChange(isPlaying: Boolean) {
            // 正在播放的时候隐藏缩略图
            binding.ivVideoThumb.visibility = if (isPlaying) View.GONE else View.VISIBLE
        }

        override fun onPlayerError(error: PlaybackException) {
        }

        override fun onProgress(position: Long) {
            // The position is saved under the current adapter position, and play reads it back as
            // the start point: progress 12000 at position 3 means the next play at position 3
            // starts from 12000.
            obtainPlayerCache(bindingAdapterPosition).position = position
        }

        override fun ready(player: ArticlePlayer, playerView: StyledPlayerView) {
            // The lambda reads video when the click happens, so it opens the video bound at that
            // moment, not the one bound when the player became ready.
            playerView.setOnClickListener {
                video?.let(fullScreenPlayback)
            }
        }
    }

    /**
     * A view that already has a parent cannot be added to another ViewGroup, so the shared view is
     * first detached from its current container; the early return stops it being added twice to
     * this container.
     */
    private fun removeParent(playerView: StyledPlayerView) {
        if (playerView.parent === binding.flPlayerViewContainer) {
            return // player view is already a child of it's new parent
        }

        // remove PlayerView from old parent
        (playerView.parent as? ViewGroup)?.removeView(playerView)

        // FrameLayout from the layout, which is NOT the parent of PlayerView
        binding.flPlayerViewContainer.setOnClickListener(null)

        // now this is the new parent for PlayerView
        binding.flPlayerViewContainer.addView(playerView)
    }

    fun bind(article: Article, dataPosition: Int) {
        binding.tvTitle.text = article.title
        val context = binding.root.context
        if (article.listBrief.isNotEmpty()) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = article.listBrief
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        binding.tvAuthor.text = context.getString(R.string.author_prefix, article.author)
        binding.tvDate.text = DateTimeFormat.forPattern("yyyy-MM-dd").print(article.time.createInMs)

        // Only the first video in the list is used; the thumbnail, spacer and container are shown
        // or hidden together depending on whether there is one.
        video = article.video.firstOrNull()
        if (video != null) {
            binding.ivVideoThumb.visibility = View.VISIBLE
            binding.space.visibility = View.VISIBLE
            binding.flPlayerViewContainer.visibility = View.VISIBLE
        } else {
            binding.flPlayerViewContainer.visibility = View.GONE
            binding.ivVideoThumb.visibility = View.GONE
            binding.space.visibility = View.GONE
        }
        val poster = video?.poster ?: ""
        SdgImageHelper.loadImage(fragment, poster, binding.ivVideoThumb, null, R.drawable.bg_banner_default_image)
        binding.root.setOnClickListener {
            // The click passes dataPosition as it was at bind time, not the current adapter
            // position.
            listener.navigateToArticleDetailPage(article.id, dataPosition)
        }
    }

    fun hasVideo(): Boolean {
        return video != null
    }

    /**
     * Shows the thumbnail again, and pauses the player only when isNavigateScreen is not set; the
     * flag is cleared afterwards, so it affects one call at most.
     */
    fun pause(player: ArticlePlayer) {
        binding.ivVideoThumb.visibility = View.VISIBLE
        if (!isNavigateScreen) {
            player.pause()
        }
        isNavigateScreen = false
    }

    /**
     * Does nothing when bind found no video; with a video but an empty url, it still takes over
     * the view and the player but does not start playback.
     */
    fun play(playerView: StyledPlayerView, player: ArticlePlayer) {
        video?.let { video ->
            removeParent(playerView)
            player.setArticlePlayerListener(playerListener)
            player.setPlayerView(playerView)
            if (video.url.isNotEmpty()) {
                val context = binding.root.context
                player.play(context, video, obtainPlayerCache(bindingAdapterPosition).position)
            }
        }
    }

    /**
     * Unlike play, this neither moves the view into this row's container nor reads the position
     * cache.
     */
    fun resume(player: ArticlePlayer, playerView: StyledPlayerView) {
        player.resume(playerView, playerListener)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            fragment: Fragment,
            playerCache: SparseArray<ArticlePlayerCache>,
            listener: ArticleAdapter.ArticleListener,
            fullScreenPlayback: (Article.Video) -> Unit,
            authorMaxWidth: Int
        ): ArticleTextVideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The layout is inflated without being attached to the parent, because RecyclerView
            // adds item views itself.
            val binding = RecyclerArticleTextVideoBinding.inflate(inflater, parent, false)
            binding.tvAuthor.maxWidth = authorMaxWidth
            return ArticleTextVideoViewHolder(binding, fragment, playerCache, listener, fullScreenPlayback)
        }
    }

}
