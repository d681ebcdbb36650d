/*
 * Holds one page's display settings and builds the source label that the adapter attaches to game
 * exposure logs.
 */
package com.selvavia.shell.homepage

import android.os.Bundle
import android.text.TextUtils

data class HomePageConfigure(
    val uiType: Int,
    val pageType: String,
    var title: String,
    val tabName: String,
    val pageId: String,
) {
    /**
     * With uiType 2 or 3, the label depends on pageType and uses the title or the page id. Other
     * uiTypes use tabName, falling back to contentText when tabName is empty. A null contentText
     * gives an empty suffix.
     */
    fun getSource(contentText: String? = null): String {
        return if (uiType == 2 || uiType == 3) {
            when (pageType) {
                "customized_page" -> {
                    "自定义页面:$title"
                }

                "game_library_page" -> {
                    "探索:$title"
                }

                "article" -> {
                    "资讯详情:$pageId"
                }

                "recommend_page" -> {
                    "算法推荐:$title"
                }

                else -> {
                    "首页:${contentText ?: ""}"
                }
            }
        } else {
            if (TextUtils.isEmpty(tabName)) {
                "首页:${contentText ?: ""}"
            } else {
                "首页:$tabName"
            }
        }
    }

    companion object {
        /**
         * A missing bundle or missing keys give empty strings and a uiType of 2.
         */
        fun newInstance(bundle: Bundle?, pageType: String): HomePageConfigure {
            val pageId = bundle?.getString("page_id") ?: ""
            val title = bundle?.getString("page_title") ?: ""
            val tabName = bundle?.getString("fragment_nest_home_tab_name") ?: ""
            val uiType = bundle?.getInt("fragment_show_as_style", 2)
                ?: 2
            return HomePageConfigure(
                uiType,
                pageType,
                title,
                tabName, pageId
            )
        }
    }
}
