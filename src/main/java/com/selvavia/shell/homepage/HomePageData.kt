/*
 * Wraps one home page item with its module position and optional child position, recent plays and
 * page info.
 */
package com.selvavia.shell.homepage

import com.selvavia.shell.data.PageContent
import com.selvavia.shell.data.PageInfo
import com.selvavia.shell.homepage.viewholder.RecentPlayViewHolder

data class HomePageData(
    val data: PageContent,
    val moduleLocation: Int,
    val childLocation: Int = -1,
    val recentPlayList: List<RecentPlayViewHolder.RecentPlayData>? = null,
    val pageInfo: PageInfo? = null,
) {

    /**
     * Resolved once at construction, and styles absent from the map get the fallback label.
     */
    val moduleStyle: String = PageContent.moduleStyleMap[data.style]?: "未知样式"

    /**
     * 此值仅表示，本条数据离自己最近的上一条今日推荐数据距离。
     */
    var nearestTodayLocation = -1
}
