/*
 * Feeds the game detail list: each GameDetailItem becomes one row, and its type comes from the
 * first matching field. Rows are built and bound here or by the header and video-area presenters.
 * The video, image, horizontal-scroll and vertical-pager types all go through the video-area
 * presenter's holder creation, while binding is chosen by holder class. The tabbed pager row is
 * wired once per holder. Each page change may scroll the list relative to a visible divider row,
 * and after a delay it notifies the video presenter through ScrollToTopAction. The list stays
 * empty until setDataList supplies rows.
 */
package com.selvavia.shell.gamedetail

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayoutMediator
import com.lg.common.DelayUtils
import com.lg.common.utils.ViewUtils
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.utils.TextViewUtils
import com.selvavia.core.widget.ExoPlayerTimeBar
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemGameDetailDesBinding
import com.selvavia.shell.databinding.ItemGameDetailDivider12Binding
import com.selvavia.shell.databinding.ItemGameDetailHeaderBinding
import com.selvavia.shell.databinding.ItemGameDetailImageBinding
import com.selvavia.shell.databinding.ItemGameDetailVideoBinding
import com.selvavia.shell.databinding.ItemGameDetailViewPageAreaBinding
import com.selvavia.shell.databinding.TabGameCenterBinding
import com.selvavia.shell.gamedetail.pager.GameDetailPagerAdapter

/**
 * The fragment is cast to GameDetailFragment when description rows bind and when pages change, so
 * any other BaseFragment fails there with a ClassCastException.
 */
