/*
 * Loads the recommend page by zipping a contents request with page info, which is fetched once and
 * then reused from LiveData. Each content item gets page-source tags and a cover image, and
 * becomes a PageContent.Content. All items share one PageContent, and each row is a HomePageData
 * pointing at an item index. Double-row style makes a row for every second index. Empty responses
 * are retried until ten in a row, with dataEmptyCount shared between first loads and load-more.
 * Load-more rebuilds every row from the old content plus the new content.
 */
package com.selvavia.shell.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.core.extension.cover
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.material
import com.selvavia.core.extension.putPageSource
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.data.RecommendPageInfo
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.homepage.BaseHomePageViewModel
import com.selvavia.shell.homepage.HomePageData
import io.reactivex.Single

@dagger.hilt.android.lifecycle.HiltViewModel
class RecommendPageViewModel @javax.inject.Inject constructor(
    apiService: ApiService,
    val downloadCenterUseCase: DownloadCenterUseCase
) : BaseHomePageViewModel(apiService) {

    companion object {
        /**
         * Number of items asked for in each contents request.
         */
        private const val PAGE_SIZE = 20
        /**
         * Upper limit on consecutive empty responses before retrying stops.
         */
        private const val MAX_RETRY_COUNT = 10
    }
    /**
     * Counts consecutive empty responses and returns to 0 when data arrives.
     */
    private var dataEmptyCount = 0
    private val _pageInfo = MutableLiveData<RecommendPageInfo>()
    val pageInfo: LiveData<RecommendPageInfo>
        get() = _pageInfo

    /**
     * The image comes from the cached page info's imageType. "cover" uses the cover image. Any
     * other value, or no page info yet, uses the material image. A blank result falls back to the
     * icon.
     */
    private fun getCoverImage(game: Game): String {
        var url = when (_pageInfo.value?.imageType) {
            "cover" -> {
                game.cover.image
            }
            "material" -> {
                game.material.image
            }
            else -> {
                game.material.image
            }
        }
        if (url.isBlank()) {
            url = game.icon
        }
        return url
    }

    override val loadNumberPageKey: String
        get() = "key_recommend_page_content_page"

    override fun loadPageData(page: Int, lastId: Long): Single<List<HomePageData>> {
        //分别加载游戏列表和页面信息，完成后合并
        val s1 = apiService.loadRecommendPageContents(pageId, lastId, PAGE_SIZE)
        // Once page info has been posted, it is reused, so only the first load requests it.
        val s2 = if (pageInfo.value != null) {
            Single.just(pageInfo.value)
        } else {
            null
        } ?: apiService.loadRecommendPageInfo(pageId)
        // Emits only after both requests succeed, and fails if either one fails.
        return Single.zip(s1, s2) { contents, pageInfo ->
            _pageInfo.postValue(pageInfo)
            val ret = contents.mapIndexed { index, content ->
                val homePageData = data.value?.firstOrNull()
                // Positions continue from the content already shown. With 40 existing items, index
                // 0 is tagged "41".
                val size = homePageData?.data?.content?.size ?: 0
                content.game.putPageSource(
                    _homePageConfigure.getSource(content.contentText),
                    pageInfo.id,
                    pageInfo.name,
                    "1",
                    pageInfo.style,
                    "${size + index + 1}"
                )
                PageContent.Content(
                    _id = content.game.id,
                    image = getCoverImage(content.game),
                    _game = content.game,
                    type = "game",
                    _ad = content.ad,
                    _groupId = content.groupId,
                    _modelId = content.modelId
                )
            }
            // The double-row style needs one row per pair of items, and every other style gets one
            // row per item.
            if (pageInfo.style == "double_row_card_recommend") {
                toDoubleRowData(ret, pageInfo)
            } else {
                toModular(ret, pageInfo)
            }
        }
    }

    private fun toDoubleRowData(
        thisList: List<PageContent.Content>,
        pageInfo: RecommendPageInfo
    ): List<HomePageData> {
        val pageContent = PageContent(
            id = pageInfo.id,
            name = pageInfo.name,
            _content = ArrayList(thisList),
            style = pageInfo.style,
        )
        // Keeps only even indices. For example, five items give rows 0, 2 and 4, each pointing at
        // the first item of its pair.
        return thisList.mapIndexedNotNull { index, _ ->
                if (index % 2 == 0) {
                    HomePageData(pageContent, 0, index)
                } else {
                    null
                }
        }
    }

    private fun toModular(
        thisList: List<PageContent.Content>,
        pageInfo: RecommendPageInfo
    ): List<HomePageData> {
        val pageContent = PageContent(
            id = pageInfo.id,
            name = pageInfo.name,
            _content = ArrayList(thisList),
            style = pageInfo.style,
        )
        return thisList.mapIndexed { index, _ ->
            HomePageData(pageContent, 0, index)
        }
    }

    override fun onLoadFirstSuccessfully(data: List<HomePageData>, isPullRefresh: Boolean) {
        // An empty first page triggers a reload until ten consecutive empties. After that, the
        // empty list is passed to super and the counter resets.
        if (data.isEmpty() && dataEmptyCount < MAX_RETRY_COUNT) {
            dataEmptyCount = dataEmptyCount.inc()
            loadData()
        } else {
            dataEmptyCount = 0
            super.onLoadFirstSuccessfully(data, isPullRefresh)
        }
        // Runs after both branches, so the refresh indicator stops even while a retry is pending.
        if (isPullRefresh) {
            finishRefresh(true)
        }
    }

    override fun onLoadMoreSuccessfully(data: List<HomePageData>) {
        if (data.isEmpty()) {
            if (dataEmptyCount < MAX_RETRY_COUNT) {
                dataEmptyCount = dataEmptyCount.inc()
                loadMore()
            } else {
                // After ten consecutive empty pages, load-more is marked complete and the counter
                // is left as it is.
                loadMoreStateUi.toLoadComplete()
            }
        } else {
            dataEmptyCount = 0
            val oldContent = this.data.value?.firstOrNull()?.data?.content ?: listOf()
            // The `!!` throws if the first row lacks data or content, though rows built by
            // loadPageData always carry both.
            val newContent = data.first().data!!.content!!
            val list = oldContent + newContent
            val pageContent = PageContent(
                id = pageInfo.value?.id ?: "",
                name = pageInfo.value?.name ?: "",
                _content = ArrayList(list),
                style = pageInfo.value?.style ?: "",
            )
            val rows = ArrayList<HomePageData>()
            val step = if (pageContent.style == "double_row_card_recommend") {
                2
            } else {
                1
            }
            // For example, 20 old items plus 20 new ones give 40 items. Step 2 yields 20 rows at
            // indices 0, 2 … 38.
            for (index in list.indices step step) {
                rows+= HomePageData(pageContent, 0, index)
            }
            // Replaces the entire row list instead of appending to it.
            setNewData(rows)
            loadMoreStateUi.toLoadReady()
        }

    }


}
