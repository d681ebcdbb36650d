/*
 * Acts as a no-argument function that, on each call, looks up the Hilt SingletonEntryPoint from
 * App.app and returns its apiService().
 */
package com.selvavia.core.game

import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.ApiService
import dagger.hilt.android.EntryPointAccessors

internal object GameInfoRepositoryApiService : () -> ApiService {

    override fun invoke(): ApiService {
        val singletonEntryPoint: SingletonEntryPoint = EntryPointAccessors.fromApplication(App.app, SingletonEntryPoint::class.java)
        return singletonEntryPoint.apiService()
    }

}
