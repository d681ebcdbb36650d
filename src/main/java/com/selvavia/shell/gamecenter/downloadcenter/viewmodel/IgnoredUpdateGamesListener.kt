/*
 * Callback asking to stop ignoring updates for the game with this id.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

interface IgnoredUpdateGamesListener {

    fun cancelIgnore(gameId: String)
}
