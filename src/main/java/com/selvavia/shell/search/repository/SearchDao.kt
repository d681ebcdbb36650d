/*
 * Keeps search history as a single preferences string, with keywords joined by a divider and the
 * newest first; add rewrites the whole string and getAll splits it back.
 */
package com.selvavia.shell.search.repository

import com.lg.common.utils.SPUtils

object SearchDao {

    private const val SP_KEY = "game_search_dao"
    private const val SEARCH_KEY_DIVIDER = "<-||->"

    fun add(keyword: String) {
        if (SPUtils.getString(SP_KEY).isEmpty()) {
            SPUtils.setString(SP_KEY, keyword)
            return
        }
        val array = getAll()
        if (array != null) {
            if (array.contains(keyword)) {
                array.remove(keyword)
            }
            // Re-adding a keyword moves it to the front instead of duplicating it: stored
            // "a<-||->b", add("b") gives [a], then [b, a], saved as "b<-||->a".
            array.add(0, keyword)

            var newHistory = ""
            array.forEachIndexed { index, s ->
                val divider = if (index != array.size - 1) SEARCH_KEY_DIVIDER else ""
                newHistory = newHistory.plus(s).plus(divider)
            }
            SPUtils.setString(SP_KEY, newHistory)
        }
    }

    fun deleteAll() {
        SPUtils.setString(SP_KEY, "")
    }

    fun getAll(): ArrayList<String>? {
        val history = SPUtils.getString(SP_KEY).split(SEARCH_KEY_DIVIDER)
        // An empty stored string splits into one empty element, which is returned as null rather
        // than a list holding an empty keyword.
        return if (history.size == 1 && history[0].isEmpty())
            null
        else {
            val new = arrayListOf<String>()
            new.addAll(history)
            return new
        }
    }
}
