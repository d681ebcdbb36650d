package com.selvavia.shell.homepage

import com.selvavia.core.extension.isValid
import com.selvavia.core.extension.putPageSource
import com.selvavia.shell.data.PageContent

fun PageContent.asHomePageData(moduleLocation: Int): HomePageData {
    return HomePageData(this, moduleLocation)
}

fun PageContent.asHomePageDataWithContent(moduleLocation: Int): List<HomePageData> {
    // Gives one entry per content item with childLocation 0 to size minus 1; empty content gives
    // an empty list.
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
            // Filtering comes before indexing, so moduleLocation counts kept modules only. For
            // example, with offset 3 the second kept module gets 4.
            it.style in PageContent.homePageStyles
        }.forEachIndexed { moduleLocation, pageContent ->
            val realModuleLocation = moduleLocation + moduleLocationOffset
            when (pageContent.style) {
                "double_row_card", "double_row_card_recommend" -> {
                    val homePageDataList = mutableListOf<HomePageData>()
                    pageContent.content.forEachIndexed { index: Int, _: PageContent.Content ->
                        // One entry per pair of items
                        if (index % 2 == 0) {
                            // Here index is the first item of its pair. Five items give entries at
                            // 0, 2 and 4, and the last entry holds a single item.
                            val homePageData =
                                HomePageData(pageContent, realModuleLocation, index)
                            homePageDataList.add(homePageData)
                        }
                    }
                    list.addAll(homePageDataList)
                }

                "recent_play" -> {
                    val gameList = HomePageViewModel.getSortedRecentlyPlayedGamesList()
                    val homePageData = HomePageData(pageContent, realModuleLocation, gameID = gameList)
                    list.add(homePageData)
                    // Returning here skips the exposure logging below for the recent_play module.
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
                        if (gameInfo.isValid()) {
                            // Positions are 1-based: realModuleLocation 0 becomes "1", and the
                            // third content item becomes "3".
                            gameInfo.putPageSource(
                                source = homePageConfigure.getSource(content.contentText),
                                moduleId = pageContent.id,
                                moduleName = pageContent.name,
                                modulePosition = (realModuleLocation + 1).toString(),
                                contentId = "",
                                contentPosition = (indexOfContent + 1).toString()
                            )
                        }
                    }
                }
        }
    }
}
