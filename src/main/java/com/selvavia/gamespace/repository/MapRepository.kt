/*
 * Makes two network calls through one ApiService, built when the object is first used. getMapUrls
 * returns a single Result inside a Flow and turns errors into Result.failure rather than throwing
 * them to the collector. isIpBan fetches the caller's region and the game's banned regions
 * together, then hands a Boolean to the callback on the main thread.
 */
package com.selvavia.gamespace.repository

import com.selvavia.shell.data.MapModule
import com.network.ApiService
import com.network.di.NetWorkModule
import com.belrofen.sdk.common.extensions.ApplicationHolder
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object MapRepository {

    private val mApiService: ApiService = NetWorkModule.provideRetrofit(ApplicationHolder.app)

    suspend fun getMapUrls(
        vaModuleUrl: String
    ): Flow<Result<MapModule>> {
        return flow<Result<MapModule>> {
            // A null response fails at !!, and the catch below turns that into a failure Result.
            emit(Result.success(mApiService.getMapUrls(vaModuleUrl)!!))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }
    }

    fun isIpBan(gameId: String, block: (Boolean) -> Unit) {
        // zip waits for both requests to finish. If either fails, onError reports false, so a
        // network error counts as not banned.
        Single.zip(
            mApiService.getIpRegion(), mApiService.getIpRegionBan(gameId)
        ) { region, banedRegion ->
            val isBaned = banedRegion.regions?.any { region.match(it) } ?: false
            isBaned
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onError(e: Throwable) {
                    block(false)
                }

                override fun onSuccess(t: Boolean) {
                    block(t)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
