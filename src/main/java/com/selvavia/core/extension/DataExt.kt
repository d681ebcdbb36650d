package com.selvavia.core.extension

import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Game
import h.a.b0
import h.a.k0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Blocked ids are checked as each list arrives, and order is kept; a game blocked later stays in
 * lists already emitted.
 */
fun k0<List<Game>>.filterNotBlockedGames() = s0 { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)}  }

fun b0<List<Game>>.filterNotBlockedGames() = y3 { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)} }

fun Flow<List<Game>>.filterNotBlockedGames() = map { list -> list.filter { !GameInfoRepository.isBlockedGame(it.id)} }
