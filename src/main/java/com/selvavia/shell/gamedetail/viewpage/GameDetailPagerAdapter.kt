/*
 * Supplies ViewPager2 with game-detail pages chosen by their title strings. submitList replaces
 * the titles and refreshes the pager, createFragment maps each title to a fragment, and the
 * hash-based item IDs let the adapter match existing fragments to titles when the list changes.
 */
package com.selvavia.shell.gamedetail.viewpage

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvavia.shell.gamedetail.fragment.GameDetailArticleFragment
import com.selvavia.shell.gamedetail.fragment.GameDetailCommentFragment
import com.selvavia.shell.gamedetail.fragment.GameDetailDescriptionFragment

class GameDetailPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    companion object {
        private const val DESCRIPTION_KEY = "详情"
        private const val COMMENT_KEY = "评论"

    }
    /**
     * Order here sets page order, and getItemCount is its size.
     */
    private val titles = ArrayList<String>()

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // Any title other than the two keys gets an article page.
        return when (titles[position]) {
            DESCRIPTION_KEY -> GameDetailDescriptionFragment.newInstance()
            COMMENT_KEY -> GameDetailCommentFragment()
            else -> GameDetailArticleFragment.newInstance()
        }
    }

    // Each page is keyed by its title, so a reordered list keeps each title's own fragment.
    override fun getItemId(position: Int): Long = titles[position].hashCode().toLong()

    /**
     * Must agree with getItemId so that fragments for titles no longer in the list are dropped.
     */
    override fun containsItem(itemId: Long): Boolean = titles.any { it.hashCode().toLong() == itemId }

    fun submitList(data: List<String>) {
        // Replaces rather than appends, so an empty list leaves the pager with no pages.
        titles.clear()
        titles.addAll(data)
        notifyDataSetChanged()
    }
}
