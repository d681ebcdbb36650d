/*
 * Lets a RecyclerView adapter supply media items and player views per row. The default methods act
 * only on holders implementing JessiePlayerViewHolder and return null otherwise.
 */
package com.selvavia.core.player

import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.MediaItem

interface JessiePlayerAdapter {

    fun onCreateMediaItem(position: Int): MediaItem?

    fun notifyPlayingIsChange(holder: RecyclerView.ViewHolder, isPlaying: Boolean) {
        if (holder is JessiePlayerViewHolder) {
            holder.onPlayingIsChange(isPlaying)
        }
    }

    fun obtainPlayerView(holder: RecyclerView.ViewHolder): StyledPlayerView? {
        if (holder is JessiePlayerViewHolder) {
            return holder.getPlayerView()
        }
        return null
    }

    fun createMediaItem(holder: RecyclerView.ViewHolder, position: Int): MediaItem? {
        // The holder check means onCreateMediaItem is never called for rows that are not player
        // rows.
        if (holder is JessiePlayerViewHolder) {
            return onCreateMediaItem(position)
        }
        return null
    }

}
