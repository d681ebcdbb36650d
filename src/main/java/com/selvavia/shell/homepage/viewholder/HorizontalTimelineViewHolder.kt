/*
 * Shows a home-page section as a horizontally scrolling timeline of games, where each card has a
 * day label, a date-and-status line and connector lines, and an indicator dot follows the first
 * card. The outer holder sets up snapping, a padding decoration for the last item and a horizontal
 * layout manager once. Each bind attaches the shared child adapter, submits the content and
 * scrolls to the data's start position. It also re-registers a single scroll listener, which moves
 * llIndicator under the first card's center while that card is mostly visible. Child holders take
 * their position and the list size to decide which line segments to hide.
 */
package com.selvavia.shell.homepage.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.toResString
import com.lg.common.widget.FixedLinearLayoutManager
import com.selvavia.core.extension.fullName
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemHorizontalTimelineAreaBinding
import com.selvavia.shell.databinding.ItemHorizontalTimelineBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener
import com.selvavia.shell.homepage.HorizontalTimelineSnapHelper
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

class HorizontalTimelineViewHolder(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemHorizontalTimelineAreaBinding
) : HomePageContainerViewHolder(homePageConfigure, fragment, binding.topArea, binding.root) {

    /**
     * One adapter per outer holder, reused on every bind; this holder is passed in as the click
     * listener.
     */
    private val adapter = ChildTimelineAdapter(trackerHelper, fragment, this)

    /**
     * Pixel radius of the indicator circle, subtracted from targets so the circle's center, not
     * its left edge, lands on the target x.
     */
    val circleRadius by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.horizontal_time_line_circle_radius)
    }

    /**
     * Half an item's width, i.e. the x of a card's center measured from its left edge.
     */
    val itemViewRadius by lazy {
        itemView.context.resources.getDimensionPixelSize(R.dimen.horizontal_time_line_item_view_width) / 2
    }

    init {
        val snapHelper = HorizontalTimelineSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(HorizontalTimeLIneAreaItemDecoration(itemView.context))
        binding.recyclerView.layoutManager = FixedLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // With no item animator, list updates replace cards without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun getTrackRecyclerView(): RecyclerView = binding.recyclerView

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The adapter is set only on the first bind, so a recycled holder keeps the same adapter
        // instead of resetting the RecyclerView.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(data.data.content)
        scrollToTargetPosition(binding, data.data.startPosition)
    }

    /**
     * Puts the card at startPosition with its left edge itemViewRadius px from the start; with
     * 200px cards the offset is 100. This only happens when the layout manager is a
     * LinearLayoutManager.
     */
    private fun scrollToTargetPosition(
        vb: ItemHorizontalTimelineAreaBinding,
        startPosition: Int
    ) {
        initIndicator()
        vb.recyclerView.layoutManager.let {
            if (it is LinearLayoutManager) {
                it.scrollToPositionWithOffset(startPosition, itemViewRadius)
            }
        }
    }

    private fun initIndicator() {
        // Removing before adding keeps exactly one registration however often the holder is
        // rebound.
        binding.recyclerView.removeOnScrollListener(onScrollListener)
        binding.recyclerView.addOnScrollListener(onScrollListener)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also calls onScrolled with dx 0 after a layout pass or a jump scroll,
            // so the indicator is placed from the visible range alone.
            if (dx == 0) {
                (recyclerView.layoutManager as? LinearLayoutManager?)?.also {
                    if (it.findFirstVisibleItemPosition() == 0) {
                        // Centers the dot on the first card, e.g. itemViewRadius 100 and
                        // circleRadius 8 give translationX 92.
                        binding.llIndicator.translationX = (itemViewRadius - circleRadius).toFloat()
                    } else {
                        binding.llIndicator.translationX = -circleRadius.toFloat()
                    }
                }
            } else {
                (recyclerView.layoutManager as? LinearLayoutManager?)?.also {
                    val firstPosition = it.findFirstVisibleItemPosition()
                    if (firstPosition == 0) {
                        // Since the first visible position is 0, child index 0 is that card.
                        val firstChild = it.getChildAt(firstPosition)
                        val firstRect = Rect()
                        val globalRect = Rect()
                        binding.recyclerView.getLocalVisibleRect(globalRect)
                        firstChild?.getLocalVisibleRect(firstRect)
                        // Each rect is in its own view's coordinates, so firstRect.left is how
                        // many pixels of the first card are scrolled past the left edge.
                        val firstOffset = firstRect.left - globalRect.left
                        // The dot tracks the card's center while less than half of it is hidden:
                        // offset 30 gives 100 - 30 - 8 = 62. From half onward, the dot is parked
                        // at -circleRadius.
                        if (firstOffset >= 0 && firstOffset < itemViewRadius) {
                            binding.llIndicator.translationX = (itemViewRadius - firstOffset - circleRadius).toFloat()
                        } else {
                            binding.llIndicator.translationX = -circleRadius.toFloat()
                        }
                    } else {
                        binding.llIndicator.translationX = -circleRadius.toFloat()
                    }
                }
            }
        }
    }

    private class ChildTimelineAdapter(
        trackerHelper: ListTrackerHelper?,
        _fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildTimelineViewHolder>(trackerHelper, _fragment) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ChildTimelineViewHolder.from(fragment, listener, parent)

        override fun onBindViewHolder(holder: ChildTimelineViewHolder, position: Int) {
            // itemCount is passed so the holder can recognize the last card.
            holder.bind(getItem(position), position, itemCount)
        }

    }

    private class ChildTimelineViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemHorizontalTimelineBinding
    ) : BaseChildViewHolder(listener, binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: PageContent.Content, childPosition: Int, dataSize: Int) {
            val game = item.game
            binding.tvName.text = game.fullName
            binding.ivIcon.showGame(game, fragment)
            // item.date is in seconds, and DateTime takes milliseconds.
            val date = DateTime(item.date * SECONDS_LONG)
            // Counts calendar days between today and the item's date; past dates give negative
            // values and fall to the weekday.
            val daysBetween = Days.daysBetween(LocalDate.now(), date.toLocalDate()).days
            // The recommend flag is checked first, so a recommended item dated today still shows
            // the recommend text. Other days show the short weekday name.
            binding.tvTitle.text = when {
                item.isRecommend -> {
                    R.string.recommend.toResString()
                }
                daysBetween == 0 -> {
                    R.string.today.toResString()
                }
                daysBetween == 1 -> {
                    R.string.tomorrow.toResString()
                }
                else -> {
                    date.toString(TITLE_DATE_FORMAT_PATTERN, Locale.CHINESE)
                }
            }
            val hasHotIcon = item.tags.any { it.isSpecialHotTag() }
            // Passing 0 clears an icon left over from an earlier bind of this recycled view.
            val hotDrawable = if (hasHotIcon) R.drawable.ic_horizontal_time_line_hot else 0
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, hotDrawable, 0)

            binding.tvStatus.text =
                date.toString(STATUS_DATE_FORMAT_PATTERN, Locale.CHINESE) + item.publishStatus
            val leftViewVisibility: Int
            val rightViewVisibility: Int
            // The first card hides its left line and the last hides its right, so the line starts
            // and ends on cards. A single-item list matches the first branch only, so its right
            // line stays visible.
            when (childPosition) {
                0 -> {
                    leftViewVisibility = View.INVISIBLE
                    rightViewVisibility = View.VISIBLE
                }
                dataSize - 1 -> {
                    leftViewVisibility = View.VISIBLE
                    rightViewVisibility = View.INVISIBLE
                }
                else -> {
                    leftViewVisibility = View.VISIBLE
                    rightViewVisibility = View.VISIBLE
                }
            }
            binding.vLineLeft.visibility = leftViewVisibility
            binding.vLineRight.visibility = rightViewVisibility
            itemView.setOnClickListener {
                // The position captured at bind time is what reaches the listener.
                listener.onItemClick(childPosition)
            }
        }

        companion object {

            private const val SECONDS_LONG = 1000L
            private const val TITLE_DATE_FORMAT_PATTERN = "EE"
            private const val STATUS_DATE_FORMAT_PATTERN = "MM.dd"

            /**
             * Inflates without attaching to the parent, as RecyclerView does the attaching itself.
             */
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildTimelineViewHolder {
                val binding = ItemHorizontalTimelineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ChildTimelineViewHolder(fragment, listener, binding)
            }
        }
    }

    companion object {

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup,
        ): HorizontalTimelineViewHolder {
            val viewBinding = ItemHorizontalTimelineAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HorizontalTimelineViewHolder(homePageConfigure, fragment, viewBinding)
        }
    }

    /**
     * 让时间轴可以显示完全
     */
    internal class HorizontalTimeLIneAreaItemDecoration(context: Context) :
        RecyclerView.ItemDecoration() {

        /**
         * Right padding for the last card, e.g. screen 1080 and item 200 give (1080 - 100) % 200 =
         * 180.
         */
        private val lastRightPadding by lazy {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val itemWidth = context.resources
                .getDimensionPixelSize(R.dimen.horizontal_time_line_item_view_width)
            val mod = (screenWidth - itemWidth / 2) % itemWidth

            return@lazy mod
        }


        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            parent.adapter?.also {
                // Only the last adapter position gets the extra right offset, and every other item
                // keeps the default offsets.
                if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                    outRect.right = lastRightPadding
                }
            }
        }
    }
}
