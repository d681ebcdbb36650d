/*
 * Drives one shared JessiePlayer across a root RecyclerView and the nested RecyclerViews inside
 * it. Scroll callbacks and child attach and detach callbacks decide when to take the player off
 * its current view. Once scrolling stops, a posted runnable walks the visible items, looking into
 * nested lists first, and plays the first completely visible one. playingListener is the shared
 * state naming the view the player is bound to: it is set when play starts and cleared on release.
 * attachToRootRecyclerView must run first so the search knows where to start.
 */
package com.selvavia.core.player

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selvavia.core.extension.isCompletelyVisibleInParent
import com.selvavia.shell.R

class JessiePlayerAttachInfo internal constructor(
    private val player: JessiePlayer
) : DefaultLifecycleObserver {

    /**
     * Set only by attachToRootRecyclerView, so every search and every visibility check is measured
     * against the root list, never a nested one.
     */
    private var rootRecyclerView: RecyclerView? = null

    /**
     * The listener for the view the player is bound to, or null when none is bound; its playerView
     * is compared to avoid rebinding the same view.
     */
    var playingListener: SDGPlayerListener? = null

    /**
     * Posted rather than run directly so the search sees the settled layout; if nothing gets
     * played, the current binding is released whatever its visibility (whenInvisible false).
     */
    private val runnable: Runnable = Runnable {
        rootRecyclerView?.let {
            val hasPlayerNext = notifyFirstCompletelyVisibleItemPlay(it)
            if (!hasPlayerNext) {
                dispatchPlayerPause(it, false)
            }
        }
    }

    /**
     * One instance is added to the root and to every nested list, so scrolling any of them
     * triggers the same checks against the root.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                findFirstCompletelyVisiblePlayer()
            }
        }

        // Runs on every scroll frame but releases the player only once its view stops being
        // completely visible inside the root.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            rootRecyclerView?.let {
                dispatchPlayerPause(it)
            }
        }

    }

    /**
     * With whenInvisible true, release happens only when the bound view is not completely visible;
     * with false it always happens. Release stops listening, unbinds the view, reports not-playing
     * and pauses if play was requested, then clears playingListener.
     */
    private fun dispatchPlayerPause(recyclerView: RecyclerView, whenInvisible: Boolean = true) {
        playingListener?.let {
            // 当前view是否完全可见
            val isPlayerViewVisible = it.playerView.isCompletelyVisibleInParent(recyclerView)
            // 如果是root view 的scroll回调，View不再完全可见时才能回收播放器
            val canPauseForNotVisible = whenInvisible && isPlayerViewVisible
            if (!canPauseForNotVisible) {
                player.removeListener(it)
                if (player.isConnected(it.playerView)) {
                    player.disconnect(it.playerView)
                }
                if (player.playWhenReady) {
                    it.dispatchOnPlayingIsChange(false)
                    player.pause()
                }
                playingListener = null
            }
        }
    }

    /**
     * Walks visible positions from first to last; a JessiePlayerNode holder is searched
     * recursively before its own adapter is checked, so an item in a nested list wins over its
     * container. Returns true as soon as something plays.
     */
    private fun notifyFirstCompletelyVisibleItemPlay(rootRecyclerView: RecyclerView): Boolean {
        val layoutManager = rootRecyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return false
        }
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        var currentPosition = startPosition
        val end = layoutManager.findLastVisibleItemPosition()
        // Covers an empty or unlaid list, where the first visible position is -1.
        if (startPosition < 0 || end < startPosition) {
            return false
        }
        do {
            val holder = rootRecyclerView.findViewHolderForAdapterPosition(currentPosition)
            if (holder != null) {
                if (holder is JessiePlayerNode) {
                    val target = holder.getRecyclerView()
                    val playing = notifyFirstCompletelyVisibleItemPlay(target)
                    if (playing) {
                        return true
                    }
                }
                val adapter = holder.bindingAdapter
                // bindingAdapterPosition is the position inside the holder's own adapter, which
                // can differ from currentPosition when adapters are combined.
                val position = holder.bindingAdapterPosition
                if (adapter is JessiePlayerAdapter) {
                    val playerView: StyledPlayerView? = adapter.obtainPlayerView(holder)
                    // 在可见范围内的item
                    if (playerView?.isCompletelyVisibleInParent(rootRecyclerView) == true) {
                        val mediaItem: MediaItem? = adapter.createMediaItem(holder, position)
                        // A holder with no media item is skipped and the scan moves on.
                        if (mediaItem != null) {
                            // Rebinds only when a different view is chosen; for the same view, the
                            // media item is set again and play restarts.
                            if (playingListener?.playerView != playerView) {
                                dispatchPlayerPause(rootRecyclerView, false)
                                if (!player.isConnected(playerView)) {
                                    player.connect(playerView)
                                }
                                playingListener =
                                    SDGPlayerListener(adapter, holder, playerView).also {
                                        player.addListener(it)
                                    }
                            }
                            // 开始播放
                            player.setMediaItem(mediaItem)
                            player.play()
                            return true
                        }
                    }
                }
            }
            currentPosition++
        } while (currentPosition <= end)
        return false
    }

    /**
     * The attach listener is stored in a view tag so detachFromRecyclerView can find and remove
     * it; nested lists get attached one by one as their holders come on screen.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        val listener = object : OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView.getChildViewHolder(view)
                if (holder is JessiePlayerNode) {
                    attachToRecyclerView(holder.getRecyclerView())
                }
                if (holder is JessiePlayerAttachCallback) {
                    holder.onAttachToJessiePlayer(this@JessiePlayerAttachInfo)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val holder = recyclerView.getChildViewHolder(view)
                if (holder is JessiePlayerNode) {
                    detachFromRecyclerView(holder.getRecyclerView())
                }
                if (holder is JessiePlayerAttachCallback) {
                    holder.onDetachFromJessiePlayer(this@JessiePlayerAttachInfo)
                }
                // If the bound holder leaves the window, the release still goes through
                // dispatchPlayerPause's visibility check.
                if (holder != null && playingListener?.holder == holder) {
                    dispatchPlayerPause(recyclerView)
                }
            }
        }
        recyclerView.addOnChildAttachStateChangeListener(listener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.setTag(R.id.sdg_player_on_child_attach_change_listener, listener)
    }

    internal fun attachToRootRecyclerView(recyclerView: RecyclerView) {
        // 滚动监听
        rootRecyclerView = recyclerView
        attachToRecyclerView(recyclerView)
    }

    /**
     * A second call does nothing more, since the tag is null after the first removal.
     */
    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        val listener =
            recyclerView.getTag(R.id.sdg_player_on_child_attach_change_listener) as OnChildAttachStateChangeListener?
        listener?.let {
            recyclerView.removeOnChildAttachStateChangeListener(it)
            recyclerView.setTag(R.id.sdg_player_on_child_attach_change_listener, null)
        }
    }

    internal fun detachFromRootRecyclerView() = rootRecyclerView?.run {
        removeCallbacks(runnable)
        rootRecyclerView = null
        detachFromRecyclerView(this)
    }

    /**
     * Removing before posting collapses repeated calls within one frame into a single search.
     */
    fun findFirstCompletelyVisiblePlayer() = rootRecyclerView?.run {
        removeCallbacks(runnable)
        post(runnable)
    }

    /**
     * Forwards player events for one holder to the adapter's playing-state callback.
     */
    class SDGPlayerListener(
        private val callback: JessiePlayerAdapter,
        val holder: ViewHolder,
        val playerView: StyledPlayerView
    ) : Player.Listener {

        fun dispatchOnPlayingIsChange(isPlaying: Boolean) {
            callback.notifyPlayingIsChange(holder, isPlaying)
        }

        /**
         * Playing true is reported only from onRenderedFirstFrame, so the adapter sees it after a
         * frame is actually shown.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady) {
                if (playerView.visibility != View.VISIBLE) {
                    playerView.visibility = View.VISIBLE
                }
            } else {
                dispatchOnPlayingIsChange(false)
            }
        }

        override fun onRenderedFirstFrame() {
            dispatchOnPlayingIsChange(true)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        rootRecyclerView?.removeCallbacks(runnable)
    }

    /**
     * Searches only when nothing is bound, so resuming does not restart a view that is still
     * bound.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (playingListener == null) {
            findFirstCompletelyVisiblePlayer()
        }
    }
}
