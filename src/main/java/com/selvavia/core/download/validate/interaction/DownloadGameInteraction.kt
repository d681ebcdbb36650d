/*
 * Checks that a game has an install package, a package name and a working network before it starts
 * a download. It shows a toast and stops at the first check that fails. The restart flag, set at
 * construction, chooses between restarting the existing task by game id and starting a fresh
 * download. The update ad follows only a fresh download that returns true while one-click install
 * is off.
 */
package com.selvavia.core.download.validate.interaction

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.NetworkUtils
import com.selvavia.App
import com.selvavia.core.common.utils.toToastMap
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getPackageName
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.data.Game

class DownloadGameInteraction(private val isRestartDownload: Boolean, private val isOneClickInstall: Boolean) : IGameInteraction {
    override fun execute(activity: AppCompatActivity, game: Game) {
        val apk = game.apk
        if (apk == null) {
            // The toast map carries the game's "source" local value, or an empty string when that
            // value is missing or is not a String.
            ToastHelper.toastWithMap("安装包为空，无法下载",
                game.toToastMap(game.localVar["source"] as? String ?: ""))
            return
        }
        if (TextUtils.isEmpty(game.getPackageName())) {
            ToastHelper.toastWithMap("包名为空，无法下载",
                game.toToastMap(game.localVar["source"] as? String ?: ""))
            return
        }
        if (!NetworkUtils.isNetworkAvailable(App.app)) {
            ToastHelper.toast("网络异常，请检查手机网络状态")
            return
        }
        if (isRestartDownload) {
            DownloadHelper.restartDownload(game.id, false)
        } else {
            val result = DownloadHelper.download(game)
            if (result && !isOneClickInstall) {
                TTAd.showDownloadUpdateGameAd(game)
            }
        }
    }
}
