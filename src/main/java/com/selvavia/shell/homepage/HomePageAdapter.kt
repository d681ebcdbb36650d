/*
 * Turns the server's PageContent modules into a flat list of HomePageData rows and shows them in a
 * RecyclerView, with one view type per module style. The list extensions decide how many rows a
 * module gets: one, one per content, or one per pair of contents. They also tag each valid game
 * with its module and position for exposure logging. The adapter adds a load-more footer after the
 * rows, creates view holders by style, and registers helper lifecycles for video play, tracking,
 * load more, card timeline scrolling and download state.
 */
package com.selvavia.shell.homepage

import com.selvavia.core.extension.isValid
import com.selvavia.core.extension.putPageSource
import com.selvavia.shell.data.PageContent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.runOnUiThread
import com.selvavia.core.extension.videoUrl
import com.selvavia.core.player.JessiePlayer
import com.selvavia.core.player.JessiePlayerAdapter
import com.selvavia.core.player.JessiePlayerAdapterLifecycle
import com.selvavia.core.widget.recycleview.LifecycleListAdapter
import com.selvavia.shell.datatrack.ListTrackerHelper
import com.selvavia.shell.homepage.viewholder.BannerKingKongViewHolder
import com.selvavia.shell.homepage.viewholder.BannerViewHolder
import com.selvavia.shell.homepage.viewholder.CardLaneViewHolder
import com.selvavia.shell.homepage.viewholder.CardTimelineScrollHelper
import com.selvavia.shell.homepage.viewholder.CardTimelineViewHolder
import com.selvavia.shell.homepage.viewholder.CustomPageTitleViewHolder
import com.selvavia.shell.homepage.viewholder.DoubleRowCardViewHolder
import com.selvavia.shell.homepage.viewholder.FoldSlideImageViewHolder
import com.selvavia.shell.homepage.viewholder.HorizontalTimelineViewHolder
import com.selvavia.shell.homepage.viewholder.IconCardLaneViewHolder
import com.selvavia.shell.homepage.viewholder.IconLaneViewHolder
import com.selvavia.shell.homepage.viewholder.ImageLaneViewHolder
import com.selvavia.shell.homepage.viewholder.ImageVideoLaneViewHolder
import com.selvavia.shell.homepage.viewholder.KingKongIconViewHolder
import com.selvavia.shell.homepage.viewholder.KingKongMultipleLineViewHolder
import com.selvavia.shell.homepage.viewholder.KingKongTileViewHolder
import com.selvavia.shell.homepage.viewholder.LoadMoreFooterViewHolder
import com.selvavia.shell.homepage.viewholder.LongListCardViewHolder
import com.selvavia.shell.homepage.viewholder.RecentPlayViewHolder
import com.selvavia.shell.homepage.viewholder.SlideListViewHolder
import com.selvavia.shell.homepage.viewholder.StaticDynamicCardViewHolder
import com.selvavia.shell.homepage.viewholder.UnknownViewHolder
import com.selvavia.shell.homepage.viewholder.VerticalTimeLineRowSlideViewHolder
import com.selvavia.shell.homepage.viewholder.VideoLargeLaneViewHolder
import com.selvavia.shell.homepage.viewholder.VideoMediumLaneViewHolder
import com.selvavia.shell.homepage.viewholder.VideoSmallLaneViewHolder
import com.google.android.exoplayer2.MediaItem

/**
 * Produces a single row that stands for the whole module.
 */
fun PageContent.asHomePageData(moduleLocation: Int): HomePageData {
    return HomePageData(this, moduleLocation)
}

/**
 * Produces one row per content entry. With 3 contents it gives child locations 0, 1 and 2, and an
 * empty content list gives no rows.
 */
fun PageContent.asHomePageDataWithContent(moduleLocation: Int): List<HomePageData> {
    return List(content.size) { childLocation ->
        HomePageData(this, moduleLocation, childLocation)
    }
}

