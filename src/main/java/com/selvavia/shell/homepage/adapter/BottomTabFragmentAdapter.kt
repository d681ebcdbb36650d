/*
 * Supplies bottom-tab pages to a ViewPager2 through the host fragment's child fragment manager,
 * building each page from the creator list given to setData. Replacing the list triggers a full
 * notifyDataSetChanged. A missing entry or a null creator yields a HomeContentFragment instead.
 */
package com.selvavia.shell.homepage.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvavia.shell.home.gamelist.GameListFragment
import com.selvavia.shell.homepage.HomeContentFragment
import com.selvavia.shell.homepage.TabFragmentProvider

class BottomTabFragmentAdapter(fa: Fragment, lifecycle: Lifecycle) : FragmentStateAdapter(fa.childFragmentManager, lifecycle) {

    var fragmentGameList: GameListFragment? = null
    private val data = mutableListOf<TabFragmentProvider.TabFragmentCreator>()

    override fun createFragment(position: Int): Fragment {
        return data.getOrNull(position)?.creator?.invoke() ?: HomeContentFragment()
    }

    fun setData(newData: List<TabFragmentProvider.TabFragmentCreator>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): TabFragmentProvider.TabFragmentCreator? {
        return data.getOrNull(position)
    }

    /**
     * True only when the tab at this position has type "index_page"; an out-of-range position
     * gives false.
     */
    fun isFeatureSupportPersonUnCert(position: Int): Boolean {
        return data.getOrNull(position)?.type == "index_page"
    }

}
