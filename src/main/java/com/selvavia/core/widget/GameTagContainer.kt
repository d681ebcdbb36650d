package com.selvavia.core.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import com.selvavia.core.extension.tag_info
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Link
import com.selvavia.shell.data.TagInfo
import com.selvavia.shell.databinding.ItemGameTagBinding

/**
 * A game's requirement tags on its detail page (needs the Google suite, needs an accelerator,
 * ads or none, needs the network or not), one radio button each; checking one opens its
 * explanation popup (GameTagPopupWindow) and unchecks the others.
 */
class GameTagContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * One tag: its type (0 Google suite, 1 accelerator, 2 ads, 3 no ads, 4 network needed,
     * 5 no network needed) and, for the first two, the app it asks for.
     */
    data class DataGameTag(val type: Int, val app: TagInfo.App = TagInfo.App(false, Link()))

    private val popups = ArrayList<GameTagPopupWindow>()

    /**
     * Shows the tags of [game]. [root] is the scrolling list whose parent holds the popups;
     * [toolBarContainerRect] is the toolbar's area, which the popups keep clear of.
     */
    fun buildTag(toolBarContainerRect: Rect, root: ViewGroup, game: Game) {
        popups.forEach { it.dismiss(true) }
        popups.clear()
        removeAllViews()
        for (tag in tagsOf(game.tag_info)) {
            val binding = ItemGameTagBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
            val popup = GameTagPopupWindow(root, binding.root, toolBarContainerRect, game, tag)
            popup.setupStyle(binding)
            popups.add(popup)
        }
    }

    private fun tagsOf(info: TagInfo): List<DataGameTag> {
        val tags = ArrayList<DataGameTag>()
        if (info.google_apps.required) tags.add(DataGameTag(0, info.google_apps))
        if (info.accelerator.required) tags.add(DataGameTag(1, info.accelerator))
        flag(info.adExist)?.let { tags.add(DataGameTag(if (it) 2 else 3)) }
        flag(info.internet)?.let { tags.add(DataGameTag(if (it) 4 else 5)) }
        return tags
    }

    /** "1"/"true"/"yes" is true, "0"/"false"/"no" false, anything else (empty) no tag. */
    private fun flag(value: String): Boolean? = when (value.trim().lowercase()) {
        "1", "true", "yes" -> true
        "0", "false", "no" -> false
        else -> null
    }
}