class GameDetailAdapter(
    private val mFragment: BaseFragment,
    private val mRecyclerView: RecyclerView,
    mViewModel: GameDetailViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LifecycleObserver {
    /**
     * This is public so ScrollToTopAction can reach it, and it is given this adapter and the list
     * to drive the video rows.
     */
    val videoAreaPresenter = GameDetailVideoAreaPresenter(mFragment, mRecyclerView, this)
    private val headerPresenter = GameHeaderPresenter()
    /**
     * Holds the list passed to setDataList itself, not a copy, and only that method replaces it.
     */
    var mDataList = ArrayList<GameDetailItem>()
        private set
    /**
     * Stays null until the first view page area row is bound, which sets it to that row's
     * ViewPager2.
     */
    var viewPager : ViewPager2? = null


    override fun getItemCount() = mDataList.size

    /**
     * Checks fields in a fixed order, so an item with both header and video becomes a header row.
     * Any position outside the list reads item 0, for example position 5 or -1 with 3 items. The
     * scroll scan can pass -1 when nothing is visible. An item matching no case returns the base
     * type, which onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        if (mDataList.size == 0) {
            return super.getItemViewType(position)
        }
        val actPos = if (position < 0 || position >= mDataList.size) {
            if (mDataList.size > 0) {
                0
            } else {
                position
            }
        } else {
            position
        }
        val item = mDataList[actPos]
        return when {
            item.header != null -> HEADER_VIEW_TYPE
            item.video != null -> VIDEO_VIEW_TYPE
            item.image != null -> IMAGE_VIEW_TYPE
            item.horizontalScroll != null -> HORIZONTAL_SCROLL_VIEW_TYPE
            item.verticalPager != null -> VERTICAL_PAGER_VIEW_TYPE
            item.isDivider -> DIVIDER_VIEW_TYPE
            item.viewPageArea != null -> VIEW_PAGE_AREA_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Dispatches by holder class rather than by view type, and hands header and video rows to
     * their presenters.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]
        if (holder is HeaderViewHolder) {
            headerPresenter.bindHeader(item.header, holder)
        } else if (holder is VideoViewHolder) {
            videoAreaPresenter.bindViewHolder(holder, item)
        } else if (holder is DesViewHolder) {
            item.descGame?.let { game ->
                game.desc?.let { desc -> TextViewUtils.setText(holder.binding.contentTv, desc) }
            }
            // Tags are only built when the fragment reports a toolbar rectangle; when it returns
            // null, the tag area is left untouched.
            val toolBarContainerRect = (mFragment as GameDetailFragment).getToolBarContainerRect()
            item.descGame?.let { game ->
                if (toolBarContainerRect != null) {
                    holder.binding.tagArea.buildTag(toolBarContainerRect, mRecyclerView, game)
                }
            }
        } else if (holder is ImageViewHolder) {
            bindImageHolder(holder, item)
        } else if (holder is DividerViewHolder) {
            // The divider has nothing to bind
        } else if (holder is ViewPageAreaViewHolder) {
            bindViewPageArea(holder, item)
        }

    }

    /**
     * A vertical pager item takes precedence over an image item. With neither, or with a null or
     * empty thumbnail URL, no load is issued, so a recycled holder keeps its previous image.
     */
    private fun bindImageHolder(holder: ImageViewHolder, item: GameDetailItem) {
        val game = if (item.verticalPager != null) {
            item.verticalPager
        } else if (item.image != null) {
            item.image
        } else {
            null
        }
        if (game != null) {
            val url = game.getVideoThumbUrl()
            if (!TextUtils.isEmpty(url)) {
                ViewUtils.loadImage(holder.binding.image, url!!)
            }
        }
    }

    /**
     * A holder whose ViewPager2 has no adapter yet is set up once, with one page entry, horizontal
     * paging, page-change scrolling, tab coloring and tab titles. Later binds reuse the page data
     * from that first bind and only call notifyDataSetChanged.
     */
    private fun bindViewPageArea(viewHolder: ViewPageAreaViewHolder, item: GameDetailItem) {
        val game = item.viewPageArea
        if (game != null) {
            val pagerAdapter = viewHolder.binding.viewPageArea.adapter
            if (pagerAdapter == null) {
                val data = listOf(GameDetailPagerAdapter.GameDetailSubData("详情", game))
                viewPager = viewHolder.binding.viewPageArea
                val readerAdapter = GameDetailPagerAdapter(mFragment, viewHolder.binding.viewPageArea, data)
                viewHolder.binding.viewPageArea.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                viewHolder.binding.viewPageArea.adapter = readerAdapter
                viewHolder.binding.viewPageArea.setCurrentItem(0, false)
                // Runs on every page change and may realign the list so the section below the
                // divider sits just under the toolbar.
                viewHolder.binding.viewPageArea.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val toolBarContainerRect = (mFragment as GameDetailFragment).getToolBarContainerRect()
                        if (toolBarContainerRect != null) {
                            val extraHeight = toolBarContainerRect.height()
                            val linearLayoutManager = mRecyclerView.layoutManager as? LinearLayoutManager
                            // If the list is scrolled past the visible divider, put the item after it right below the toolbar
                            val toScrollPosition = if (linearLayoutManager != null) {
                                // After the loop this holds the last divider position among the
                                // visible rows, or -1 if no divider is visible.
                                var viewPageAreaToolbarPosition = -1
                                val first = linearLayoutManager.findFirstVisibleItemPosition()
                                val last = linearLayoutManager.findLastVisibleItemPosition()
                                for (i in first..last) {
                                    if (getItemViewType(i) == DIVIDER_VIEW_TYPE) {
                                        viewPageAreaToolbarPosition = i
                                    }
                                }
                                // The scan starts at first, so this is true only when the divider
                                // is the first visible row. Example: with first 4, last 9 and a
                                // divider at 4, the target is 5, placed 120 pixels from the top
                                // for a 120-pixel toolbar.
                                if (first >= viewPageAreaToolbarPosition && viewPageAreaToolbarPosition != -1) {
                                    viewPageAreaToolbarPosition + 1
                                } else {
                                    -1
                                }
                            } else {
                                -1
                            }
                            // A layout manager that is not a LinearLayoutManager yields -1, so the
                            // !! below only runs after a successful cast.
                            if (toScrollPosition != -1) {
                                linearLayoutManager!!.scrollToPositionWithOffset(
                                    toScrollPosition,
                                    extraHeight
                                )
                            }
                            // This is scheduled whether or not a scroll happened, as long as the
                            // toolbar rectangle exists, so the presenter gets onScrollSettled
                            // after the delay.
                            DelayUtils.runDelayed(500, ScrollToTopAction(this@GameDetailAdapter))
                        }
                    }
                })
                // The listener recolors the tab titles as the selection moves.
                viewHolder.binding.tabLayout.addOnTabSelectedListener(TabHighlightListener()
                )
                // Inflates one custom tab view per pager position, and only positions 0 and 1 are
                // given a title here.
                TabLayoutMediator(
                    viewHolder.binding.tabLayout,
                    viewHolder.binding.viewPageArea,
                    TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                        val tabBinding = TabGameCenterBinding.inflate(ViewUtils.getLayoutInflater(viewHolder.binding.tabLayout), null, false)
                        tab.customView = tabBinding.root
                        when (position) {
                            0 -> {
                                tabBinding.tabTv.text = "详情"
                            }
                            1 -> {
                                tabBinding.tabTv.text = "评论"
                            }
                        }
                    }).attach()
            } else {
                (pagerAdapter as GameDetailPagerAdapter).notifyDataSetChanged()
            }
        }
    }

    /**
     * All four video-area types go to the presenter, which receives viewType to tell them apart.
     * Any other type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            HEADER_VIEW_TYPE -> {
                return headerPresenter.createViewHolder(parent)
            }
            VIDEO_VIEW_TYPE, IMAGE_VIEW_TYPE, HORIZONTAL_SCROLL_VIEW_TYPE, VERTICAL_PAGER_VIEW_TYPE -> {
                return videoAreaPresenter.createViewHolder(parent, viewType)
            }
            DIVIDER_VIEW_TYPE -> {
                val binding = ItemGameDetailDivider12Binding.inflate(ViewUtils.getLayoutInflater(parent), parent, false)
                return DividerViewHolder(binding)
            }
            VIEW_PAGE_AREA_VIEW_TYPE -> {
                val binding = ItemGameDetailViewPageAreaBinding.inflate(ViewUtils.getLayoutInflater(parent), parent, false)
                return ViewPageAreaViewHolder(binding)
            }
            else -> {
                throw IllegalAccessException("Handle new view type, pal.")
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row, so later edits to the passed list only
     * appear after another notify call.
     */
    fun setDataList(dataList: ArrayList<GameDetailItem>) {
        this.mDataList = dataList
        notifyDataSetChanged()
    }

    class DesViewHolder(val binding: ItemGameDetailDesBinding) :
        ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ItemGameDetailHeaderBinding) :
        ViewHolder(binding.root)

    /**
     * The row height is fixed to itemHeight when the holder is created, overriding the inflated
     * layout.
     */
    class VideoViewHolder(val itemHeight: Int, val binding: ItemGameDetailVideoBinding, val index: Int) :
        ViewHolder(binding.root) {
        lateinit var progressArea: ViewGroup
        lateinit var progressBar: ExoPlayerTimeBar
        lateinit var bottomProgressBar: ExoPlayerTimeBar

        lateinit var thumbnail: ShapeableImageView
        lateinit var playButton: AppCompatImageButton
        lateinit var pauseButton: AppCompatImageButton
        lateinit var errorArea: ConstraintLayout
        lateinit var loadingView: ImageView
        lateinit var retryButton: AppCompatButton
        lateinit var muteSwitch: SwitchCompat
        lateinit var smallButton: AppCompatImageButton

        /**
         * Hides the scrubber and controller and stops the controller from hiding on touch. It then
         * looks up the player's child views, so every lateinit field is set once construction
         * finishes. Construction fails if the layout params or any of these ids are missing.
         */
        init {
            binding.root.layoutParams.height = itemHeight
            binding.playerView.findViewById<ExoPlayerTimeBar>(R.id.exo_progress)
                .hideScrubber(true)
            binding.playerView.hideController()
            binding.playerView.setControllerHideOnTouch(false)
            smallButton = binding.playerView.findViewById(R.id.btnSmall)
            muteSwitch = binding.playerView.findViewById(R.id.btnMute)
            retryButton = binding.playerView.findViewById(R.id.btnRetryVideo)
            loadingView = binding.playerView.findViewById(R.id.ivVideoLoading)
            errorArea = binding.playerView.findViewById(R.id.videoErrorArea)
            thumbnail = binding.playerView.findViewById(R.id.videoTumbnail)
            playButton = binding.playerView.findViewById(R.id.my_exo_play)
            pauseButton = binding.playerView.findViewById(R.id.my_exo_pause)
            progressArea = binding.playerView.findViewById(R.id.progressBarArea)
            progressBar = binding.playerView.findViewById(R.id.exo_progress)
            bottomProgressBar = binding.playerView.findViewById(R.id.exo_progress_bottom)
            bottomProgressBar.setRectStyle(true)
        }
    }

    /**
     * Like the video rows, the inflated height is overridden, here with imageHeight.
     */
    class ImageViewHolder(val imageHeight: Int, val binding: ItemGameDetailImageBinding) :
        ViewHolder(binding.root) {
        init {
            binding.root.layoutParams.height = imageHeight
        }
    }

    class DividerViewHolder(binding: ItemGameDetailDivider12Binding) :
        ViewHolder(binding.root)

    class ViewPageAreaViewHolder(val binding: ItemGameDetailViewPageAreaBinding) :
        ViewHolder(binding.root)

    /**
     * These type ids must stay distinct, and DIVIDER_VIEW_TYPE is also what the page-change scan
     * looks for.
     */
    companion object {
        private const val HEADER_VIEW_TYPE = 132
        private const val VIDEO_VIEW_TYPE = 136
        private const val IMAGE_VIEW_TYPE = 138
        private const val HORIZONTAL_SCROLL_VIEW_TYPE = 139
        private const val VERTICAL_PAGER_VIEW_TYPE = 140
        private const val DIVIDER_VIEW_TYPE = 141
        private const val VIEW_PAGE_AREA_VIEW_TYPE = 142
    }
}
