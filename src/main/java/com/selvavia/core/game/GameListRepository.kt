/*
 * Thin injected wrapper that passes rank-list and rank-collection requests straight to ApiService.
 */
package com.selvavia.core.game

import com.selvavia.shell.ApiService
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.data.RankPageCollection

import io.reactivex.Single

import javax.inject.Inject

class GameListRepository @Inject constructor(
    val mApiService: ApiService
) {
    fun getRankInfoList(): Single<List<RankInfo>> {
        // Always asks for page 1 with up to 99 entries.
        return mApiService.getRankInfoList(1, 99)
    }

    fun getRankPageCollection(collectionId: String): Single<RankPageCollection> {
        return mApiService.getRankPageCollections(collectionId)
    }
}
