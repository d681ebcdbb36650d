/*
 * Binds one home-page row that shows a date badge next to a horizontal list of games. On each bind
 * the outer holder reads the first content item's date and compares its calendar day with today.
 * It labels the badge yesterday, today or tomorrow, or falls back to a plain date-only badge. It
 * then passes the row's content list to a nested adapter, whose child holders show each game's
 * icon and name and report clicks by position back to this holder as listener. The adapter is
 * attached on the first bind and reused on later binds.
 */
package com.selvavia.shell.homepage.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toResString
import com.selvavia.core.extension.fullName
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemVerticalTimelineGameBinding
import com.selvavia.shell.databinding.ItemVerticalTimelineRowPresenterBinding
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.HomePageViewHolderListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.Days
import org.joda.time.LocalDate

class VerticalTimeLineRowSlideViewHolder internal constructor(
    homePageConfigure: HomePageConfigure,
    fragment: Fragment,
    private val binding: ItemVerticalTimelineRowPresenterBinding
) : HomePageContainerViewHolder(homePageConfigure, fragment, null, binding.root) {
    /**
     * Exposes the inner horizontal list as the recycler view the base class tracks.
     */
    override fun getTrackRecyclerView(): RecyclerView = binding.rowRv

    private val adapter: ChildVerticalTimeLineAdapter

    init {
        binding.rowRv.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Passes this holder as the listener, so child taps reach its onItemClick with the child's
        // position.
        adapter = ChildVerticalTimeLineAdapter(trackerHelper, fragment, this)

        // No item animator and fixed size mean replacing the list on a rebind does not animate
        // item changes or trigger a relayout of the row for content changes.
        binding.rowRv.itemAnimator = null
        binding.rowRv.setHasFixedSize(true)
    }

    override fun onBindViewHolder(data: HomePageData, position: Int) {
        // The first item's date is in seconds
        val timestamp = data.data.content[0].date * SECONDS_LONG
        val date = Date(timestamp)

        val firstDate = LocalDate(timestamp)
        val currentDate = LocalDate.now()
        // Compares local calendar days, ignoring time of day; this is positive when the first item
        // falls after today, so an item dated tomorrow gives 1.
        val diff = Days.daysBetween(currentDate, firstDate).days
        // Gives a two-digit month, a dot, then a two-digit day.
        val dateStr = dateFormatMMdd.format(date)

        val unknownText = R.string.unKnow.toResString()
        // Any difference outside -1 to 1 uses the unknown text, which later selects the plain
        // badge.
        val dayText = when (diff) {
            -1 -> {
                R.string.yesterday.toResString()
            }

            0 -> {
                R.string.today.toResString()
            }

            1 -> {
                R.string.tomorrow.toResString()
            }

            else -> {
                unknownText
            }
        }

        val timeAreaLp = binding.timeArea.layoutParams
        binding.timelineDate.text = dateStr
        binding.timelineText.text = dayText
        // Default style: a 28dp-tall badge with the day label hidden; the else branch makes the
        // badge 42dp tall, highlighted, with white text.
        if (dayText.equals(unknownText, true)) {
            binding.timeArea.setBackgroundResource(R.drawable.bg_vertical_timeline_default)
            binding.timelineText.visibility = View.GONE
            timeAreaLp.width = 66f.dip2px()
            timeAreaLp.height = 28f.dip2px()
            binding.timelineDate.setTextColor(R.color.sdg_text_title_new.toColor(itemView.context))
        } else {
            binding.timeArea.setBackgroundResource(R.drawable.bg_vertical_timeline_highlight)
            binding.timelineText.visibility = View.VISIBLE
            binding.timelineText.setTextColor(Color.WHITE)
            binding.timelineDate.setTextColor(Color.WHITE)
            timeAreaLp.width = 66f.dip2px()
            timeAreaLp.height = 42f.dip2px()
        }

        // Set only once, because reassigning an adapter makes RecyclerView drop its current child
        // views.
        if (binding.rowRv.adapter == null) {
            binding.rowRv.adapter = adapter
        }
        adapter.submitList(data.data.content)
    }

    private class ChildVerticalTimeLineAdapter(
        trackerHelper: ListTrackerHelper?,
        fragment: Fragment,
        private val listener: HomePageViewHolderListener
    ) : BaseChildAdapter<ChildVerticalTimeLineViewHolder>(
        trackerHelper, fragment
    ) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChildVerticalTimeLineViewHolder {
            return ChildVerticalTimeLineViewHolder.from(fragment, listener, parent)
        }

        override fun onBindViewHolder(holder: ChildVerticalTimeLineViewHolder, position: Int) {
            // The last position is taken from the current item count, so only the final game is
            // treated as the end item.
            val isEndItem = position == itemCount - 1
            holder.bind(getItem(position), position, isEndItem)
        }
    }

    private class ChildVerticalTimeLineViewHolder(
        private val fragment: Fragment,
        listener: HomePageViewHolderListener,
        private val binding: ItemVerticalTimelineGameBinding
    ) : BaseChildViewHolder(listener, binding.root) {

        companion object {
            fun from(
                fragment: Fragment,
                listener: HomePageViewHolderListener,
                parent: ViewGroup
            ): ChildVerticalTimeLineViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemVerticalTimelineGameBinding.inflate(inflater, parent, false)
                return ChildVerticalTimeLineViewHolder(fragment, listener, binding)
            }
        }

        fun bind(item: PageContent.Content, position: Int, isEnd: Boolean) {
            // Both branches assign the margin because holders are recycled; without them, a holder
            // last bound as the end item would keep its 16dp end margin. The cast relies on
            // RecyclerView layout params being margin params.
            if (isEnd) {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    16f.dip2px()
            } else {
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    0f.dip2px()
            }
            val game = item.game
            binding.gameIconIv.showGame(game, fragment)
            binding.nameTv.text = game.fullName

            // The position captured at bind time is the value reported on click.
            binding.root.setOnClickListener {
                listener.onItemClick(position)
            }
        }
    }

    companion object {
        /**
         * Milliseconds per second, used to scale the content date.
         */
        private const val SECONDS_LONG = 1000L

        fun from(
            homePageConfigure: HomePageConfigure,
            fragment: Fragment,
            parent: ViewGroup
        ): VerticalTimeLineRowSlideViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated without attaching, since RecyclerView adds the view itself.
            val binding =
                ItemVerticalTimelineRowPresenterBinding.inflate(inflater, parent, false)
            return VerticalTimeLineRowSlideViewHolder(homePageConfigure, fragment, binding)
        }
    }

    /**
     * Built once per holder, on first use during a bind, with an English locale so the pattern's
     * output does not depend on the device language.
     */
    private val dateFormatMMdd by lazy {
        SimpleDateFormat("MM.dd", Locale.ENGLISH)
    }
}
