/*
 * Fetches one page of reservable games for this device through ApiService and wraps the result in
 * a cold flow. Each collection repeats the network call and emits once.
 */
package com.selvavia.shell.gamecenter

import com.selvavia.App
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GameCenterRepository @Inject constructor(
    private val apiService: ApiService
) {

    suspend fun getReservableGameList(
        pageNo: Int,
        pageSize: Int
    ): Flow<List<Game>> {
        // Device id is read once, when the flow is created
        val deviceId = App.getDeviceID()
        return flow { emit(apiService.getReservableGameList(deviceId, pageNo, pageSize)) }
    }

}
