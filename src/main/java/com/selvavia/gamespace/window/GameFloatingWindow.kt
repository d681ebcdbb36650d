/*
 * Shows a draggable floating icon over a game activity, driven by the proxy's lifecycle through
 * onStateChanged. ON_CREATE wires the view, registers it with EasyFloat under a per-proxy tag and
 * starts observing LiveData; ON_RESUME and ON_PAUSE toggle its visibility, and ON_DESTROY
 * dismisses it. The vertical offset is stored per package in PreferenceStore: it is read when the
 * window is created and written after each drag. The observed hasProtect value selects both the
 * shield badge and the circle background.
 */
package com.selvavia.gamespace.window

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutGameFloatingBinding
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.setDebouncedClickListener
import com.selvavia.gamespace.GameConstants
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.utils.GameSpaceResUtil.getResourcesId
import com.belrofen.sdk.utils.PreferenceStore
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager

class GameFloatingWindow(
    private val gameActivityProxy: GameActivityProxy,
    private val layoutInflater: LayoutInflater
) : LifecycleEventObserver {

    /**
     * Local copy of the latest hasProtect LiveData value; it stays false until the first update
     * arrives.
     */
    private var hasProtect = false


    /**
     * Inflated with no parent on first access; its root is handed to EasyFloat in initWindow.
     */
    private val gameFloatingBinding: LayoutGameFloatingBinding by lazy {
        LayoutGameFloatingBinding.inflate(layoutInflater, null, false)
    }
    /**
     * Built from the proxy's uniqueId so each activity owns its own float; every FloatManager and
     * EasyFloat call here uses this tag.
     */
    private val floatingViewTag: String = gameActivityProxy.uniqueId + "_floating"

    private fun hideWindow() {
        visibility(false)
    }

    private fun initData() {
        GameWindowManager.let {

            // Observers are bound to gameActivityProxy as LifecycleOwner; a null value counts as
            // false.
            it.hasProtect.observe(gameActivityProxy) { hasProtect ->
                this.hasProtect = hasProtect == true
                updateShanwanIcon()
                updateViewGameFloatingBackground()
            }

            gameActivityProxy.gameFloatingWindowShowStatus.observe(gameActivityProxy) {
                visibility(it)
            }

            // Only a false value acts, closing any shown LeadingWindow; true is ignored here.
            it.leadingWindowShowStatus.observe(gameActivityProxy) {
                if (!it) {
                    LeadingWindow.dismissIfShow(gameActivityProxy.activity)
                }
            }
        }
    }

    private fun initView() {
        //初始化操作
        gameFloatingBinding.root.setDebouncedClickListener {
            // Before the menu opens, the leading hint is marked not shown and closed.
            GameWindowManager.leadingWindowShowStatus(false)
            LeadingWindow.dismissIfShow(gameActivityProxy.activity)
            LogUtils.logVAFloatingWindow()
            gameActivityProxy.showMenu()
        }
        gameFloatingBinding.iconIv.setImageResource(
            getResourcesId("icon_game_floating")
        )
    }

    private fun initWindow() {
        // The offset is read once and used by both the leading window check and the float's
        // gravity, so both sit at the same y.
        val lastYOffset = restoreFloatingYoffset()

        LeadingWindow.checkLeadingWindow(gameActivityProxy.activity, lastYOffset)

        // The float starts INVISIBLE and is shown later by showWindow or the status observer; it
        // is placed at x 0, y lastYOffset from the top-start corner.
        EasyFloat.with(gameActivityProxy.activity)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(floatingViewTag)
            .setDragEnable(true)
            .setAnimator(null)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.START or Gravity.TOP, 0, lastYOffset)
            .setLayout(gameFloatingBinding.root)
            .registerCallback {
                // The background is applied once creation finishes, because hasProtect may already
                // be known by then.
                createResult { _, _, _ ->
                    updateViewGameFloatingBackground()
                }
                dragEnd {
                    saveFloatingYoffset()
                }
                dismiss {
                }
            }
            .setInitVisibility(View.INVISIBLE)
            .show()
    }

    private fun restoreFloatingYoffset(): Int {
        // The key joins the prefix and the package name; for example, com.example.game gives
        // last_floating_y_prefixcom.example.game. The default is DEFAULT_THRESHOLD_DP converted to
        // pixels.
        return PreferenceStore.newDefault().getIntOr(
            "last_floating_y_prefix" + gameActivityProxy.packageName,
            GameConstants.DEFAULT_THRESHOLD_DP.dip2px()
        )
    }

    private fun saveFloatingYoffset() {
        // Stores 0 when no float or params exist for the tag.
        PreferenceStore.newDefault().putInt2(
            "last_floating_y_prefix" + gameActivityProxy.packageName,
            FloatManager.getAppFloatManager(floatingViewTag)?.params?.y ?: 0
        )
    }


    private fun showWindow() {
        GameWindowManager.let {
            // The view is refreshed first, and the icon becomes visible only when the global
            // status is SHOW_FLOATING, so resuming alone does not show it.
            it.refreshView(floatingViewTag)
            if (it.gameWindowShowStatus == GameWindowStatus.SHOW_FLOATING) {
                visibility(true)
            }
        }
    }

    private fun updateShanwanIcon() {
        if (hasProtect) {
            gameFloatingBinding.iconShield.visibility = View.VISIBLE
        } else {
            gameFloatingBinding.iconShield.visibility = View.GONE
        }
    }

    private fun updateViewGameFloatingBackground() {
        if (hasProtect) {
            gameFloatingBinding.viewGameFloating.setBackgroundResource(getResourcesId("bg_circle_white_with_border"))
        } else {
            gameFloatingBinding.viewGameFloating.setBackgroundResource(getResourcesId("bg_circle_white_floating"))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // initView runs before initWindow so the click listener and icon are set before
            // EasyFloat takes the root. initData runs last, so its observers act on a float that
            // is already registered.
            Lifecycle.Event.ON_CREATE -> {
                initView()
                initWindow()
                initData()
            }

            Lifecycle.Event.ON_RESUME -> {
                showWindow()
            }

            Lifecycle.Event.ON_PAUSE -> {
                hideWindow()
            }

            Lifecycle.Event.ON_DESTROY -> {
                EasyFloat.dismissAppFloat(floatingViewTag, true)
            }

            else -> {
            }
        }
    }

    /**
     * Public toggle that acts on whatever float is registered under floatingViewTag.
     */
    fun visibility(visible: Boolean) = FloatManager.visible(visible, floatingViewTag)

    private fun releaseData() {}
}
