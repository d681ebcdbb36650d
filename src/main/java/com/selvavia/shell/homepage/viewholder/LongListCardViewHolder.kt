/*
 * Shows a single game from a long-list section. The game is the content entry at
 * data.childLocation, and it supplies the icon, name, brief, tags and download button. Clicks and
 * exposure are reported by that same child index. The holder owns a DownloadStateObserver tied to
 * the fragment's view lifecycle and exposes it through HomePageDownloadStateInterface, and
 * subscribeStateUi links that observer to the download button on each bind.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lg.common.extensions.goneIf
import com.selvavia.core.common.setGameTags
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.tags
import com.selvavia.core.game.showGame
import com.selvavia.shell.databinding.ItemLongListBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageDownloadStateInterface
import com.selvavia.shell.homepage.HomePageViewHolder

class LongListCardViewHolder(
    homePageConfigure: HomePageConfigure,
    private val fragment: Fragment,
    private val binding: ItemLongListBinding
) : HomePageViewHolder(homePageConfigure, binding.topArea, binding.root), TrackerExposureInterface,
    HomePageDownloadStateInterface {

    companion object {
        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): LongListCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemLongListBinding.inflate(layoutInflater, parent, false)
            return LongListCardViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Fragment.viewLifecycleOwner throws when the fragment has no view, so this holder can only be
     * built while that view exists.
     */
    private val _downloadStateObserver: DownloadStateObserver =
        DownloadStateObserver(fragment.viewLifecycleOwner)

    override val downloadStateObserver: DownloadStateObserver = _downloadStateObserver

    override fun checkExposureTrack(position: Int, itemView: View?, parent: ViewGroup?) {
        // Explicitly forwards to TrackerExposureInterface's own implementation of the check.
        super<TrackerExposureInterface>.checkExposureTrack(position, itemView, parent)
    }

    override fun doTrackExposure(position: Int) {
        // A local copy lets the null check smart-cast; a holder that has not been bound yet
        // reports no exposure.
        val data = data
        if (data != null) {
            onTrackExposure(data.childLocation)
        }
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // childLocation must be a valid index into the content list; for example, index 3 in a
        // list of 3 throws.
        val record = data.data.content[data.childLocation]
        val game = record.game
        binding.gameIconIv.showGame(game, fragment)
        binding.nameTv.text = game.fullName
        binding.descTv.text = game.brief
        // Both containers hide together when the tags are null or empty, and both show when there
        // is at least one tag.
        binding.subDescContainer.goneIf(game.tags.isNullOrEmpty())
        binding.tagContainer.goneIf(game.tags.isNullOrEmpty())
        binding.tagContainer.setGameTags(game.tags)
        // The listener is set again on every bind, so it captures this bind's childLocation rather
        // than a stale one from a recycled row.
        binding.root.setOnClickListener {
            onItemClick(data.childLocation)
        }
        // Connects the download button to this holder's observer for the current game.
        subscribeStateUi(game, data, binding.downloadBtn, homePageConfigure)
    }


}
