/*
 * Loads pages of reservable games for the list base class and drops blocked games before they
 * reach the list.
 */
package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.common.list.BaseListViewModel
import com.selvavia.core.extension.filterNotBlockedGames
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.gamecenter.GameCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

@dagger.hilt.android.lifecycle.HiltViewModel
class MyAppointedViewModel @javax.inject.Inject constructor(
    private val gameCenterRepository: GameCenterRepository,
) : BaseListViewModel<Game>() {

    /**
     * zip pairs the n-th page with the n-th region setting emission and stops when either flow
     * ends, so a page comes out only after a setting arrives; the setting value is discarded.
     */
    override suspend fun load(pageNo: Int, pageSize: Int): Flow<List<Game>> {
        // Pair each page with the region setting so the blocked-games filter runs against current settings
        return gameCenterRepository.getReservableGameList(pageNo, pageSize)
            .zip(GameInfoRepository.getSusRegionSetting()) { list, _ -> list }
            .filterNotBlockedGames()
    }

}
