/*
 * Recolors the title text inside each tab's custom view: black when selected, black_40 when
 * unselected, and unchanged on reselect. The null-safe calls skip tabs that have no custom view or
 * no tab_tv text view.
 */
package com.selvavia.shell.gamedetail

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lg.common.utils.ViewUtils
import com.selvavia.shell.R

internal class TabHighlightListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_tv)?.setTextColor(
            ViewUtils.getColor(
                R.color.black
            )
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_tv)?.setTextColor(
            ViewUtils.getColor(
                R.color.black_40
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        
    }
}
