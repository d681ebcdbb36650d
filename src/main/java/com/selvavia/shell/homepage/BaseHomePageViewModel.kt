/*
 * Loads a paged home feed through an RxJava chain and publishes it as LiveData along with page,
 * refresh and load-more states. loadData first derives a load counter that is persisted in SPUtils
 * and reset daily, hands it to the subclass's loadPageData, marks the nearest past timeline entry,
 * and then routes the outcome to first-page or load-more handlers by page number. First-page
 * results replace the list, and later pages are appended to it. setPageConfigure must run before
 * pageId is read. Subclasses post-process PageContent lists with preHande and saveToRefreshInfo
 * before wrapping them as HomePageData.
 */
package com.selvavia.shell.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.lg.common.utils.SPUtils
import com.selvavia.core.common.Event
import com.selvavia.core.common.LoadMoreStateUi
import com.selvavia.core.common.PageStateUi
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.extension.filters
import com.selvavia.core.extension.id
import com.selvavia.core.extension.isValid
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.requireGameAppointedIdList
import com.selvavia.core.game.requireRegionSetting
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.PageContent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.Days
import org.joda.time.LocalDate

abstract class BaseHomePageViewModel(
    protected val apiService: ApiService
) : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    private val _data = MutableLiveData<List<HomePageData>>()
    val data: LiveData<List<HomePageData>> = _data

    /**
     * Holds the last requested page, not the last loaded one; loadMore advances it before the
     * request, so after a failed load-more, retry() asks for that same page again.
     */
    var page = 1
        private set

    /**
     * Counts consecutive empty load-more pages and is reset to 0 by any non-empty page.
     */
    private var retryCount = 0

    private val _refreshFinished = MutableLiveData<Event<Boolean>>()
    val refreshFinished: LiveData<Event<Boolean>> = _refreshFinished

    protected val loadMoreStateUi = LoadMoreStateUi()
    val loadMoreState: LiveData<Event<Int>> = loadMoreStateUi.loadState

    private val pageStateUi = PageStateUi()
    val pageState: LiveData<PageStateUi.PageState> = pageStateUi.loadState

    /**
     * Being lateinit, reading pageId before setPageConfigure throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var _homePageConfigure: HomePageConfigure
    abstract val loadNumberPageKey: String

    /**
     * Only ever increased through computeModuleNumber; nothing in this class resets it.
     */
    @Volatile
    protected var moduleNumber = 0

    protected fun setNewData(data: List<HomePageData>) {
        _data.value = data
    }

    fun computeModuleNumber(dataCount: Int) {
        this.moduleNumber += dataCount
    }

    fun finishRefresh(isSuccess: Boolean) {
        _refreshFinished.value = Event(isSuccess)
    }

    val pageId: String
        get() = _homePageConfigure.pageId

    fun setPageConfigure(homePageConfigure: HomePageConfigure) {
        _homePageConfigure = homePageConfigure
    }

    /**
     * Example: stored 4 on the same day gives 5 for page 1, stays 4 for page 2 on a normal key,
     * and becomes 5 for page 2 on the recommend key; the first call on a new day yields 1 whatever
     * was stored, then persists it.
     */
    private fun createLoadNumber(page: Int): Single<Long> {
        return Single.create<Long> { emitter ->
            var loadNumber = SPUtils.getLong(loadNumberPageKey, 0L)
            if (page == 1 || loadNumberPageKey == "key_recommend_page_content_page") {
                loadNumber++
            }
            val key = "key_load_number_date_${loadNumberPageKey}"
            val savedDate = SPUtils.getString(key)
            val now = LocalDate.now().toString()
            if (savedDate != now) {
                // 新的一天，重置
                SPUtils.setString(key, now)
                loadNumber = 1
            }
            //保存新的刷新次数
            SPUtils.setLong(loadNumberPageKey, loadNumber)
            emitter.onSuccess(loadNumber)
        }
    }

    abstract fun loadPageData(page: Int, loadNumber: Long): Single<List<HomePageData>>

    fun loadData(page: Int = 1, isPullRefresh: Boolean = false) {
        this.page = page
        // A pull refresh has its own indicator, so the full-page loading state is shown only for a
        // plain first-page load.
        if (page == 1 && !isPullRefresh) {
            //不是刷新，就是进入首页的第一页
            pageStateUi.toLoading()
        }
        val disposable = createLoadNumber(page)
            .requireRegionSetting()
            .flatMap { loadNumber: Long ->
                loadPageData(page, loadNumber)
            }
            .findNearestTodayPosition()
            .requireGameAppointedIdList()
            .compose(applySingleSchedulers())
            .subscribe(object : Response<List<HomePageData>>() {
                override fun onSuccess(data: List<HomePageData>) {
                    // Branches on the page captured for this request, not on the field, so a later
                    // loadMore cannot redirect an earlier response.
                    if (page == 1) {
                        onLoadFirstSuccessfully(data, isPullRefresh)
                    } else {
                        onLoadMoreSuccessfully(data)
                    }
                }

                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    if (page == 1) {
                        onLoadFirstFailure(error, isPullRefresh)
                    } else {
                        onLoadMoreFailure(error)
                    }
                }
            })
        disposable.addToDispose(compositeDisposable)
    }

    /**
     * An empty first page keeps the previous list on screen; only the non-refresh path reports
     * emptiness through the page state.
     */
    protected open fun onLoadFirstSuccessfully(data: List<HomePageData>, isPullRefresh: Boolean) {
        if (data.isNotEmpty()) {
            //不是空才刷
            _data.value = data
        }
        if (isPullRefresh) {
            //下拉刷新后恢复新的UI
            _refreshFinished.value = Event(true)
            //下拉刷新后允许加载更多
            loadMoreStateUi.toLoadReady()
        } else {
            if (data.isEmpty()) {
                pageStateUi.toEmpty()
            } else {
                pageStateUi.toLoadSuccess()
            }
        }
    }

    protected open fun onLoadFirstFailure(error: NetworkError, isPullRefresh: Boolean) {
        if (isPullRefresh) {
            _refreshFinished.value = Event(false)
        } else {
            pageStateUi.toLoadFailed()
        }
    }


    /**
     * With MAX_RETRY_COUNT 1, one empty page triggers one automatic request for the following
     * page: page 3 empty sets retryCount to 1 and requests page 4, and page 4 empty ends loading
     * with toLoadComplete.
     */
    protected open fun onLoadMoreSuccessfully(data: List<HomePageData>) {
        if (data.isEmpty()) {
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++
                loadMore()
            } else {
                loadMoreStateUi.toLoadComplete()
            }
        } else {
            retryCount = 0
            // A new list is built so observers receive a fresh instance containing old items
            // followed by the new page.
            val appendData = mutableListOf<HomePageData>()
            _data.value?.let {
                appendData.addAll(it)
            }
            appendData.addAll(data)
            _data.value = appendData
            loadMoreStateUi.toLoadReady()
        }
    }

    protected open fun onLoadMoreFailure(error: NetworkError) {
        loadMoreStateUi.toLoadFailed()
    }

    fun loadMore() {
        loadData(++page)
    }


    /**
     * Disposes every in-flight request so no callback writes LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Mutates each PageContent in place: drops items matched by any of their own filters and items
     * whose valid game is blocked, keeps items without a valid game, reorders horizontal_timeline
     * groups, and then drops whole groups that fail PageContent.filter.
     */
    protected fun Single<List<PageContent>>.preHande(): Single<List<PageContent>> {
        return map { list ->
            list.onEach {
                it.content = it.content
                    // 过滤特殊运营位
                    .filter { content ->
                        content.filters.none { filter -> filter(content) }
                    }
                    // 过滤下架游戏的
                    .filterTo(ArrayList<PageContent.Content>()) { content ->
                        if (content.game.isValid) {
                            !GameInfoRepository.isBlockedGame(content.game.id)
                        } else {
                            true
                        }
                    }
                // 处理不同style 的数据， 比如需要把兜底 位置处理下
                if (it.style == "horizontal_timeline") {
                    adjustContentFallbackPosition(it.content, it)
                }
            }
            list.filter { PageContent.filter(it) }
        }
    }

    /**
     * Only the first element is examined, and only when its style is card_timeline. Dates are
     * seconds and are scaled to milliseconds. The result is the index of the latest date on or
     * before today, or -1 if every date is in the future. For yesterday, today and tomorrow, it is
     * 1. Because the comparison is strict, equal dates keep the first index.
     */
    private fun Single<List<HomePageData>>.findNearestTodayPosition(): Single<List<HomePageData>> {
        return map { homePageDataList ->
            if (homePageDataList.isEmpty()) {
                return@map homePageDataList
            }
            if (homePageDataList[0].data.style != "card_timeline") {
                return@map homePageDataList
            }
            // 找到离当前日期最近的compose的位置
            var position = -1
            val now = LocalDate.now()
            var smallestDays: LocalDate? = null
            val contents = homePageDataList[0].data.content
            for (i in contents.indices) {
                val compose = contents[i]
                val countDate = LocalDate(compose.date * 1000)
                if (countDate <= now) {
                    // 计算距离当前日期小于现在时间的距离的时间
                    if (smallestDays == null || smallestDays < countDate) {
                        smallestDays = countDate
                        position = i
                    }
                }
            }
            homePageDataList[0].nearestTodayLocation = position
            return@map homePageDataList
        }
    }

    /**
     * 在不同的 Content 中调整指定内容的位置。
     *
     * 该方法主要处理特定的 Content 对象（标记为 isRecommend == true )
     *  先在列表中找到今天的位置放进去， 如果没有， 就找离今天大于0的时间（表示未来的时间）， 如果也没找到， 就放回原位置
     *
     * @param contents 待处理的 Content 对象列表，每个对象代表一个日期项。
     * @param target 在分组项中正在处理的当前组。
     */
    private fun adjustContentFallbackPosition(contents: MutableList<PageContent.Content>, target: PageContent) {
        val currentTime = LocalDate.now()
        // 遍历contents，对于isRecommend == true的content，提取到指定的位置
        val indexToExtract = contents.indexOfFirst { it.isRecommend }
        if (indexToExtract != -1) {
            // 提取isRecommend == true的content
            val content = contents.removeAt(indexToExtract)
            // 根据日期差值判断其在上述分组结果的插入位置
            var insertIndex = contents.indexOfFirst {
                val days = Days.daysBetween(currentTime, LocalDate(it.date * 1000)).days
                days == 0
            }
            if (insertIndex == -1) {
                insertIndex = contents.indexOfFirst {
                    val days = Days.daysBetween(currentTime, LocalDate(it.date * 1000)).days
                    days > 0
                }
            }
            if (insertIndex != -1) {
                contents.add(insertIndex, content)
                target.startPosition = insertIndex
            } else {
                // With no entry today or later, the item goes back to its original index.
                contents.add(indexToExtract, content)
                target.startPosition = indexToExtract
            }
        } else {
            // 遍历content，找到当天或之后且离今天最近的位置，作为起始位置
            var minTimeDifference = -1
            var minTimeIndex = 0
            contents.forEachIndexed { index, content ->
                val timeDiff = Days.daysBetween(currentTime, LocalDate(content.date * 1000)).days
                if (timeDiff >= 0 && (minTimeDifference == -1 || timeDiff < minTimeDifference)) {
                    minTimeDifference = timeDiff
                    minTimeIndex = index
                }
            }
            target.startPosition = minTimeIndex
        }
    }

    /**
     * Stamps every item with this request's load counter and its group's showNumPerTime, modifying
     * the objects in place and passing the same list on.
     */
    protected fun Single<List<PageContent>>.saveToRefreshInfo(loadNumber: Long): Single<List<PageContent>> {
        return map {
            // save loadNumber to content
            for (p in it) {
                for (subContent in p.content) {
                    subContent.loadNum = loadNumber
                    subContent.showNumPerTime = p.showNumPerTime
                }
            }
            return@map it
        }
    }

    /**
     * Re-requests the current page as a non-refresh load, so a failed first page shows the
     * full-page loading state again.
     */
    fun retry() {
        loadData(page)
    }

    companion object {
        private const val MAX_RETRY_COUNT = 1
        const val PAGE_SIZE_HOME_INDEX = 5
        val useChildLocationStyles = arrayOf(
            "static_dynamic_card",
            "static_dynamic_card_recommend",
            "long_list",
            "long_list_recommend",
            "video_large_lane",
            "video_large_lane_recommend",
            "card_timeline",
            "double_row_card",
            "double_row_card_recommend",
        )
    }
}
