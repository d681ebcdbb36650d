package com.selvavia.core.game

import com.selvavia.shell.ApiService
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.data.RankPageCollection

import h.a.k0

import javax.inject.Inject

class GameListRepository @Inject constructor(
    val mApiService: ApiService
) {
    /**
     * Every call uses the fixed arguments 1 and 99; callers cannot change them.
     */
    fun getRankInfoList(): k0<List<RankInfo>> {
        return mApiService.getRankInfoList(1, 99)
    }

    fun getRankPageCollection(collectionId: String): k0<RankPageCollection> {
        return mApiService.getRankPageCollections(collectionId)
    }
}
