/*
 * Turns an AppContentTab configuration into an ordered list of lazy fragment factories, plus the
 * position to select first, for either the bottom navigation or the home page's top tabs.
 * providerTabFragment picks the bottom or top tab list and falls back to built-in defaults when it
 * is empty. It then maps each tab by its link type to a TabFragmentCreator whose lambda builds the
 * fragment and its arguments Bundle, and drops tabs whose type it does not recognise. Most
 * branches share setUpStyle to write the display-style and nesting-name keys. The starting
 * position comes from the last tab flagged as default and, for bottom tabs, can be replaced by a
 * time-windowed default page while a stored cold-start counter stays at or below a configured
 * limit.
 */
package com.selvavia.shell.homepage

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lg.common.utils.SPUtils
import com.selvavia.shell.custompage.CustomPageFragment
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.Link
import com.selvavia.shell.gamelibrary.GameLibraryPageFragment
import com.selvavia.shell.home.WebWrapFragment
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment
import com.selvavia.shell.home.article.fragment.ArticleFragment
import com.selvavia.shell.home.classify.TabGameClassifyFragment
import com.selvavia.shell.home.gamelist.GameListFragment
import com.selvavia.shell.home.me.MeFragment
import com.selvavia.shell.recommend.RecommendPageFragment

/**
 * Holds no instance state; all behaviour sits in the companion object, and the nested data class
 * carries the results.
 */
class TabFragmentProvider {

