/*
 * Shows a game's update description folded to two lines, with a more or fold toggle, and remembers
 * each game's expanded state by id in a shared map. setData resets the view. For a folded game, it
 * lets the text lay out in full and registers a one-shot pre-draw listener that measures the line
 * count and decides whether the toggle is needed. Tapping the toggle flips the stored state
 * through updateExpand, and onDetach drops a listener that has not yet fired.
 */
package com.selvavia.shell.gamecenter

import android.view.ViewTreeObserver
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.updateDes
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.R
import com.selvavia.shell.databinding.RecyclerGameCenterBinding
import java.util.HashMap

class UpdateDescFillHelper(
    private val binding: RecyclerGameCenterBinding,
    private val expandHolder: HashMap<String, Boolean>
) {
    /**
     * A single instance is used throughout, so each remove call cancels the same listener that
     * setData added. It removes itself first and so runs once per setData. For example, 5 lines
     * get clamped to 2 and the toggle appears, while 2 lines hide it. Returning true lets the
     * frame draw.
     */
    private val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            binding.tvUpdateDesc.viewTreeObserver.removeOnPreDrawListener(this)
            if (binding.tvUpdateDesc.lineCount > 2) {
                binding.gExpand.visibleIf(true)
                binding.tvExpand.text = R.string.more.toResString()
                binding.tvUpdateDesc.setLines(2)
            } else {
                binding.gExpand.visibleIf(false)
            }
            return true
        }
    }

    /**
     * A game id missing from the map counts as folded, so the first tap expands it and stores
     * true.
     */
    private fun updateExpand(data: DownloadEntity) {
        val isExpand = !(expandHolder[data.id] ?: false)
        expandHolder[data.id] = isExpand
        if (isExpand) {
            binding.tvUpdateDesc.maxLines = Integer.MAX_VALUE
            binding.tvExpand.text = R.string.fold.toResString()
        } else {
            binding.tvUpdateDesc.setLines(2)
            binding.tvExpand.text = R.string.more.toResString()
        }
    }

    fun onDetach() {
        binding.tvUpdateDesc.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
    }

    /**
     * Any listener still pending from the previous item is removed and the toggle hidden before
     * anything else. A null or empty description hides the text. In the folded case the limits are
     * lifted first, so lineCount reflects the full text when the listener measures it.
     */
    fun setData(data: DownloadEntity) {
        val isExpand = expandHolder[data.id] ?: false
        val gameUpdate = GameInfoRepository.findGameUpdate(data.id)
        binding.tvUpdateDesc.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        binding.gExpand.visibleIf(false)
        if (gameUpdate == null || gameUpdate.updateDes.isEmpty()) {
            binding.tvUpdateDesc.visibleIf(false)
        } else {
            binding.tvUpdateDesc.visibleIf(true)
            binding.tvUpdateDesc.makeDeeplink(gameUpdate.updateDes)
            if (isExpand) {
                binding.tvExpand.text = R.string.fold.toResString()
                binding.tvUpdateDesc.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvUpdateDesc.minLines = 0
                binding.tvUpdateDesc.maxLines = Integer.MAX_VALUE
                binding.tvUpdateDesc.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
            }
            // The toggle is only wired when there is a description to expand.
            binding.vExpand.setOnClickListener {
                updateExpand(data)
            }
        }
    }
}
