/*
 * Feeds one GameClassifyListFragment per category into a ViewPager2, passing each page its 1-based
 * tab number, the total tab count and whether tabs exist before and after it.
 */
package com.selvavia.shell.home.classify.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.home.classify.GameClassifyListFragment

class GameClassifyViewPagerAdapter(
    private val pageId: String,
    private val sourcePrefix: String?,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val data: ArrayList<GameClassify.Classify> = ArrayList()

    override fun getItemCount(): Int = data.size

    private val lastPosition
        get() = data.size - 1

    override fun createFragment(position: Int): Fragment {
        // With three categories, position 0 gets tab 1 of 3 with no previous tab, and position 2
        // gets tab 3 of 3 with no next tab.
        val classify = data[position]
        return GameClassifyListFragment.newInstance(
            pageId,
            classify,
            position + 1,
            itemCount,
            sourcePrefix,
            position > FIRST_POSITION,
            position < lastPosition
        )
    }

    /**
     * Replaces all categories and announces the whole new range as inserted from index 0.
     */
    fun submitList(newData: List<GameClassify.Classify>) {
        data.clear()
        data.addAll(newData)
        notifyItemRangeInserted(0, data.size)
    }

    companion object {
        private const val FIRST_POSITION = 0
    }
}
