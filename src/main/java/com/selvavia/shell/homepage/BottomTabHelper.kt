/*
 * Builds a BottomNavigationView menu from a list of TabFragmentCreator entries and keeps it in
 * step with a ViewPager2. Each entry becomes one menu item whose itemId is its list index, so that
 * id is also the pager page and the index back into the list. LottieDrawableCreator is given the
 * list before any icon is requested, and it holds the selected and unselected icon state that the
 * selection handler changes. Selecting an item jumps the pager without animation, while
 * reselecting only reports the id to the caller.
 */
package com.selvavia.shell.homepage

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lg.common.extensions.toResString
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.R
import com.selvavia.shell.home.LottieDrawableCreator

class BottomTabHelper {
    companion object {
        /**
         * These are resolved once, when the companion object is first used, and are not read again
         * afterwards.
         */
        val DEFAULT_HOME_TAB_NAME: String = R.string.home_fragment_title.toResString()
        val DEFAULT_NEWS_TAB_NAME: String = R.string.article_fragment_title.toResString()
        val DEFAULT_TOP_GAME_LIST_TAB_NAME: String = R.string.list_of_game_fragment_title.toResString()
        val DEFAULT_ME_TAB_NAME: String = R.string.me_fragment_title.toResString()
        val DEFAULT_GAME_LIBRARY_TAB_NAME: String = R.string.lucky_fragment_title.toResString()
        val DEFAULT_GAME_CATEGORY_TAB_NAME: String = R.string.game_category_title.toResString()
        val DEFAULT_CUSTOM_TAB_NAME: String = R.string.custom_fragment_title.toResString()
        val DEFAULT_LIKE_TAB_NAME: String = R.string.like_fragment_title.toResString()
        val DEFAULT_HOT_TAB_NAME: String = R.string.hot_fragment_title.toResString()

        private fun clickMenuShowFragmentAndLog(
            bottomNavigationView: BottomNavigationView,
            viewPager: ViewPager2,
            selectedItem: MenuItem,
            list: List<TabFragmentProvider.TabFragmentCreator>
        ) {
            // The itemId equals the list index assigned in initBottomTabWithData, so it picks both
            // the logged title and the pager page. An id past the end of the list logs an empty
            // title.
            val currentItem: Int = selectedItem.itemId
            LogUtils.logHomeTab(list.getOrNull(currentItem)?.title ?: "")
            bottomNavigationView.menu.let {
                for (i in 0 until it.size()) {
                    val item = it.getItem(i)
                    if (item.itemId == selectedItem.itemId) {
                        // Only the item just chosen plays its animation and every other item is
                        // reset, so one icon at a time is in the selected state.
                        LottieDrawableCreator.playAnimation(
                            list.getOrNull(i)?.id,
                            list.getOrNull(i)?.type, item
                        )
                    } else {
                        LottieDrawableCreator.setUnselected(item)
                    }
                }
            }
            // Passing false switches pages without the swipe animation, even between distant tabs.
            viewPager.setCurrentItem(currentItem, false)
        }

        /**
         * 使用返回的动态数据创建 BottomNavigationView， 同时绑定 ViewPager2
         */
        fun initBottomTabWithData(
            viewPager: ViewPager2,
            bottomNavigationView: BottomNavigationView,
            bottomTabList: List<TabFragmentProvider.TabFragmentCreator>,
            clickTab: ((Int) -> Unit)? = null
        ) {
            // The menu is cleared first so that calling this again with a new list replaces the
            // tabs instead of appending to them.
            bottomNavigationView.menu.clear()
            LottieDrawableCreator.initLotteries(bottomTabList)
            for (tabContentProvider in bottomTabList.withIndex()) {
                bottomNavigationView.menu.add(
                    0,
                    tabContentProvider.index,
                    0,
                    tabContentProvider.value.title,
                ).setIcon(
                    LottieDrawableCreator.getLottieDrawable(
                        tabContentProvider.value.id,
                        tabContentProvider.value.type
                    )
                )
            }
            // A null tint keeps the Lottie drawables' own colours instead of applying the view's
            // tint list.
            bottomNavigationView.itemIconTintList = null
            // This marks the first item as selected at start. The list must not be empty, because
            // getItem(0) on an empty menu throws.
            LottieDrawableCreator.setSelected(bottomNavigationView.menu.getItem(0))
            bottomNavigationView.setOnItemReselectedListener {
                clickTab?.invoke(it.itemId)
            }
            bottomNavigationView.setOnItemSelectedListener {
                bottomNavigationView.getBadge(it.itemId)?.isVisible = false
                clickMenuShowFragmentAndLog(bottomNavigationView, viewPager, it, bottomTabList)
                clickTab?.invoke(it.itemId)
                // Returning true lets the view show the item as selected.
                true
            }
        }
    }
}
