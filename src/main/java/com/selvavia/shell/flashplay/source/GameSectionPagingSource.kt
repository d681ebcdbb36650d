/*
 * Pages protection records by day. Each load turns a day key into that day's local midnight and
 * asks FlashPlayProtectionHelper on the IO dispatcher for the records of the next 24 hours. It
 * then groups those records by game into one dated section. Pages move only back in time, from key
 * 0 (today) to key MAX_DAYS.
 */
package com.selvavia.shell.flashplay.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selvavia.shell.flashplay.data.GameAction
import com.selvavia.shell.flashplay.data.GameInfo
import com.selvavia.shell.flashplay.data.GameSection
import com.selvavia.shell.flashplay.helper.FlashPlayProtectionHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One page is one day of protection records, newest day first (key 0 is today), going back at
 * most MAX_DAYS days. A day without records gives an empty page.
 */
class GameSectionPagingSource : PagingSource<Int, GameSection>() {

    companion object {
        /**
         * Last key that is loaded: keys 0 to 30 give 31 days, today included.
         */
        private const val MAX_DAYS = 30
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
         */
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }

    /**
     * No refresh anchor, so a refresh starts again from today.
     */
    override fun getRefreshKey(state: PagingState<Int, GameSection>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GameSection> {
        // The first load has no key, which means today.
        val day = params.key ?: 0
        return try {
            val dayStart = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Applied after zeroing the time, so key 2 gives midnight two days before today.
                add(Calendar.DAY_OF_YEAR, -day)
            }.timeInMillis
            val records = withContext(Dispatchers.IO) {
                FlashPlayProtectionHelper.queryGameRecords(dayStart, dayStart + DAY_MS)
            }
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Sorting before grouping makes groupBy, which keeps first-seen order, list games by
            // their newest record and each game's records newest first, so first is that game's
            // latest record.
            val infos = records.sortedByDescending { it.timestamp }
                .groupBy { it.gameId }
                .map { (gameId, gameRecords) ->
                    val first = gameRecords.first()
                    GameInfo(
                        gameId = gameId,
                        gameName = first.gameName,
                        icon = first.icon,
                        gameActions = gameRecords.map {
                            // Each record becomes one action labelled with its hour and minute.
                            GameAction(it.protectType, it.isOpen, timeFormat.format(it.timestamp))
                        }.toMutableList(),
                        nameSuffix = first.nameSuffix,
                        nameTag = first.nameTag
                    )
                }.toMutableList()
            // The section label is the day's month and day, taken from its start.
            val date = SimpleDateFormat("MM-dd", Locale.getDefault()).format(dayStart)
            // prevKey stays null because keys only go back in time. An empty day still gives a
            // nextKey, so paging continues past gaps: day 29 gives nextKey 30, and day 30 gives
            // null, which ends loading.
            LoadResult.Page(
                data = if (infos.isEmpty()) emptyList() else listOf(GameSection(date, infos)),
                prevKey = null,
                nextKey = if (day < MAX_DAYS) day + 1 else null
            )
        } catch (e: Exception) {
            // Any failure in the query or in parsing becomes an error for this page only.
            LoadResult.Error(e)
        }
    }
}
