/*
 * Builds each page of a custom page as a list of home page items by pairing the page's content
 * request with its page info. The info is fetched once, then reused from pageInfo, which also
 * exposes it to observers. moduleNumber is reset on page 1 and advanced after each page is mapped,
 * so later pages continue the numbering.
 */
package com.selvavia.shell.custompage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.data.PageInfo
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import com.selvavia.shell.homepage.BaseHomePageViewModel
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.asHomePageDataList
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single

@HiltViewModel
class CustomPageViewModel @javax.inject.Inject constructor(
    apiService: ApiService,
    val downloadCenterUseCase: DownloadCenterUseCase
) : BaseHomePageViewModel(apiService) {

    private val _pageInfo = MutableLiveData<PageInfo>()
    val pageInfo: LiveData<PageInfo> = _pageInfo

    override fun loadPageData(page: Int, refreshTime: Long): Single<List<HomePageData>> {
        val dataObservable = apiService.getPageContent(pageId, page, 5, refreshTime)
            .saveToRefreshInfo(refreshTime)
            .preHande()
        // Reuses the info already posted, so getPage is only called while pageInfo has no value.
        val panelObservable = pageInfo.value?.let { info ->
            Single.just(info)
        } ?: apiService.getPage(pageId)
        // Zip emits only after both requests succeed; an error from either fails the whole result.
        val subscribe: Single<List<HomePageData>> = Single.zip(dataObservable, panelObservable) { pageContents, pageInfo ->
            _pageInfo.postValue(pageInfo)
            // The reset must come before mapping, since asHomePageDataList reads moduleNumber
            // before computeModuleNumber advances it.
            if (page == 1)
                moduleNumber = 0
            val list = mutableListOf<HomePageData>()
            val adapterList = pageContents.asHomePageDataList(_homePageConfigure, moduleNumber) {
                useChildLocationStyles.contains(it.style)
            }
            computeModuleNumber(pageContents.size)
            // 添加分类标题
            if (page == 1 && pageInfo.image.isNotBlank()) {
                // The title row uses -1 for both positions and sits above the content items on the
                // first page only.
                val dataItem = HomePageData(PageContent(style = "custom_page_title"), -1, -1, pageInfo = pageInfo)
                list.add(dataItem)
            }
            list.addAll(adapterList)
            list
        }
        return subscribe
    }

    override val loadNumberPageKey: String = "key_customized_page_content_load_number"
}
