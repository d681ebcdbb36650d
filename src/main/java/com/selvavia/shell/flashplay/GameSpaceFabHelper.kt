/*
 * Shows or removes a floating EasyFloat button on an activity, driven by one process-wide LiveData
 * that holds GameSpaceData. showFloating can post from any thread. Only activities that called
 * init observe it: non-null data shows the button and null dismisses it. Clicking the button logs
 * the click, starts the package through VirtualAppUtils or shows a toast if the package is
 * missing, and then posts null, so the observer removes the button.
 */
package com.selvavia.shell.flashplay

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lg.common.toast.ToastHelper
import com.lg.common.widget.easyfloat.EasyFloat
import com.lg.common.widget.easyfloat.enums.ShowPattern
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.dpI
import com.selvavia.shell.databinding.LayoutGameSpaceFabBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.sdk.utils.VirtualAppUtils

object GameSpaceFabHelper {

    /**
     * show and dismiss use the same tag, so they address the same window, and the isShow check
     * stops a second one from being added.
     */
    private const val FLOATING_GAME_SPACE = "floating_game_space"

    /**
     * null means hidden. LiveData keeps the last value, so an activity that calls init later still
     * receives the current state.
     */
    private val showFloating = MutableLiveData<GameSpaceData?>()

    data class GameSpaceData(
        val packageName: String,
        val gameId: String,
        val gameName: String,
        val nameSuffix: String,
        val nameTag: String,
        val runType: String
    )

    fun init(activity: AppCompatActivity) {
        // The observer is bound to the activity's lifecycle and is dropped when the activity is
        // destroyed.
        showFloating.observe(activity, Observer {
            if (it != null) {
                show(activity, it)
            } else {
                dismiss(activity)
            }
        })
    }

    private fun createView(activity: Activity, data: GameSpaceData): View {
        val binding = LayoutGameSpaceFabBinding
            .inflate(LayoutInflater.from(activity), null, false)
        binding.root.setOnClickListener {
            LogUtils.logClickVaFloatingWindowBackGame(
                data.gameId, data.gameName, data.nameSuffix, data.nameTag, data.runType
            )
            // The game is launched only if the package exists; otherwise a toast is shown.
            if (VirtualAppUtils.isAppExists(data.packageName, 0)) {
                VirtualAppUtils.startApp(data.packageName)
            } else {
                ToastHelper.toast("请重新启动游戏")
            }
            // Both branches clear the state, and the observer then dismisses the window.
            showFloating(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return binding.root
    }

    fun showFloating(data: GameSpaceData?) {
        showFloating.postValue(data)
    }

    private fun show(activity: Activity, data: GameSpaceData) {
        // isShow returns a nullable Boolean, and != true treats null as not shown, so the window
        // is created.
        if (EasyFloat.isShow(activity, FLOATING_GAME_SPACE) != true) {
            with(
                EasyFloat.with(activity)
                    .setLayout(createView(activity, data))
                    .setTag(FLOATING_GAME_SPACE)
                    .setDragEnable(false)
                    .setAnimator(null)
            ) {
                // The button is pinned to the top-start corner, 92 dp down, with dragging and
                // animation turned off.
                setGravity(Gravity.START or Gravity.TOP, 0, 92.dpI)
                // CURRENT_ACTIVITY limits the window to this activity rather than showing it
                // across the app.
                setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                show()
            }
        }
    }

    private fun dismiss(activity: Activity) {
        EasyFloat.dismiss(activity, FLOATING_GAME_SPACE)
    }


}