fun List<PageContent>.asHomePageDataList(
    homePageConfigure: HomePageConfigure,
    moduleLocationOffset: Int,
    useChildLocation: (PageContent) -> Boolean
): List<HomePageData> {
    return mutableListOf<HomePageData>().also { list ->
        filter {
            it.style in PageContent.homePageStyles
        }.forEachIndexed { moduleLocation, pageContent ->
            val realModuleLocation = moduleLocation + moduleLocationOffset
            when (pageContent.style) {
                "double_row_card", "double_row_card_recommend" -> {
                    val homePageDataList = mutableListOf<HomePageData>()
                    // One row is made per pair of contents: 5 contents give rows at child
                    // locations 0, 2 and 4, and the last row holds a single content.
                    pageContent.content.forEachIndexed { index: Int, _: PageContent.Content ->
                        // One entry per pair of items
                        if (index % 2 == 0) {
                            val homePageData =
                                HomePageData(pageContent, realModuleLocation, index)
                            homePageDataList.add(homePageData)
                        }
                    }
                    list.addAll(homePageDataList)
                }

                "recent_play" -> {
                    // The row carries the shared sorted list from HomePageViewModel, not the
                    // module's own content.
                    val gameList = HomePageViewModel.sortedRecentlyPlayedGamesList
                    val homePageData = HomePageData(pageContent, realModuleLocation, recentPlayList = gameList)
                    list.add(homePageData)
                    // Returning here skips the exposure tagging below for this module.
                    return@forEachIndexed
                }

                else -> {
                    if (useChildLocation(pageContent)) {
                        val homePageDataList =
                            pageContent.asHomePageDataWithContent(realModuleLocation)
                        list.addAll(homePageDataList)
                    } else {
                        list.add(pageContent.asHomePageData(realModuleLocation))
                    }
                }
            }
            // 游戏曝光日志埋点
            pageContent.content
                .forEachIndexed { indexOfContent, content ->
                    content.game.let { gameInfo ->
                        if (gameInfo.isValid) {
                            gameInfo.putPageSource(
                                source = homePageConfigure.getSource(content.contentText),
                                moduleId = pageContent.id,
                                moduleName = pageContent.name,
                                moduleSequence = (realModuleLocation + 1).toString(),
                                moduleStyle = "",
                                seq = (indexOfContent + 1).toString()
                            )
                        }
                    }
                }
        }
    }
}

