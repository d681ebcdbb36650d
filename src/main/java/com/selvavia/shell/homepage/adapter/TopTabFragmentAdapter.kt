/*
 * Supplies top-tab pages to a ViewPager2 from a list fixed at construction, creating each fragment
 * through its creator on the host's child fragment manager. An out-of-range position or a null
 * creator yields a HomePageFragment.
 */
package com.selvavia.shell.homepage.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvavia.shell.homepage.HomePageFragment
import com.selvavia.shell.homepage.TabFragmentProvider

class TopTabFragmentAdapter(private val data: List<TabFragmentProvider.TabFragmentCreator>, fa: Fragment, lifecycle: Lifecycle): FragmentStateAdapter(fa.childFragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return data.getOrNull(position)?.creator?.invoke() ?: HomePageFragment()
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
