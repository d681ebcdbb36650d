/*
 * Shows a full-screen protection-options dialog and a separate full-screen tips overlay on top of
 * a game activity, both as EasyFloat floats that are looked up by tags built from the proxy's
 * uniqueId. The class observes a lifecycle: ON_CREATE binds the list and buttons, creates both
 * floats invisible and then subscribes to GameWindowManager.shanwanProtectShowStatus. ON_RESUME
 * and ON_PAUSE only toggle visibility, and ON_DESTROY dismisses both floats. The tips link and the
 * tips confirm button swap between the two overlays, so normally only one is visible. Both closing
 * buttons save each option's checked state, log the choice, set the show status to false and
 * dismiss the floats.
 */
package com.selvavia.gamespace.window

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.DialogShanwanProtectBinding
import com.garbezo.share.databinding.DialogShanwanProtectTipsBinding
import com.lody.virtual.client.e.h_2
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.shell.core.ui.adapter.ShanWanProtectAdapter
import com.selvavia.gamespace.utils.StaticsUtil
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager

class ShanwanProtectWindow(private val gameActivityProxy: GameActivityProxy, private val layoutInflater: LayoutInflater) : LifecycleEventObserver {
    /**
     * Inflated lazily on first use, which is initView during ON_CREATE, so the same root view is
     * later handed to EasyFloat in initWindow.
     */
    private val binding by lazy {
        DialogShanwanProtectBinding.inflate(layoutInflater)
    }

    private val tipsBinding by lazy {
        DialogShanwanProtectTipsBinding.inflate(layoutInflater)
    }

    private val shanWanProtectAdapter by lazy {
        ShanWanProtectAdapter()
    }

    /**
     * Every show, hide and dismiss call finds its float by these tags, so floats belonging to
     * different proxies stay separate.
     */
    private val floatingViewTag =  gameActivityProxy.uniqueId + "_shanwan_protect"
    private val tipsViewTag =  gameActivityProxy.uniqueId + "_shanwan_protect_tips"


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // initData runs last so that both floats already exist under their tags when the
            // status observer first calls visibility.
            Lifecycle.Event.ON_CREATE -> {
                initView()
                initWindow()
                initTipsWindow()
                initData()
            }

            Lifecycle.Event.ON_RESUME -> showWindow()

            Lifecycle.Event.ON_PAUSE -> hideWindow()

            Lifecycle.Event.ON_DESTROY -> releaseWindow()
            else -> return
        }
    }

    private fun initData() {
        // Bound to gameActivityProxy as LifecycleOwner; true shows only the main dialog, while
        // false or null hides both overlays.
        GameWindowManager.shanwanProtectShowStatus.observe(gameActivityProxy) { show ->
            if (show == true) {
                visibility(show)
            } else {
                visibility(false)
                tipsVisibility(false)
            }
        }
    }

    private fun showWindow() {
        // On resume the main dialog is shown only if the status is still true, and the tips are
        // hidden, so resuming always returns to the main dialog rather than the tips.
        GameWindowManager.refreshView(floatingViewTag)
        if (GameWindowManager.shanwanProtectShowStatus.value == true) {
            visibility(true)
            tipsVisibility(false)
        }
    }

    /**
     * Pausing hides both overlays; the floats stay registered until releaseWindow dismisses them.
     */
    private fun hideWindow() {
        visibility(false)
        tipsVisibility(false)
    }

    private fun releaseWindow() {
        EasyFloat.dismissAppFloat(floatingViewTag, true)
        EasyFloat.dismissAppFloat(tipsViewTag, true)
    }

    /**
     * Full screen, not draggable, no animator and initially INVISIBLE, so it appears only once
     * visibility(true) is called.
     */
    private fun initWindow() {
        EasyFloat.with(gameActivityProxy.activity)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setMatchParent(true, true)
            .setTag(floatingViewTag)
            .setDragEnable(false)
            .setAnimator(null)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity( Gravity.CENTER)
            .setLayout(binding.root)
            .setInitVisibility(View.INVISIBLE)
            .show()
    }

    private fun initTipsWindow() {
        // Confirming the tips returns to the main dialog.
        tipsBinding.btnConfirm.setOnClickListener {
            visibility(true)
            tipsVisibility(false)
        }
        EasyFloat.with(gameActivityProxy.activity)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setMatchParent(true, true)
            .setTag(tipsViewTag)
            .setDragEnable(false)
            .setAnimator(null)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity( Gravity.CENTER)
            .setLayout(tipsBinding.root)
            .setInitVisibility(View.INVISIBLE)
            .show()
    }

    private fun initView() {
        binding.rvPermission.run {
            layoutManager = LinearLayoutManager(gameActivityProxy.activity)
            adapter = shanWanProtectAdapter
        }
        // Logs the click with this label, then swaps the main dialog for the tips overlay.
        binding.tvTips.setOnClickListener {
            LogUtils.logObfuscationGuidePopClick("功能说明",null, null, StaticsUtil.getGsVersionName())
            visibility(false)
            tipsVisibility(true)
        }
        // Passes each adapter entry's protectName and isChecked to T0, reloads the status, then
        // reads "locationProtect" and "infoProtect" back through m0 so the log records the stored
        // values.
        binding.btnConfirm.setOnClickListener {
           shanWanProtectAdapter.protects.forEach {
               h_2.h().T0(it.protectName, it.isChecked)
           }
            GameWindowManager.loadShanwanStatusFromVacoreProcess()
            val locationProtectValue = h_2.h().m0("locationProtect")
            val infoProtectValue = h_2.h().m0("infoProtect")

            LogUtils.logObfuscationGuidePopClick("确定",locationProtectValue, infoProtectValue,StaticsUtil.getGsVersionName())
            // Setting the status to false makes the observer hide both overlays before
            // releaseWindow dismisses them.
            GameWindowManager.showShanwanProtectDialog(false)
            releaseWindow()
        }
        // Same sequence as the confirm button, with an added R0(true) call before closing.
        binding.tvNeverPrompt.setOnClickListener {
            shanWanProtectAdapter.protects.forEach {
                h_2.h().T0(it.protectName, it.isChecked)
            }
            GameWindowManager.loadShanwanStatusFromVacoreProcess()
            val locationProtectValue = h_2.h().m0("locationProtect")
            val infoProtectValue = h_2.h().m0("infoProtect")

            LogUtils.logObfuscationGuidePopClick("下次不再提醒", locationProtectValue, infoProtectValue,StaticsUtil.getGsVersionName())
            h_2.h().R0(true)
            GameWindowManager.showShanwanProtectDialog(false)
            releaseWindow()
        }
    }

    /**
     * Shows or hides the main float by its tag without recreating it.
     */
    private fun visibility(show: Boolean) {
        FloatManager.visible(show, floatingViewTag)
    }

    private fun tipsVisibility(show: Boolean) {
        FloatManager.visible(show, tipsViewTag)
    }
}
