/*
 * Shows a home page section as a sideways-scrolling grid of game cards, three rows high, that
 * snaps as it scrolls. SlideListViewHolder sets up the outer RecyclerView once and hands each
 * bound section's content list to its own child adapter. The child adapter creates a
 * ChildSLideViewHolder per card and passes it the item, its position and the list size. Each card
 * sizes itself from the screen width, widens if it sits in the last column, and picks one label to
 * show from its tags. Clicks and exposure tracking go back to the section holder as the shared
 * listener.
 */
package com.selvavia.shell.homepage.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.goneIf
import com.selvavia.core.common.setGameTagsWithExtra
import com.selvavia.core.extension.businessTagName
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.hotNum
import com.selvavia.core.extension.hotTypeTag
import com.selvavia.core.extension.score
import com.selvavia.core.extension.tags
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.setCardElevationWithShadowColor
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemSlideListAreaBinding
import com.selvavia.shell.databinding.ItemSlideListItemBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.SLideListAreaSnapHelper

/**
 * Passes the binding's top area and root to the base container holder, which receives the fragment
 * and configuration.
 */
class SlideListViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemSlideListAreaBinding,
) : HomePageContainerViewHolder(
    homePageConfigure = homePageConfigure,
    fragment = fragment,
    topArea = binding.topArea,
    itemView = binding.root,
) {


    
    companion object {
        /**
         * Serves both as the grid's span count and as the column height used to find the last
         * column in setItemWidth.
         */
        private const val ITEM_COUNT = 3

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): SlideListViewHolder {
            // Inflated without attaching to the parent, because the RecyclerView attaches the item
            // view itself.
            val binding = ItemSlideListAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SlideListViewHolder(
                homePageConfigure,
                fragment,
                binding
            )
        }
    }

    /**
     * Built once per holder in init and reused for every bind, so the grid keeps one adapter
     * across data changes.
     */
    private val adapter: ChildSlideAdapter

    init {
        binding.recyclerView.setCardElevationWithShadowColor(
            20.dpF,
            2.dpF
        )
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, list updates from submitList show without item animations.
        binding.recyclerView.itemAnimator = null
        // Scrolling of this inner grid is not dispatched as nested scroll to its parent.
        binding.recyclerView.setNestedScrollingEnabled(false)
        // A horizontal grid with span count 3 fills columns top to bottom: positions 0, 1 and 2
        // form the first column, 3 to 5 the next, and so on.
        binding.recyclerView.layoutManager = GridLayoutManager(
            itemView.context,
            ITEM_COUNT,
            RecyclerView.HORIZONTAL,
            false
        )
        SLideListAreaSnapHelper().attachToRecyclerView(binding.recyclerView)
        // The base class's trackerHelper is passed on, and this holder is the listener that
        // receives child clicks and exposures.
        adapter = ChildSlideAdapter(trackerHelper, fragment, this)
    }

    override fun getTrackRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The adapter is attached on the first bind only; later binds just replace the list.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(data.data.content)
    }

    private class ChildSlideAdapter(
        trackerHelper: ListTrackerHelper?,
        fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildSLideViewHolder>(trackerHelper, fragment) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildSLideViewHolder {
            return ChildSLideViewHolder.from(fragment, listener, parent)
        }

        override fun onBindViewHolder(holder: ChildSLideViewHolder, position: Int) {
            // The total item count goes to the child so it can tell whether its position lies in
            // the last column.
            holder.bind(getItem(position), position, itemCount)
        }
    }

    internal class ChildSLideViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemSlideListItemBinding,
    ) : BaseChildViewHolder(listener, binding.root) {

        companion object {
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildSLideViewHolder {
                val binding = ItemSlideListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ChildSLideViewHolder(
                    fragment,
                    listener,
                    binding
                )
            }
        }

        /**
         * The card is narrower than the screen by 96 dp, so part of the next column stays visible;
         * the value is computed once per holder.
         */
        private val itemWidth by lazy {
            Resources.getSystem().displayMetrics.widthPixels - 96.dpI
        }

        /**
         * Cards in the last column deduct only 49 dp from the screen width, so they come out wider
         * than the others.
         */
        private val lastItemWidth by lazy {
            Resources.getSystem().displayMetrics.widthPixels - 49.dpI
        }

        /**
         * 设置每一项的宽度，最后一列额外设置描述区域的右边距
         */
        private fun setItemWidth(binding: ItemSlideListItemBinding, position: Int, dataSize: Int) {
            // For 7 items, 7 % 3 = 1, so only position 6 is in the last column (7 - 6 = 1 ≤ 1),
            // while position 5 gives 2 > 1. For 6 items the remainder 0 counts as 3, so positions
            // 3, 4 and 5 all qualify.
            val needSetRightMargin = dataSize - position <= (if (dataSize % ITEM_COUNT == 0) ITEM_COUNT else dataSize % ITEM_COUNT)
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = if (needSetRightMargin) {
                    lastItemWidth
                } else {
                    itemWidth
                }
                // Height follows the content, so only the width is forced.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            (binding.flDescription.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.marginEnd = if (needSetRightMargin) {
                    // The extra end margin keeps the description of the wider last-column card off
                    // the screen edge; all other cards reset it to 0.
                    16.dpI
                } else {
                    0
                }
                // Assigning the params again makes the view apply the new margin.
                binding.flDescription.layoutParams = params
            }
        }

        /**
         * 设置标签
         */
        private fun setTags(content: PageContent.Content, binding: ItemSlideListItemBinding) {
            val tags = content.tags
            val game = content.game
            val context = binding.root.context

            val businessTagName = content.businessTagName
            // The business tag is hidden when its name is null or blank, but its text is still
            // assigned.
            binding.bttvTag.goneIf(businessTagName.isNullOrBlank())
            binding.bttvTag.text = businessTagName

            // Holders are recycled, so every label starts hidden; otherwise a label from a
            // previously bound item could stay visible.
            binding.tvHotTag.visibility = View.GONE
            binding.tvRankTag.visibility = View.GONE
            binding.tvCustomTag.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE

            // 只展示第一个可识别的标签，都没有时展示简介
            var hasShownTag = false
            // Within each tag the checks run hot, rank, tag-rank, custom; the first tag matching
            // any of them wins, and tags matching none are skipped.
            for (tag in tags) {
                if (tag.isHotTag()) {
                    binding.tvHotTag.visibility = View.VISIBLE
                    binding.tvHotTag.setValue(tag.name, game.hotNum)
                    hasShownTag = true
                    break
                }
                if (tag.isRankTag()) {
                    binding.tvRankTag.visibility = View.VISIBLE
                    binding.tvRankTag.text = context.getString(
                        R.string.rank_tag_name,
                        tag.rank.text,
                        tag.rank.value
                    )
                    hasShownTag = true
                    break
                }
                // This label takes its text and rank from the game's hotTypeTag, not from the tag
                // itself.
                if (tag.isTagRankTag()) {
                    binding.tvRankTag.visibility = View.VISIBLE
                    binding.tvRankTag.text = context.getString(
                        R.string.rank_tag_name,
                        game.hotTypeTag.name,
                        game.hotTypeTag.rank
                    )
                    hasShownTag = true
                    break
                }
                if (tag.isCustomTag()) {
                    binding.tvCustomTag.visibility = View.VISIBLE
                    binding.tvCustomTag.text = tag.name
                    // A color string that fails to parse is ignored, leaving the text color as it
                    // was.
                    runCatching { Color.parseColor(tag.color) }.getOrNull()?.let {
                        binding.tvCustomTag.setTextColor(it)
                    }
                    hasShownTag = true
                    break
                }
            }
            // When no tag matched, including an empty tag list, the game's brief is shown in the
            // same space.
            if (!hasShownTag) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.text = game.brief
            }

            // The score is handled apart from the loop above, so it can show next to another
            // label; it needs a score tag, the game's score flag set, and the game not mirrored.
            val hasScoreTag = tags.firstOrNull { it.isScoreTag() } != null
            if (hasScoreTag && game.isShowScore && !game.isGameMirrored) {
                binding.tvScoreTag.visibility = View.VISIBLE
                binding.tvScoreTag.setValue(game.score)
            } else {
                binding.tvScoreTag.visibility = View.GONE
            }

            binding.tcllTags.goneIf(game.tags.isNullOrEmpty())
            // Game tags are drawn with the card's own text color and tag background only when the
            // list has entries.
            if (game.tags.isNullOrEmpty()) {
                binding.tcllTags.visibility = View.GONE
            } else {
                binding.tcllTags.visibility = View.VISIBLE
                binding.tcllTags.setGameTagsWithExtra(
                    tags = game.tags,
                    textColorRes = R.color.tag_text_color_static_dynamic_card,
                    tagBgRes = R.drawable.bg_game_tag,
                )
            }
        }

        /**
         * The width is set before anything else so the card gets the right size even when its
         * content is unchanged.
         */
        fun bind(item: PageContent.Content, position: Int, dataSize: Int) {
            setItemWidth(binding, position, dataSize)
            val game = item.game
            binding.ivIcon.showGame(
                game,
                fragment
            )
            binding.tvName.text = game.fullName
            setTags(item, binding)
            // The click reports the position captured at this bind.
            binding.root.setOnClickListener {
                listener.onItemClick(position)
            }
        }

        /**
         * Exposure is reported to the section listener by position, the same index used for
         * clicks.
         */
        override fun doTrackExposure(position: Int) {
            listener.onTrackExposure(position)
        }

    }
}
