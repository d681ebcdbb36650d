/*
 * Common contract for one action performed on a game within an activity.
 */
package com.selvavia.core.download.validate.interaction

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.shell.data.Game

interface IGameInteraction {
    fun execute(activity: AppCompatActivity, game: Game)
}
