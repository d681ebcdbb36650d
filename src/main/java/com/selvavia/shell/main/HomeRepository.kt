/*
 * Fetches the pop game list from the API, sending the device ID taken from App.
 */
package com.selvavia.shell.main

import com.selvavia.App
import com.selvavia.shell.ApiService
import com.selvavia.shell.data.Game
import io.reactivex.Single
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val apiService: ApiService
) {

    fun getPopGameList(): Single<ArrayList<Game>> = apiService.getPopGameList(App.getDeviceID())
}
