/*
 * Shows a toast from a string resource given at construction, tagged with the game's "source"
 * local value or an empty string.
 */
package com.selvavia.core.download.validate.interaction

import androidx.appcompat.app.AppCompatActivity
import com.lg.common.toast.ToastHelper
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.shell.data.Game

class ToastGameInteraction(private val toastResId: Int) : IGameInteraction {
    override fun execute(activity: AppCompatActivity, game: Game) {
        ToastHelper.toastWithMap(activity.getString(toastResId),
            game.toToastMap((game.localVar["source"] as? String ?: ""))
        )
    }
}
