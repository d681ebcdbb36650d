/*
 * Fetches speed settings for a game. The API service comes from the application's Hilt entry
 * point, and the getGameSpeeds result is emitted inside the request wrapper, whose flow is
 * returned.
 */
package com.selvavia.shell.clash.repository

import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.flow.request
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.SpeedConfig
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow

class ClashRepository {


    private val api: ApiService = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java).apiService()

    suspend fun getSpeedConfig(gameId: String) : Flow<SpeedConfig> {
        return request {
            emit(api.getGameSpeeds(gameId))
        }.flow
    }
}
