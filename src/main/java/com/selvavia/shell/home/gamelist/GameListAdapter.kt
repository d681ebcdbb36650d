/*
 * Pager adapter that makes one fragment per RankInfo tab, choosing the fragment kind by whether a
 * collection page id was given and by tab position. Tab count, titles and id lookups all read the
 * same rankList, so positions match list order.
 */
package com.selvavia.shell.home.gamelist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvavia.shell.data.RankInfo

class GameListAdapter(
    private val rankList: List<RankInfo>,
    fragment: Fragment,
    private val collectionPageId: String,
    private val uISubType: Int,
    private val fragmentTabName: String
) :
    FragmentStateAdapter(fragment) {

    companion object {
        const val INVALID_POSITION = -1
    }

    var collectionPageName = ""

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val rank = rankList[position]
        // A non-empty id makes every tab, position 0 included, a NewGameListFragment carrying the
        // rank and its position; collectionPageName is read into source here, so set it before
        // pages are created.
        if (collectionPageId.isNotEmpty()) {
            // 合集
            val source = GameListFragment.getSource(uISubType, collectionPageName, fragmentTabName, rank.name)
            return NewGameListFragment.newInstance(collectionPageId, rank, position, source)
        } else {
            // Without a collection id, tab 0 is a HotGameListFragment with no source, tab 1 gets
            // only a source, and later tabs take the collection form with the empty id.
            return when (position) {
                // 排行榜（二级页面）
                0 -> {
                    HotGameListFragment()
                }

                1 -> {
                    // 分类页（新游）
                    val source = GameListFragment.getSource(uISubType, collectionPageName, fragmentTabName, rank.name)
                    NewGameListFragment.newInstance(source)
                }

                else -> { //排行榜（二级页面）
                    val source = GameListFragment.getSource(uISubType, collectionPageName, fragmentTabName, rank.name)
                    NewGameListFragment.newInstance(collectionPageId, rank, position, source)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return rankList.size
    }

    /**
     * Linear search for the first matching id; blank ids and misses give INVALID_POSITION (-1).
     */
    fun getPositionById(id: String): Int {
        if (id.isBlank()) {
            return INVALID_POSITION
        }
        for (i in rankList.indices) {
            if (rankList[i].id == id) {
                return i
            }
        }
        return INVALID_POSITION
    }

    /**
     * Out-of-range positions give an empty title instead of throwing.
     */
    fun getTabTitle(position: Int): String {
        return rankList.getOrNull(position)?.name ?: ""
    }


}
