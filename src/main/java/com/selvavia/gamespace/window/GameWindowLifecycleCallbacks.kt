/*
 * Declares the four callbacks of a game window: create, destroy, show and hide.
 */
package com.selvavia.gamespace.window

interface GameWindowLifecycleCallbacks {
    fun onCreate()

    fun onDestroy()

    fun onShow()

    fun onHide()
}
