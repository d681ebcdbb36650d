/*
 * Callback asking to ignore updates for the game with the given id.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

interface UpdateListener {
    fun ignoreUpdate(gameId: String)
}
