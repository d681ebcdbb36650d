/*
 * Shows a full-screen floating dialog that offers to restart the current game, with a checkbox to
 * stop showing it again. onCreate inflates the layout, wires its buttons and shows it through
 * EasyFloat under TAG, which windowDestory later uses to dismiss it. Close logs the choice and
 * dismisses; confirm shows a loading window, logs, waits, then sends a restart broadcast for the
 * proxy's package. Both buttons save a checked box to the "default" preferences before acting.
 */
package com.selvavia.gamespace.window

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.DialogRestartGameBinding
import com.lg.common.extensions.setDebouncedClickListener
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.belrofen.sdk.common.extensions.ApplicationHolder
import com.belrofen.sdk.utils.VirtualAppUtils
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestartGameWindow(
    private val gameActivityProxy: GameActivityProxy,
    private val layoutInflater: LayoutInflater,
) : GameWindowLifecycleCallbacks {

    /**
     * Used both when showing and when dismissing the float, so the two must match.
     */
    private val TAG = "restart_game"

    /**
     * Logs nothing when gameInfo is null.
     */
    private fun logRestartGameCallback(name: String, isClickOption: Boolean, sync: Boolean) {
        GameApplicationHolder.gameInfo?.let {
            LogUtils.logGameRestartCallback(
                StaticsUtil.getGsVersionName(),
                it.id, it.displayName, it.getNameSuffix(), it.getNameTag(),
                name, isClickOption, sync, MirrorMapUtils.isMirrored2()
            )
        }
    }

    private fun windowDestory() {
        EasyFloat.dismissAppFloat(TAG, true)
    }

    /**
     * Records a restart event with the same game fields; does nothing without gameInfo.
     */
    fun logRestartGame(sync: Boolean = false) {
        GameApplicationHolder.gameInfo?.let {
            LogUtils.logGameRestart(
                StaticsUtil.getGsVersionName(), it.id,
                it.displayName, it.getNameSuffix(), it.getNameTag(),
                sync, MirrorMapUtils.isMirrored2()
            )
        }
    }

    override fun onCreate() {
        val binding = DialogRestartGameBinding.inflate(layoutInflater)
        // Tapping the backdrop dismisses without logging or saving the checkbox.
        binding.restartGameDialog.setDebouncedClickListener {
            windowDestory()
        }
        // 拦截对话框内容区域的点击，避免触发外层关闭
        binding.notClickable.setOnClickListener {  }
        // Makes the whole row toggle the checkbox, not just the box itself.
        binding.restartGameCheck.setDebouncedClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
        binding.btnClose.setOnClickListener {
            logRestartGameCallback("关闭", binding.checkbox.isChecked, false)
            if (binding.checkbox.isChecked) {
                // commit writes synchronously, so the flag is stored before the window is
                // dismissed.
                ApplicationHolder.app.getSharedPreferences("default", 0).edit()
                    .putBoolean("not_show_restart_game_dialog", true).commit()
            }
            windowDestory()
        }
        binding.btnConfirm.setOnClickListener {
            gameActivityProxy.lifecycleScope.launch {
                LoadingWindow.showLoadingWindow(gameActivityProxy.activity, "正在重启")
                // The delay runs alongside the logging, so the loading window stays up for about
                // the longer of one second and the logging time.
                val deferred = async { delay(1000) }
                withContext(Dispatchers.IO) {
                    logRestartGameCallback("重启游戏", binding.checkbox.isChecked, true)
                }
                deferred.await()
                LoadingWindow.hideLoadingWindow()
                if (binding.checkbox.isChecked) {
                    ApplicationHolder.app.getSharedPreferences("default", 0).edit()
                        .putBoolean("not_show_restart_game_dialog", true).commit()
                }
                // The dialog is not dismissed here; only the broadcast is sent.
                restartGame()
            }
        }
        // Full-screen, non-draggable and shown in ALL_TIME mode, so the backdrop covers the game
        // and catches outside taps.
        EasyFloat.with(gameActivityProxy.activity)
            .setMatchParent(widthMatch = true, heightMatch = true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(TAG)
            .setDragEnable(false)
            .setGravity(0)
            .setLayout(binding.root)
            .show()
    }

    fun restartGame() {
        VirtualAppUtils.sendRestartBroadcast(gameActivityProxy.packageName)
    }

    /**
     * Nothing is released here; the float is removed only through windowDestory.
     */
    override fun onDestroy() {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }
}
