package com.selvavia.shell.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.findFragmentAtPosition(
    fragmentManager: FragmentManager,
    position: Int,
): Fragment? {
    // This relies on FragmentStateAdapter tagging fragments "f" plus the item id, which equals the
    // position unless getItemId is overridden. The result is null if that page has not been
    // created yet.
    return fragmentManager.findFragmentByTag("f$position")
}
