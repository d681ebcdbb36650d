/*
 * Shows one home-page row of up to two game cards side by side: the entry at the data's
 * childLocation and the one after it, both taken from the same content list. onBindViewHolder sets
 * the padding and which columns are visible from how many entries remain. It then calls bindView
 * once per card to fill in the name, business tag, poster, click handler, and either the brief
 * text or a strip of tags. getDescTags filters and caps those tags, and addTags orders them and
 * builds one view for each. doTrackExposure reports the same one or two positions that the bind
 * displays.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lg.common.extensions.goneIf
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.extension.dpF
import com.selvavia.core.extension.dpI
import com.selvavia.core.extension.setCardElevationWithShadowColor
import com.selvavia.core.widget.tag.CustomTagTextView
import com.selvavia.core.widget.tag.HotTagTextView
import com.selvavia.core.widget.tag.RankTagTextView
import com.selvavia.core.widget.tag.SmallStarScoreTextView
import com.selvavia.core.extension.businessTagName
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.hotNum
import com.selvavia.core.extension.hotTypeTag
import com.selvavia.core.extension.isGameMirrored
import com.selvavia.core.extension.isShowHot
import com.selvavia.core.extension.isShowScore
import com.selvavia.core.extension.score
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemDoubleRowCardBinding
import com.selvavia.shell.databinding.ItemDoubleRowCardRowBinding
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolder
import androidx.fragment.app.Fragment

class DoubleRowCardViewHolder(
    homePageConfigure: HomePageConfigure, private val fragment: Fragment,
    private val binding: ItemDoubleRowCardRowBinding
) :
    HomePageViewHolder(homePageConfigure, binding.topArea, binding.root), TrackerExposureInterface {

    companion object {

        /**
         * Lower values are placed earlier by addTags, so a score tag comes first. Any tag that is
         * none of the four known kinds gets DEFAULT_RANK and sorts last.
         */
        private const val SCORE_TAG_RANK = 0
        private const val HOT_TAG_HOT_RANK = 1
        private const val RANK_TAG_RANK = 2
        private const val CUSTOM_TAG_RANK = 3
        private const val DEFAULT_RANK = 4

        /**
         * getDescTags keeps only this many tags. For example, from a score, a hot and a custom
         * tag, only the first two in its list survive.
         */
        private const val SHOW_DESC_TAG_MAX_NUMBER = 2

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): DoubleRowCardViewHolder {
            // Passing false means the parent only supplies layout params, and the view is not
            // attached here.
            val binding = ItemDoubleRowCardRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DoubleRowCardViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Returns true only when the row starts at child 0 or 1, so every later row returns false.
     */
    override fun shouldShowMoreAndClickMore(data: HomePageData): Boolean {
        return data.childLocation <= 1
    }

    override fun doTrackExposure(position: Int) {
        val homePageData = data ?: return
        val firstLocation = homePageData.childLocation
        // Counts the entries from firstLocation to the end of the list. For example, with 5
        // entries and location 4 this gives 1, so only the single visible card is reported.
        val remainingChild = homePageData.data.content.size - firstLocation
        if (remainingChild > 1) {
            val secondLocation = firstLocation + 1
            onTrackExposure(firstLocation)
            onTrackExposure(secondLocation)
        } else {
            onTrackExposure(firstLocation)
        }
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        val firstLocation = data.childLocation
        val remainingChild = data.data.content.size - firstLocation
        // The last row gets a larger bottom padding
        val containerPaddingBottom = if (remainingChild <= 2) 16.dpI else 8.dpI
        binding.llContainer.setPadding(
            16.dpI,
            0,
            16.dpI,
            containerPaddingBottom
        )
        // Both branches set the visibility of both columns because the holder is reused for rows
        // with different remaining counts. INVISIBLE, unlike GONE, keeps column2's space in the
        // layout.
        if (remainingChild > 1) {
            binding.column1.root.visibility = View.VISIBLE
            binding.column2.root.visibility = View.VISIBLE
            bindView(
                binding.column1,
                data,
                firstLocation
            )
            bindView(
                binding.column2,
                data,
                firstLocation + 1
            )
        } else {
            binding.column1.root.visibility = View.VISIBLE
            binding.column2.root.visibility = View.INVISIBLE
            bindView(
                binding.column1,
                data,
                firstLocation
            )
        }
    }

    /**
     * position is an index into data.data.content, not the adapter position, and it is the value
     * passed to onItemClick.
     */
    private fun bindView(binding: ItemDoubleRowCardBinding, data: HomePageData, position: Int) {
        binding.cardView.setCardElevationWithShadowColor(
            elevation = 20.dpF,
            defaultValue = 2.dpF
        )
        val content = data.data.content[position]
        val businessTagName = content.businessTagName
        binding.bttvTag.goneIf(businessTagName.isBlank())
        binding.bttvTag.text = businessTagName
        binding.tvName.text = content.game.fullName
        val descTagList = getDescTags(content)
        // When tags exist, the brief is still written into the hidden description view. Each
        // branch resets both views so that state from an earlier bind does not carry over.
        if (descTagList.isNotEmpty()) {
            binding.tvDescription.visibility = View.GONE
            binding.tvDescription.text = content.game.brief
            binding.llTagContainer.visibility = View.VISIBLE
            addTags(binding.llTagContainer, descTagList, content.game)
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = content.game.brief
            binding.llTagContainer.visibility = View.GONE
        }
        SdgImageHelper.loadImage(this.fragment, content.image, binding.poster)
        // The listener is replaced on every bind so it captures the index of the card currently
        // shown.
        binding.root.setOnClickListener {
            onItemClick(position)
        }
    }

    // A visible score tag is always put first
    private fun getDescTags(content: PageContent.Content): List<PageContent.Tag> {
        val game = content.game
        val tags = content.tags
        // The fold inserts a score tag at index 0, but only when the score is shown and the game
        // is not mirrored. Hot tags need isShowHot, while rank, tag-rank and custom tags always
        // pass, and anything else is dropped. For example, [custom, hot, score] with the score
        // shown becomes [score, custom, hot], and take then leaves [score, custom].
        return tags.fold(mutableListOf<PageContent.Tag>()) { accumulator, tag ->
            if (tag.isScoreTag() && game.isShowScore && !game.isGameMirrored) {
                accumulator.add(0, tag)
            } else if (tag.isHotTag() && game.isShowHot) {
                accumulator.add(tag)
            } else if (tag.isRankTag() || tag.isTagRankTag()) {
                accumulator.add(tag)
            } else if (tag.isCustomTag()) {
                accumulator.add(tag)
            }
            accumulator
        }.take(SHOW_DESC_TAG_MAX_NUMBER)
    }


    private fun addTags(container: LinearLayout, tags: List<PageContent.Tag>, game: Game) {
        val context = container.context
        // The container is reused across binds, so tag views from the last card are cleared before
        // adding new ones.
        container.removeAllViews()
        // Sorting runs after take in getDescTags, so it only reorders the kept tags. Because
        // sortedBy is stable, tags of equal rank keep their incoming order. For example, [custom,
        // hot] becomes [hot, custom].
        tags.sortedBy { tag ->
            if (tag.isScoreTag()) {
                SCORE_TAG_RANK
            } else if (tag.isHotTag()) {
                HOT_TAG_HOT_RANK
            } else if (tag.isRankTag() || tag.isTagRankTag()) {
                RANK_TAG_RANK
            } else if (tag.isCustomTag()) {
                CUSTOM_TAG_RANK
            } else {
                DEFAULT_RANK
            }
        }.fold(container) { container, tag ->
            val view = if (tag.isScoreTag()) {
                // The score view is built only under the same conditions getDescTags applies.
                // Otherwise null is returned, and no view is added for that tag.
                if (game.isShowScore && !game.isGameMirrored) {
                    SmallStarScoreTextView(context).apply {
                        setValue(game.score)
                    }
                } else {
                    null
                }
            } else if (tag.isHotTag()) {
                HotTagTextView(context).apply {
                    setValue(tag.name, game.hotNum)
                }
            } else if (tag.isRankTag()) {
                RankTagTextView(context).apply {
                    text = context.getString(R.string.rank_tag_name, tag.rank.text, tag.rank.value)
                }
            } else if (tag.isTagRankTag()) {
                RankTagTextView(context).apply {
                    text = context.getString(
                        R.string.rank_tag_name,
                        game.hotTypeTag.name,
                        game.hotTypeTag.rank
                    )
                }
            } else if (tag.isCustomTag()) {
                CustomTagTextView(context).apply {
                    // Color.parseColor throws on a string it cannot read, and runCatching turns
                    // that into null. In that case the text keeps the view's default color.
                    runCatching { Color.parseColor(tag.color) }.getOrNull()?.let { setTextColor(it) }
                    text = tag.name
                }
            } else {
                null
            }
            if (view != null) {
                // Only views after the first get an 8dp start margin, so the first tag sits at the
                // container's start with the default params that addView supplies.
                if (container.childCount > 0) {
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = 8.dpI
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                }
                container.addView(view)
            }
            container
        }
    }


}
