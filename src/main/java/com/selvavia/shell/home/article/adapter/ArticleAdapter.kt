/*
 * Runs an article list in a RecyclerView, with an optional banner header row and a load-more
 * footer row around the submitted items, and shares one inline video player across the video rows.
 * setData records the banner helper and submits the list, and while a banner helper is set, item
 * lookups shift adapter positions back by one. A scroll listener, added on attach and removed on
 * detach, starts the first fully visible video when scrolling stops, pauses when the player view
 * leaves view, and asks for more data near the end. As a fragment lifecycle observer it pauses,
 * resumes and releases the player, but skips the pause while full-screen playback is open.
 */
package com.selvavia.shell.home.article.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.selvavia.core.common.BannerHelper
import com.selvavia.core.common.list.LoadMoreFooterViewHolder
import com.selvavia.core.extension.isCompletelyVisibleInParent
import com.selvavia.shell.R
import com.selvavia.shell.databinding.LayoutPlayerViewBinding
import com.selvavia.shell.home.article.ArticleFullScreenDialog
import com.selvavia.shell.home.article.ArticlePlayer
import com.selvavia.shell.home.article.ArticlePlayerHolder
import com.selvavia.shell.home.article.ArticleTopItem
import com.selvavia.shell.home.article.BaseArticleItem

/**
 * Must be constructed while the fragment is attached, because field initializers and init call
 * requireContext.
 */
