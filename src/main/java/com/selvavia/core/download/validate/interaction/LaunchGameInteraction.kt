/*
 * Launches a game by one of two paths. Games for which isVaGame is true open the loading screen by
 * id, behind an ad when the network is up and directly when it is not. All other games go through
 * the floating window check first. That check's callback opens the speed screen for games
 * ClashHelper allows, and launches the APK for the rest.
 */
package com.selvavia.core.download.validate.interaction

import androidx.appcompat.app.AppCompatActivity
import com.lg.common.utils.NetworkUtils
import com.selvavia.App
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.ApkController
import com.selvavia.core.extension.id
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.data.Game
import com.selvavia.shell.floatwindow.FloatingWindow

class LaunchGameInteraction : IGameInteraction {
    private fun canSpeed(game: Game): Boolean {
        return ClashHelper.isGameCanSpeed(game)
    }

    private fun launchVaGame(game: Game) {
        IntentUtils.toLoading(App.app, game.id)
    }


    override fun execute(activity: AppCompatActivity, game: Game) {
        if (game.isVaGame()) {
            if (NetworkUtils.isNetworkAvailable(App.app)) {
                TTAd.showVaLaunchGameAd(game) {
                    launchVaGame(game)
                }
            } else {
                launchVaGame(game)
            }
            // This return keeps games on the first path away from the floating window check.
            return
        }
        val floatingWindow = FloatingWindow(game)
        floatingWindow.check {
            if (canSpeed(game)) {
                ClashHelper.startClashActivity(activity, game)
                return@check
            }
            ApkController.launch(game)
        }
    }

}
