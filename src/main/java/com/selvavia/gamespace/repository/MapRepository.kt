package com.selvavia.gamespace.repository

import com.selvavia.shell.data.MapModule
import com.network.ApiService
import com.network.di.NetWorkModule
import com.belrofen.sdk.common.extensions.ApplicationHolder
import h.a.e1.b
import h.a.k0
import h.a.n0
import h.a.s0.d.a
import h.a.u0.c_2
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
        // Errors from the request are caught after flowOn and emitted as Result.failure, so
        // collectors never receive an exception.
        return flow<Result<MapModule>> {
            emit(Result.success(mApiService.getMapUrls(vaModuleUrl)!!))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }
    }

    fun isIpBan(gameId: String, block: (Boolean) -> Unit) {
        // The result is true only when the region matches an entry in the banned list. A null list
        // counts as not banned.
        k0.J1(
            mApiService.getIpRegion(), mApiService.getIpRegionBan(gameId)
        ) { region, banedRegion ->
            val isBaned = banedRegion.regions?.any { region.match(it) } ?: false
            isBaned
        }
            .c1(b.d())
            .H0(a.c())
            .a(object : n0<Boolean> {
                // A failed request reports false, so errors are treated as not banned.
                override fun onError(e: Throwable) {
                    block(false)
                }

                override fun onSuccess(t: Boolean) {
                    block(t)
                }

                override fun onSubscribe(d: c_2) {
                }
            })
    }
}