class HomePageAdapter(
    private val fragment: Fragment,
    private val homePageConfigure: HomePageConfigure,
    player: JessiePlayer,
    private val loadMoreListener: HomePageLoadMoreListener,
) : LifecycleListAdapter<HomePageData, HomePageViewHolder>(COMPARATOR),
    JessiePlayerAdapter {

    companion object {
        /**
         * Sent as the change payload so that holders can rebind only part of their view.
         */
        const val PAYLOAD = "payload"

        private const val ITEM_TYPE_UNKNOWN = -1
        private const val ITEM_TYPE_RECENT_PLAY = 0
        private const val ITEM_TYPE_SLIDE_LIST = 1
        private const val ITEM_TYPE_LONG_LIST = 2
        private const val ITEM_TYPE_LONG_LIST_RECOMMEND = 3
        private const val ITEM_TYPE_CARD_LANE = 4
        private const val ITEM_TYPE_FOLD_SLIDE_IMAGE = 5
        private const val ITEM_TYPE_VIDEO_SMALL_LANE = 6
        private const val ITEM_TYPE_VIDEO_MEDIUM_LANE = 7
        private const val ITEM_TYPE_VIDEO_LARGE_LANE = 8
        private const val ITEM_TYPE_VIDEO_LARGE_LANE_RECOMMEND = 9
        private const val ITEM_TYPE_DOUBLE_ROW_CARD = 10
        private const val ITEM_TYPE_DOUBLE_ROW_CARD_RECOMMEND = 11
        private const val ITEM_TYPE_ICON_LANE = 12
        private const val ITEM_TYPE_HORIZONTAL_TIMELINE = 13
        private const val ITEM_TYPE_STATIC_DYNAMIC_CARD = 14
        private const val ITEM_TYPE_STATIC_DYNAMIC_CARD_RECOMMEND = 15
        private const val ITEM_TYPE_BANNER_KINGKONG_ICON = 16
        private const val ITEM_TYPE_BANNER = 17
        private const val ITEM_TYPE_KINGKONG_ICON = 18
        private const val ITEM_TYPE_IMAGE_LANE = 19
        private const val ITEM_TYPE_KINGKONG_TILE = 20
        private const val ITEM_TYPE_VERTICAL_TIMELINE = 21
        private const val ITEM_TYPE_KINGKONG_MULTILINE = 22
        private const val ITEM_TYPE_ICON_CARD_LANE = 23
        private const val ITEM_TYPE_IMAGE_VIDEO_LANE = 24
        private const val ITEM_TYPE_CARD_TIMELINE = 25
        private const val ITEM_TYPE_CUSTOM_PAGE_TITLE = 26
        private const val ITEM_TYPE_KINGKONG_MULTILINE_GUIDE = 27

        private const val ITEM_TYPE_LOAD_MORE_FOOTER = 100

        // styles whose updates are delivered as a partial-bind payload
        private val payloadStyle = arrayOf("icon_lane")

        // recommend variants share the view type of their base style
        private val itemTypeMap: Map<String, Int> = mapOf(
            "recent_play" to ITEM_TYPE_RECENT_PLAY,
            "slide_list" to ITEM_TYPE_SLIDE_LIST,
            "long_list" to ITEM_TYPE_LONG_LIST,
            "long_list_recommend" to ITEM_TYPE_LONG_LIST,
            "card_lane" to ITEM_TYPE_CARD_LANE,
            "fold_slide_image" to ITEM_TYPE_FOLD_SLIDE_IMAGE,
            "video_small_lane" to ITEM_TYPE_VIDEO_SMALL_LANE,
            "video_medium_lane" to ITEM_TYPE_VIDEO_MEDIUM_LANE,
            "video_large_lane" to ITEM_TYPE_VIDEO_LARGE_LANE,
            "video_large_lane_recommend" to ITEM_TYPE_VIDEO_LARGE_LANE,
            "double_row_card" to ITEM_TYPE_DOUBLE_ROW_CARD,
            "double_row_card_recommend" to ITEM_TYPE_DOUBLE_ROW_CARD,
            "icon_lane" to ITEM_TYPE_ICON_LANE,
            "horizontal_timeline" to ITEM_TYPE_HORIZONTAL_TIMELINE,
            "static_dynamic_card" to ITEM_TYPE_STATIC_DYNAMIC_CARD,
            "static_dynamic_card_recommend" to ITEM_TYPE_STATIC_DYNAMIC_CARD,
            "banner_kingkong_icon" to ITEM_TYPE_BANNER_KINGKONG_ICON,
            "banner" to ITEM_TYPE_BANNER,
            "kingkong_icon" to ITEM_TYPE_KINGKONG_ICON,
            "image_lane" to ITEM_TYPE_IMAGE_LANE,
            "kingkong_tile" to ITEM_TYPE_KINGKONG_TILE,
            "vertical_timeline" to ITEM_TYPE_VERTICAL_TIMELINE,
            "kingkong_multiline" to ITEM_TYPE_KINGKONG_MULTILINE,
            "icon_card_lane" to ITEM_TYPE_ICON_CARD_LANE,
            "image_video_lane" to ITEM_TYPE_IMAGE_VIDEO_LANE,
            "card_timeline" to ITEM_TYPE_CARD_TIMELINE,
            "custom_page_title" to ITEM_TYPE_CUSTOM_PAGE_TITLE,
            "kingkong_multiline_guide" to ITEM_TYPE_KINGKONG_MULTILINE_GUIDE,
        )

        private val COMPARATOR = object : DiffUtil.ItemCallback<HomePageData>() {
            override fun areItemsTheSame(oldItem: HomePageData, newItem: HomePageData): Boolean {
                if (oldItem.data.style != newItem.data.style) {
                    return false
                }
                // For styles split into child rows, rows from one module share an id, so both the
                // id and the childLocation must match.
                return if (oldItem.data.style in BaseHomePageViewModel.useChildLocationStyles) {
                    oldItem.childLocation == newItem.childLocation && oldItem.data.id == newItem.data.id
                } else {
                    oldItem.data.id == newItem.data.id
                }
            }

            override fun areContentsTheSame(oldItem: HomePageData, newItem: HomePageData): Boolean {
                // Two rows are equal only if both the content at childLocation and the one after
                // it match. The extra size check makes a pair unequal whenever fewer than three
                // contents remain from childLocation; with 6 contents, the row at 4 (6 - 4 = 2) is
                // always rebound.
                if (oldItem.data.style == "double_row_card_recommend") {
                    // a double row item shows two consecutive contents
                    val firstSame = oldItem.childLocation == newItem.childLocation &&
                            oldItem.childLocation < oldItem.data.content.size &&
                            newItem.childLocation < newItem.data.content.size &&
                            oldItem.data.content[oldItem.childLocation] == newItem.data.content[newItem.childLocation]
                    if (!firstSame) {
                        return false
                    }
                    val secondSame = oldItem.childLocation + 1 < oldItem.data.content.size &&
                            newItem.childLocation + 1 < newItem.data.content.size &&
                            oldItem.data.content[oldItem.childLocation + 1] == newItem.data.content[newItem.childLocation + 1]
                    return secondSame && oldItem.data.content.size - oldItem.childLocation > 2
                }
                // A childLocation past the end of the content list counts as changed instead of
                // being indexed.
                return if (oldItem.data.style in BaseHomePageViewModel.useChildLocationStyles) {
                    oldItem.childLocation < oldItem.data.content.size &&
                            newItem.childLocation < newItem.data.content.size &&
                            oldItem.data.content[oldItem.childLocation] == newItem.data.content[newItem.childLocation]
                } else {
                    // Whole-module rows compare the full HomePageData.
                    oldItem == newItem
                }
            }

            override fun getChangePayload(oldItem: HomePageData, newItem: HomePageData): Any? {
                // Two recent-play rows, or two icon_lane rows, get PAYLOAD. Any other change
                // returns null, which makes RecyclerView rebind the holder fully.
                return if ((oldItem.recentPlayList != null && newItem.recentPlayList != null) ||
                    (oldItem.data.style == newItem.data.style && oldItem.data.style in payloadStyle)
                ) {
                    PAYLOAD
                } else {
                    null
                }
            }
        }
    }

    /**
     * Set while the adapter is attached so that holders and posted updates can reach the list; it
     * is null while detached.
     */
    private var _recyclerView: RecyclerView? = null
    private val trackHelper = ListTrackerHelper(fragment = fragment)
    private val playerHelper = JessiePlayerAdapterLifecycle<HomePageViewHolder>(
        player = player,
        lifecycleOwner = fragment.viewLifecycleOwner
    )

    /**
     * Runs the tracking and first-visible-player checks, the same steps that follow a committed
     * list.
     */
    private val cardTimelineScrollHelper = CardTimelineScrollHelper {
        trackHelper.prepareLog()
        playerHelper.findFirstCompletelyVisiblePlayer()
    }

    init {
        registerLifecycle(playerHelper)
        registerLifecycle(TrackHelperAdapterLifecycle(trackHelper))
        registerLifecycle(LoadMoreHelperAdapterLifecycle(loadMoreListener))
        registerLifecycle(cardTimelineScrollHelper)
        registerLifecycle(DownloadStateHelperAdapterLifecycle())
    }

    // one extra position for the load-more footer when the list is not empty
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // For example, 3 items give 4 positions with the footer at 3; an empty list shows no
        // footer.
        return if (count == 0) 0 else count + 1
    }

    /**
     * Returns null for the footer position.
     */
    public override fun getItem(position: Int): HomePageData? {
        val lastPosition = super.getItemCount()
        return if (position < lastPosition) {
            super.getItem(position)
        } else {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        val lastPosition = super.getItemCount()
        return if (position < lastPosition) {
            val item = getItem(position)
            // Unknown or missing styles fall back to ITEM_TYPE_UNKNOWN, which builds a plain
            // TextView holder.
            item?.data?.style?.let { itemTypeMap[it] } ?: ITEM_TYPE_UNKNOWN
        } else {
            ITEM_TYPE_LOAD_MORE_FOOTER
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recyclerView = null
        // Removes every scroll listener on the RecyclerView, not only the ones this adapter added.
        recyclerView.clearOnScrollListeners()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePageViewHolder {
        return when (viewType) {
            ITEM_TYPE_LOAD_MORE_FOOTER -> LoadMoreFooterViewHolder.from(
                homePageConfigure,
                loadMoreListener,
                parent
            )

            ITEM_TYPE_RECENT_PLAY -> RecentPlayViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_SLIDE_LIST -> SlideListViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_LONG_LIST, ITEM_TYPE_LONG_LIST_RECOMMEND -> LongListCardViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_CARD_LANE -> CardLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_FOLD_SLIDE_IMAGE -> FoldSlideImageViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_VIDEO_SMALL_LANE -> VideoSmallLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_VIDEO_MEDIUM_LANE -> VideoMediumLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_VIDEO_LARGE_LANE, ITEM_TYPE_VIDEO_LARGE_LANE_RECOMMEND -> VideoLargeLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_DOUBLE_ROW_CARD, ITEM_TYPE_DOUBLE_ROW_CARD_RECOMMEND -> DoubleRowCardViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_ICON_LANE -> IconLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_HORIZONTAL_TIMELINE -> HorizontalTimelineViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_VERTICAL_TIMELINE -> VerticalTimeLineRowSlideViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_KINGKONG_MULTILINE, ITEM_TYPE_KINGKONG_MULTILINE_GUIDE -> KingKongMultipleLineViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_STATIC_DYNAMIC_CARD, ITEM_TYPE_STATIC_DYNAMIC_CARD_RECOMMEND -> StaticDynamicCardViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_BANNER_KINGKONG_ICON -> BannerKingKongViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_BANNER -> BannerViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_KINGKONG_ICON -> KingKongIconViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_IMAGE_LANE -> ImageLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_KINGKONG_TILE -> KingKongTileViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_ICON_CARD_LANE -> IconCardLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_IMAGE_VIDEO_LANE -> ImageVideoLaneViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_CARD_TIMELINE -> CardTimelineViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            ITEM_TYPE_CUSTOM_PAGE_TITLE -> CustomPageTitleViewHolder.from(
                homePageConfigure,
                fragment,
                parent
            )

            else -> UnknownViewHolder(
                homePageConfigure,
                TextView(parent.context)
            )
        }
    }

    override fun onBindViewHolder(holder: HomePageViewHolder, position: Int) {
        val item = getItem(position)
        // The footer position has no item, so only the footer bind below runs for it.
        if (item != null) {
            holder.onPrepareBindViewHolder(item, position)
        }
        if (holder is LoadMoreFooterViewHolder) {
            holder.bind(loadMoreStatus)
        }
    }

    override fun onViewAttachedToWindow(holder: HomePageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders receive the RecyclerView, which is null if the adapter is already detached.
        holder.onViewAttachedToWindow(_recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: HomePageViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow(_recyclerView)
    }

    override fun submitList(list: MutableList<HomePageData>?) {
        // The callback runs after the diff is applied, so tracking and the player search see the
        // new rows. startScroll, however, receives the list immediately.
        super.submitList(list) {
            trackHelper.prepareLog()
            playerHelper.findFirstCompletelyVisiblePlayer()
        }
        cardTimelineScrollHelper.startScroll(list)
    }

    // region Media Player Adapter
    override fun onCreateMediaItem(position: Int): MediaItem? {
        val item = getItem(position)
        return item?.let {
            // The media item is built from the content at this row's childLocation. It returns
            // null for the footer row and for an empty or null url.
            val videoUrl = item.data.content[item.childLocation].videoUrl
            if (videoUrl.isNullOrEmpty()) {
                null
            } else {
                JessiePlayer.obtainMediaItem(videoUrl)
            }
        }
    }
    // endregion

    // region load more
    var loadMoreStatus: Int = 0
        private set

    /**
     * The footer is the last position, itemCount - 1, and nothing is notified while the list is
     * empty because there is no footer then. With needPost, the notify goes through runOnUiThread
     * on the RecyclerView and is skipped when the adapter is detached.
     */
    fun updateLoadMoreStatus(state: Int, needPost: Boolean = false) {
        loadMoreStatus = state
        if (needPost) {
            _recyclerView?.runOnUiThread {
                if (itemCount > 0) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        } else if (itemCount > 0) {
            notifyItemChanged(itemCount - 1)
        }
    }
    // endregion

}