    companion object {

        /**
         * Public prefix that bottom category tabs put in front of their link text to build the
         * name passed to setUpStyle, for example "分类:RPG".
         */
        const val GAME_CLASSIFY_SOURCE_DEFAULT_TYPE = "分类"

        /**
         * Prefix used instead of the one above when a category tab sits in the home page's top
         * tabs, combined with the tab's own name.
         */
        private const val HOME_PREFIX = "首页"

        /**
         * The TYPE_ constants are the values matched against tab.link.type in providerTabFragment;
         * a tab whose type equals none of them yields no creator and disappears from the result.
         */
        const val TYPE_HOME = "index_page"

        const val TYPE_RECOMMEND_PAGE = "recommend_page"

        const val TYPE_WEB_PAGE = "web_inapp"

        const val TYPE_CUSTOMIZED_PAGE = "customized_page"

        const val TYPE_ARTICLE = "article"

        const val TYPE_CATEGORY_PAGE = "category_page"

        const val TYPE_RANK_PAGE_COLLECTION_STYLE = "rank_page_collection"

        const val TYPE_RANK_PAGE_STYLE = "rank_page"

        const val TYPE_ME = "me"

        const val TYPE_GAME_LIBRARY_PAGE = "game_library_page"

        const val TYPE_ARTICLE_PAGE = "article_page"

        /**
         * Fallback home tab, built positionally with an empty first argument and a true flag,
         * whereas the other static tabs below pass only a name and a link.
         */
        private val STATIC_BOTTOM_HOME = AppContentTab.Tab(
            "", BottomTabHelper.DEFAULT_HOME_TAB_NAME, true, Link(
                TYPE_HOME
            )
        )

        private val STATIC_BOTTOM_GAME_LIBRARY = AppContentTab.Tab(
            _name = BottomTabHelper.DEFAULT_GAME_LIBRARY_TAB_NAME, _link = Link(
                TYPE_GAME_LIBRARY_PAGE
            )
        )

        private val STATIC_BOTTOM_NEWS = AppContentTab.Tab(
            _name = BottomTabHelper.DEFAULT_NEWS_TAB_NAME, _link = Link(
                TYPE_ARTICLE_PAGE
            )
        )

        private val STATIC_BOTTOM_GAME_LIST = AppContentTab.Tab(
            _name = BottomTabHelper.DEFAULT_TOP_GAME_LIST_TAB_NAME, _link = Link(
                TYPE_RANK_PAGE_COLLECTION_STYLE, "62e8ba0426a99ab761a59de4"
            )
        )


        private val STATIC_BOTTOM_ME = AppContentTab.Tab(
            _name = BottomTabHelper.DEFAULT_ME_TAB_NAME, _link = Link(
                TYPE_ME
            )
        )

        /**
         * Builds a new mutable list on each call, so the shared static tabs are reused but the
         * list itself is never shared; the order is home, news, me.
         */
        private fun defaultBottomTab() = mutableListOf(
            STATIC_BOTTOM_HOME, STATIC_BOTTOM_NEWS, STATIC_BOTTOM_ME
        )

        /**
         * Top-tab fallback holds a single home tab, and a new Tab object is created on every call.
         */
        private fun defaultTopTab() = mutableListOf(
            AppContentTab.Tab(
                "", BottomTabHelper.DEFAULT_HOME_TAB_NAME, true, Link(
                    TYPE_HOME
                )
            )
        )


        /**
         * 获取当前需要默认选中的tab
         */
        private fun getDefaultSelectedPosition(appContentTab: AppContentTab): Int {
            val bottomTabDefaultPage = appContentTab.bottomTabDefaultPage
            val time = System.currentTimeMillis()
            // Both ends of the window are inclusive, so a time equal to from or to still counts as
            // active.
            val activityStatus =
                (time >= bottomTabDefaultPage.from && time <= bottomTabDefaultPage.to)
            var index = 0
            // Only the first tab whose id matches decides the result; for example, with ids [a, b,
            // c], a configured id of b, the active flag set and the current time inside the
            // window, the result is 1, and the same match with active false gives -1.
            for (tab in appContentTab.bottomTabs) {
                if (bottomTabDefaultPage.id == tab.id) {
                    return if (bottomTabDefaultPage.active && activityStatus) {
                        index
                    } else {
                        -1
                    }
                }
                index++
            }
            // Also reached when bottomTabs is empty, which covers the case where
            // providerTabFragment fell back to defaultBottomTab.
            return -1
        }

        /**
         * Mutates the given bundle in place, writing 3 under the style key for bottom tabs and 1
         * otherwise, then the name under the nesting key; callers must call it before or after
         * filling their own keys but before handing the bundle to the fragment.
         */
        private fun setUpStyle(bundle: Bundle, isBottom: Boolean, tabName: String) {
            if (isBottom) {
                bundle.putInt(
                    "fragment_show_as_style",
                    3
                )
            } else {
                bundle.putInt(
                    "fragment_show_as_style",
                    1
                )
            }
            bundle.putString("fragment_nest_home_tab_name", tabName)
        }

        /**
         * Returns the position to select, indexed into the filtered creator list, paired with the
         * creators themselves. No fragment is created here; each creator lambda builds a new
         * fragment every time it is invoked.
         */
        fun providerTabFragment(
            appContentTab: AppContentTab, isBottom: Boolean = false):
                Pair<
                        Int, List<TabFragmentCreator>> {

            // 没有配置tab时使用静态的默认tab
            val bottomTabs =
                if (isBottom) appContentTab.bottomTabs.ifEmpty { defaultBottomTab() } else
                    appContentTab.topTabs.ifEmpty { defaultTopTab() }
            // Stays 0 when no tab carries defaultValue, so the first surviving creator is
            // selected.
            var fragmentToShow = 0

            // Produces one nullable entry per configured tab, so positions in tabCreators still
            // line up with positions in the source list until the nulls are filtered below.
            val tabCreators = bottomTabs.mapIndexed { index, tab ->
                var tabName = tab.name
                // Later tabs overwrite earlier ones, so if several tabs are flagged as default,
                // the last one wins.
                if (tab.defaultValue) {
                    fragmentToShow = index
                }
                // Each branch first replaces a blank name with that type's default title, and the
                // lambda captures the resulting tabName.
                when (tab.link.type) {
                    TYPE_HOME -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_HOME_TAB_NAME
                        }
                        if (isBottom) {
                            // The bottom home tab gets a HomeContentFragment with no arguments,
                            // while the top variant below gets a HomePageFragment carrying the
                            // non-bottom style.
                            return@mapIndexed TabFragmentCreator(
                                tabName,
                                TYPE_HOME, tab.id, tab.localIcon
                            ) { HomeContentFragment() }
                        } else {
                            return@mapIndexed TabFragmentCreator(
                                tabName,
                                TYPE_HOME, tab.id, tab.localIcon
                            ) {
                                HomePageFragment().apply {
                                    val bundle = Bundle()
                                    setUpStyle(bundle, false, tabName)
                                    arguments = bundle
                                }
                            }
                        }
                    }
                    TYPE_RANK_PAGE_COLLECTION_STYLE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_TOP_GAME_LIST_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_RANK_PAGE_COLLECTION_STYLE,
                            tab.id,
                            tab.localIcon
                        ) {
                            // newInstance attaches its own arguments, so the style keys are added
                            // into that same bundle; if arguments were null, nothing would be
                            // added.
                            GameListFragment.newInstance(collectionPageId = tab.link.link ?: "").apply {
                                arguments?.let {
                                    setUpStyle(it, isBottom, tab.name)
                                }
                            }
                        }
                    }
                    TYPE_GAME_LIBRARY_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_GAME_LIBRARY_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_GAME_LIBRARY_PAGE,
                            tab.id,
                            tab.localIcon
                        ) {
                            GameLibraryPageFragment().apply {
                                val bundle = Bundle()
                                bundle.putString("page_id", tab.link.link ?: "") // 链接的id就是专题的id
                                bundle.putString("page_title", tab.link.text ?: "")
                                setUpStyle(bundle, isBottom, tab.name)
                                arguments = bundle
                            }
                        }
                    }
                    TYPE_ARTICLE_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_NEWS_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_ARTICLE_PAGE,
                            tab.id,
                            tab.localIcon
                        ) {
                            ArticleFragment().apply {
                                val bundle = Bundle()
                                setUpStyle(bundle, isBottom, tab.name)
                                arguments = bundle
                            }
                        }
                    }
                    TYPE_ARTICLE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_NEWS_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_ARTICLE,
                            tab.id,
                            tab.localIcon
                        ) {
                            // The source label depends on placement and uses the name after the
                            // blank fallback, for example "底部tab:News" for a bottom tab.
                            val source =
                                if (isBottom) "底部tab:$tabName" else "首页顶部tab:$tabName"
                            ArticleDetailFragment().apply {
                                val bundle = Bundle()
                                bundle.putString("key_article_detail_source", source)
                                bundle.putString("key_article_id", tab.link.link ?: "")
                                bundle.putString("page_id", tab.link.link)
                                setUpStyle(bundle, isBottom, tab.name)
                                arguments = bundle
                            }
                        }
                    }
                    TYPE_ME -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_ME_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_ME,
                            tab.id,
                            tab.localIcon
                        ) { MeFragment() }
                    }
                    TYPE_RECOMMEND_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_LIKE_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName,
                            TYPE_RECOMMEND_PAGE, tab.id, tab.localIcon
                        ) {
                            RecommendPageFragment().apply {
                                val bundle = Bundle()
                                bundle.putString("page_title", tab.link.text)
                                bundle.putString("page_id", tab.link.link)
                                setUpStyle(bundle, isBottom, tabName)
                                arguments = bundle
                            }
                        }
                    }
                    TYPE_WEB_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_HOT_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_WEB_PAGE, tab.id,
                            tab.localIcon
                        ) {
                            // The bundle is filled before the fragment exists and uses tabName as
                            // the page title, so a blank configured name shows the default hot-tab
                            // title.
                            val data = Bundle()
                            data.putString("page_title", tabName)
                            data.putString("key_url", tab.link.link ?: "")
                            setUpStyle(data, isBottom, tab.name)
                            WebWrapFragment().apply {
                                arguments = data
                            }
                        }
                    }
                    TYPE_CUSTOMIZED_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_CUSTOM_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName,
                            TYPE_CUSTOMIZED_PAGE, tab.id, tab.localIcon
                        ) {
                            CustomPageFragment().apply {
                                val bundle = Bundle()
                                bundle.putString("page_id", tab.link.link)
                                bundle.putString("page_title", tab.link.text)
                                setUpStyle(bundle, isBottom, tabName)
                                arguments = bundle
                            }
                        }
                    }
                    TYPE_RANK_PAGE_STYLE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_TOP_GAME_LIST_TAB_NAME
                        }
                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_RANK_PAGE_STYLE,
                            tab.id,
                            tab.localIcon
                        ) {
                            GameListFragment.newInstance(
                                rankPageId = tab.link.link ?: "",
                            ).apply {
                                arguments?.let {
                                    setUpStyle(it, isBottom, tab.name)
                                }
                            }
                        }
                    }
                    TYPE_CATEGORY_PAGE -> {
                        if (tabName.isBlank()) {
                            tabName = BottomTabHelper.DEFAULT_GAME_CATEGORY_TAB_NAME
                        }

                        // The value is computed once, outside the lambda. Bottom tabs use the link
                        // text and top tabs use the configured name, so a bottom tab with link
                        // text "RPG" passes "分类:RPG" to setUpStyle instead of its title.
                        val tabPath = if (isBottom) {
                            "$GAME_CLASSIFY_SOURCE_DEFAULT_TYPE:${tab.link.text ?: ""}"
                        } else { //在home首页使用
                            "$HOME_PREFIX:${tab.name}"
                        }

                        return@mapIndexed TabFragmentCreator(
                            tabName, TYPE_CATEGORY_PAGE,
                            tab.id,
                            tab.localIcon
                        ) {
                            TabGameClassifyFragment().apply {
                                val bundle = Bundle()
                                bundle.putString("key_page_id", tab.link.link ?: "")
                                setUpStyle(bundle, isBottom, tabPath)
                                arguments = bundle
                            }
                        }
                    }
                    else -> return@mapIndexed null
                }
            }
            // Removes tabs of unrecognised type; from here on, indices refer to this filtered
            // list.
            val fragmentCreators = tabCreators.mapNotNull { it }
            // Converts the raw index into a filtered one by counting the surviving creators before
            // it. For example, with [web, unknown, me(default)], the raw index 2 becomes 1, which
            // is me's position in fragmentCreators.
            fragmentToShow = tabCreators.take(fragmentToShow).count { it != null }
            // 如果是底部tab，并且有默认日期的配置，那么根据时间选最新的。
            if (isBottom) {
                // The index here refers to appContentTab.bottomTabs, which matches the mapped list
                // only when that list was not empty; when it was empty, the result is -1 and the
                // override is skipped.
                val tabIndex = getDefaultSelectedPosition(appContentTab)
                // Reads the stored counter through SPUtils, treating a missing value as 0.
                val coldStartCount = SPUtils.getInt("cold_start_count", 0)
                // The time-windowed default applies only while the counter is at or below show.
                // For example, with show = 3, a count of 2 switches to the configured tab, while a
                // count of 4 keeps the defaultValue choice.
                if (tabIndex != -1 && coldStartCount <= appContentTab.bottomTabDefaultPage.show) {
                    fragmentToShow = tabCreators.take(tabIndex).count { it != null }
                }
            }
            return Pair(fragmentToShow, fragmentCreators)
        }
    }

    /**
     * Describes one tab for the host: its display title, link type, id, optional local icon and a
     * factory that builds a new fragment each time creator is called.
     */
    data class TabFragmentCreator(
        val title: String,
        val type: String,
        val id: String,
        val icon: String? = null,
        val creator: () -> Fragment,
    )

}
