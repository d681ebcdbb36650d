/*
 * Adds one list step to RxJava Single and Observable and to coroutine Flow streams of games,
 * keeping only games that GameInfoRepository does not report as blocked.
 */
package com.selvavia.core.extension

import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The check runs as each list arrives, not when the stream is built.
 */
fun Single<List<Game>>.filterNotBlockedGames() = map { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)}  }

fun Observable<List<Game>>.filterNotBlockedGames() = map { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)} }

fun Flow<List<Game>>.filterNotBlockedGames() = map { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)} }
