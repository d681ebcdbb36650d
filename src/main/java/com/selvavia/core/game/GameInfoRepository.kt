package com.selvavia.core.game

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

/**
 * The second value is discarded; only the source value is passed on.
 */
fun <T> Single<T>.requireGameAppointedIdList(): Single<T> {
    return this.zipWith(GameInfoRepository.getAppointedGameIdList(emptyList())) { source, _ ->
        source
    }
}

fun <T> Single<T>.requireRegionSetting(): Single<T> {
    return this.zipWith(GameInfoRepository.regionSetting) { source, _ ->
        source
    }
}

fun <T> Observable<T>.requireGameAppointedIdList(): Observable<T> {
    return this.zipWith(GameInfoRepository.getAppointedGameIdList(emptyList()).toObservable()) { source, _ ->
        source
    }
}

fun <T> Observable<T>.requireRegionSetting(): Observable<T> {
    return this.zipWith(GameInfoRepository.regionSetting.toObservable()) { source, _ ->
        source
    }
}

/**
 * zip ends when either flow ends, so at most as many items come out as the region-setting flow
 * emits.
 */
suspend fun <T> Flow<T>.requireRegionSetting(): Flow<T> {
    return this.zip(GameInfoRepository.getSusRegionSetting()) { t, _ ->
        t
    }
}
