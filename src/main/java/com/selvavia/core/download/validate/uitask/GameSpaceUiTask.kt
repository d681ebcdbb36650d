/*
 * Shows an extension plugin dialog before a game can go on, picking the not-installed or the
 * update dialog by the type constant given at construction. Before either dialog appears, it
 * stores the game in DownloadMessageHandler.downloadGameAfterPluginInstalled, which is shared
 * state outside this class. The game's "source" local value, or an empty string, goes to the
 * dialog.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.shell.data.Settings
import com.selvavia.shell.dialog.DialogExtPluginNotInstall
import com.selvavia.shell.dialog.DialogUpdateExtPlugin

class GameSpaceUiTask(private val dialogType: Int,
                      private val oneClickPlugin: Settings.VaLaunchSetting.OneClickPlugin,
                      _validator: DownloadValidator
) : ValidateUiTask(_validator) {

    companion object {
        const val TYPE_NOT_INSTALL_EXT_PLUGIN = 0
        const val TYPE_UPDATE_EXT_PLUGIN = 1
    }

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        val downloadSource = validator.game.localVar["source"] as? String ?: ""
        DownloadMessageHandler.downloadGameAfterPluginInstalled = validator.game
        // Any dialogType other than the two constants shows no dialog, yet the game has already
        // been stored.
        when (dialogType) {
            TYPE_NOT_INSTALL_EXT_PLUGIN -> {
                DialogExtPluginNotInstall.show32(downloadSource, oneClickPlugin, activity.supportFragmentManager)
            }
            TYPE_UPDATE_EXT_PLUGIN -> {
                DialogUpdateExtPlugin.show32(downloadSource, oneClickPlugin, activity.supportFragmentManager)
            }
        }
    }
}
