package com.selvavia.core.game

import h.a.b0
import h.a.k0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

/**
 * The second value is discarded; only the source value is passed on.
 */
fun <T> k0<T>.requireGameAppointedIdList(): k0<T> {
    return this.M1(GameInfoRepository.getAppointedGameIdList(emptyList())) { source, _ ->
        source
    }
}

fun <T> k0<T>.requireRegionSetting(): k0<T> {
    return this.M1(GameInfoRepository.regionSetting) { source, _ ->
        source
    }
}

fun <T> b0<T>.requireGameAppointedIdList(): b0<T> {
    return this.c8(GameInfoRepository.getAppointedGameIdList(emptyList()).v1()) { source, _ ->
        source
    }
}

fun <T> b0<T>.requireRegionSetting(): b0<T> {
    return this.c8(GameInfoRepository.regionSetting.v1()) { source, _ ->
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
