package com.selvavia.shell.search

import com.selvavia.shell.search.repository.SearchDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history keeps the newest keyword first and a repeated keyword once. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @Test
    fun aRepeatedKeywordMovesToTheFrontOnce() {
        SearchDao.deleteAll()
        assertNull(SearchDao.getAll())
        listOf("赛车", "拼图", "农场", "赛车").forEach(SearchDao::add)
        assertEquals(listOf("赛车", "农场", "拼图"), SearchDao.getAll())
    }
}