class ArticleAdapter(
    private val fragment: Fragment,
    private val listener: ArticleListener
) : ListAdapter<BaseArticleItem, RecyclerView.ViewHolder>(ArticleDiffCallback()), DefaultLifecycleObserver {
    companion object {
        /**
         * The header and footer types must stay clear of the item types 1 to 5 that
         * onCreateViewHolder maps.
         */
        private const val ITEM_TYPE_HEADER = 101
        private const val ITEM_TYPE_FOOTER = 201
        private const val FOOTER_COUNT = 1
        const val DATE_FORMAT = "yyyy-MM-dd"
    }
    interface ArticleListener {

        fun loadMore()

        fun navigateToArticleDetailPage(articleId: String, position: Int)

        fun navigateToArticleDetailPageOnBanner(articleId: String, position: Int)

        fun onImageClick(images: List<String>, position: Int, view: View)
    }
    /**
     * Half the screen width minus the dp_16 dimension, truncated; on a 1080 px screen with dp_16
     * at 48 px this gives 540 - 48 = 492.
     */
    private val authorMaxWidth: Int by lazy {
        (fragment.resources.displayMetrics.widthPixels / 2 -
                fragment.resources.getDimension(R.dimen.dp_16)).toInt()
    }
    private var recyclerView: RecyclerView? = null
    private var bannerHelper: BannerHelper? = null
    /**
     * 0 allows a new load-more request. The scroll listener sets 1 before calling loadMore, so
     * idle scrolls do not repeat the request until the caller passes 0 back through
     * updateLoadMoreStatus; the value is also what the footer binds.
     */
    private var loadMoreStatus = 0
    /**
     * Set when the full-screen dialog opens so onPause leaves the shared player running for it;
     * onResume clears it.
     */
    private var isFullScreenPlayBack = false
    private val playerCache: SparseArray<ArticleTextVideoViewHolder.ArticlePlayerCache> = SparseArray()
    /**
     * Inflated once with no parent; play and resume hand this single view to whichever video
     * holder should show it.
     */
    private val playerView = LayoutPlayerViewBinding.inflate(
        LayoutInflater.from(fragment.requireContext()),
        null,
        false
    ).root
    private val player: ArticlePlayer
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playVideo(recyclerView)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // True only when the footer, the last row, is at least partly visible: with 12
                // rows it needs a last visible position of 11.
                if (lastVisibleItemPosition > itemCount - 2 && loadMoreStatus == 0) {
                    updateLoadMoreStatus(1)
                    listener.loadMore()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!playerView.isCompletelyVisibleInParent(recyclerView) && player.isPlaying()) {
                // 滚动时，如果当前正在播放的视频不可见，则暂停播放
                player.pause()
            }
        }
    }

    fun setData(data: List<BaseArticleItem>, bannerHelper: BannerHelper?) {
        this.bannerHelper = bannerHelper
        super.submitList(data)
    }

    /**
     * Rebinds only the last row, the footer, so it shows the new status.
     */
    fun updateLoadMoreStatus(state: Int) {
        this.loadMoreStatus = state
        if (itemCount != 0) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Scans visible positions from top to bottom and returns the first video holder whose space
     * view lies fully inside the list and that has a video. Returns null for any layout manager
     * other than LinearLayoutManager.
     */
    private fun findFirstEnablePlayVideoViewHolder(recyclerView: RecyclerView): ArticleTextVideoViewHolder? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val vh = recyclerView.findViewHolderForAdapterPosition(i)
            if (vh is ArticleTextVideoViewHolder) {
                val spaceParentView: View = vh.binding.space
                val isVisible = spaceParentView.isCompletelyVisibleInParent(recyclerView)
                if (isVisible && vh.hasVideo()) {
                    return vh
                }
            }
        }
        return null
    }

    /**
     * Either gives the shared player and view to the chosen holder or pauses, so at most one row
     * plays at a time.
     */
    fun playVideo(recyclerView: RecyclerView) {
        val viewHolder = findFirstEnablePlayVideoViewHolder(recyclerView)
        if (viewHolder != null) {
            viewHolder.play(playerView, player)
        } else {
            player.pause()
        }
    }

    /**
     * The footer row is always counted, and the header row only while a bannerHelper is set. With
     * a banner and 10 articles this gives 12 rows: the header at 0, articles at 1 to 10 and the
     * footer at 11.
     */
    override fun getItemCount(): Int =
        super.getItemCount() + FOOTER_COUNT + if (bannerHelper == null) 0 else 1

    /**
     * The header is checked before the footer. With a banner and an empty list, position 0 is the
     * header and 1 the footer; without a banner, position 0 is the footer. Other rows take the
     * type of the item through the shifted getItem.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && bannerHelper != null) {
            ITEM_TYPE_HEADER
        } else if (position == itemCount - 1) {
            ITEM_TYPE_FOOTER
        } else {
            getItem(position).getItemType()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(onScrollListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The banner header falls through every branch here; it is driven by its attach and detach
        // calls instead.
        if (holder is LoadMoreFooterViewHolder) {
            holder.bind(loadMoreStatus)
        } else if (holder is ArticleTopViewHolder) {
            holder.bind(getArticle(position), getDataPosition(position))
            // 如果下一项是置顶文章，则不显示分割线
            if (getDataPosition(position) + 1 < currentList.size) {
                // getItem already shifts for the banner, so this is data index
                // getDataPosition(position) + 1.
                val nextItem = getItem(position + 1) // 下一项的位置为 位置+1
                val nextIsTopic = nextItem is ArticleTopItem
                holder.setDividerVisibility(!nextIsTopic)
            }
        } else if (holder is ArticleTextViewHolder) {
            holder.bind(getArticle(position), getDataPosition(position))
        } else if (holder is ArticleTextImageViewHolder) {
            holder.bind(getArticle(position), getDataPosition(position))
        } else if (holder is ArticleTextVideoViewHolder) {
            holder.bind(getArticle(position), getDataPosition(position))
        } else if (holder is ArticleTextThreeImageViewHolder) {
            holder.bind(getArticle(position), getDataPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The local copy lets the null check smart-cast the mutable property.
        val bannerHelper = this.bannerHelper
        return if (viewType == ITEM_TYPE_HEADER && bannerHelper != null) {
            ArticleFooterBannerViewHolder(bannerHelper)
        } else {
            when (viewType) {
                ITEM_TYPE_FOOTER -> LoadMoreFooterViewHolder.from(parent)
                1 -> ArticleTopViewHolder.from(parent, listener, authorMaxWidth)
                2 -> ArticleTextViewHolder.from(parent, listener, authorMaxWidth)
                3 -> ArticleTextImageViewHolder.from(parent, fragment, listener, authorMaxWidth)
                4 ->
                    ArticleTextVideoViewHolder.from(
                        parent, fragment, playerCache, listener,
                        {
                            // Nothing happens if the fragment has lost its context. Otherwise the
                            // shared player is published through ArticlePlayerHolder so the dialog
                            // keeps the same instance.
                            val context = fragment.context
                            if (context != null) {
                                isFullScreenPlayBack = true
                                ArticlePlayerHolder.articlePlayer = player
                                ArticleFullScreenDialog.start(context, it)
                            }
                        },
                        authorMaxWidth
                    )
                5 -> ArticleTextThreeImageViewHolder.from(parent, fragment, listener, authorMaxWidth)
                else -> ArticleTextViewHolder.from(parent, listener, authorMaxWidth)
            }
        }
    }

    /**
     * The player is created once per adapter, so after this call it must not be used.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.release()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Skipped during full-screen playback so the dialog keeps playing when the fragment pauses
        // beneath it.
        if (!isFullScreenPlayBack) {
            player.pause()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isFullScreenPlayBack = false
        resumeVideo()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ArticleFooterBannerViewHolder) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ArticleFooterBannerViewHolder) {
            holder.onDetach()
        }
    }

    /**
     * With a banner, position 0 would map to index -1, so callers must not pass the header
     * position.
     */
    override fun getItem(position: Int): BaseArticleItem {
        return if (bannerHelper == null) {
            super.getItem(position)
        } else {
            super.getItem(position - 1)
        }
    }

    /** 如果有头部视图，则 adapter position = data position + 1 */
    private fun getDataPosition(position: Int): Int = if (bannerHelper != null) position - 1 else position

    private fun getArticle(position: Int) = getItem(position).article

    /**
     * Reloads the stored mute setting and syncs the switch: checked means sound on.
     */
    private fun resetMute() {
        player.restoreMuteFromLocalConfig()
        val btnMute = playerView.findViewById<SwitchCompat>(R.id.btnMute)!!
        btnMute.isChecked = !player.isMute()
    }

    private fun resumeVideo() {
        recyclerView?.let {
            // While scrolling it does nothing, because the idle scroll callback will call
            // playVideo.
            if (it.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            resetMute()
            val viewHolder = findFirstEnablePlayVideoViewHolder(it)
            viewHolder?.resume(player, playerView)
        }
    }

    /**
     * Rows match by article id and are rebound only when the articles differ by equals.
     */
    private class ArticleDiffCallback : DiffUtil.ItemCallback<BaseArticleItem>() {
        override fun areItemsTheSame(oldItem: BaseArticleItem, newItem: BaseArticleItem): Boolean {
            return oldItem.article.id == newItem.article.id
        }

        override fun areContentsTheSame(oldItem: BaseArticleItem, newItem: BaseArticleItem): Boolean {
            return oldItem.article == newItem.article
        }
    }

    init {
        // Creates the player before the observer is registered, so lifecycle callbacks always find
        // it set.
        player = ArticlePlayer(fragment.requireContext())
        fragment.lifecycle.addObserver(this)
        player.restoreMuteFromLocalConfig()
        val btnMuteArea = playerView.findViewById<FrameLayout>(R.id.btnMuteArea)!!
        val btnMute = playerView.findViewById<SwitchCompat>(R.id.btnMute)!!
        // Set before the change listener is attached, so this initial sync does not call
        // player.mute.
        btnMute.isChecked = !player.isMute()
        btnMuteArea.setOnClickListener {
            btnMute.performClick()
        }
        btnMute.setOnCheckedChangeListener { _, selected ->
            player.mute(!selected)
        }
        player.addListener(object : Player.Listener {
            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                // Changing isChecked fires the checked listener, so a device volume of 0 unchecks
                // the switch and mutes the player, and any positive volume unmutes it.
                btnMute.isChecked = volume > 0
            }
        })
    }
}
