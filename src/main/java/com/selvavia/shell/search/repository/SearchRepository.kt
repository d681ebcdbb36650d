/*
 * Supplies the search screen's data as flows: hot ranks, hot words and default suggestions come
 * from ApiService through request, and history comes from SearchDao. Only hot ranks get extra
 * steps: requireRegionSetting, then a filter that drops games GameInfoRepository reports as
 * blocked.
 */
package com.selvavia.shell.search.repository

import com.selvavia.core.flow.request
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.requireRegionSetting
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.SearchDefault
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.data.SearchHotWord
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SearchRepository @Inject constructor(
    val apiService: ApiService,
) {
    suspend fun loadHotRanks(): Flow<List<SearchHotRank>> {
        return request {
                emit(apiService.loadSearchHotRank())
            }.flow.requireRegionSetting().map { data ->
            data.forEach {
                // Each rank's content is replaced with a new list that leaves out blocked games,
                // and the same data list, changed in place, is emitted.
                it.content = it.content.filterTo(mutableListOf()) { game ->
                    !GameInfoRepository.isBlockedGame(game.gameId)
                }
            }
            data
        }
    }

    suspend fun loadHotWords(): Flow<List<SearchHotWord>> = request {
        emit(apiService.loadSearchHotWord())
    }.flow

    suspend fun loadSearchDefault(): Flow<List<SearchDefault>> = request {
        emit(apiService.loadSearchDefault())
    }.flow

    suspend fun loadSearchHistory(): Flow<List<String>> {
        return flow {
            // SearchDao returns null when there is no history, so an empty list is emitted
            // instead; the preferences read runs on the IO dispatcher.
            emit(SearchDao.getAll() ?: arrayListOf<String>())
        }.flowOn(Dispatchers.IO)
    }
}
