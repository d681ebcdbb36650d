/*
 * Shows a full-screen floating dialog that asks for the overlay permission needed by screen
 * rotation. The dialog binding is inflated when the object is built. onCreate fills in the colored
 * message, wires the three buttons and shows the float through EasyFloat under TAG. Every close
 * path goes through windowDestory, which dismisses by that same TAG. Only a granted permission
 * closes the dialog and re-applies the activity's requested orientation.
 */
package com.selvavia.gamespace.window.rotation

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.DialogApplicationOverlayPermissionBinding
import com.lody.virtual.client.e.h_2
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.window.GameWindowLifecycleCallbacks
import com.selvavia.gamespace.window.GameWindowManager
import com.belrofen.sdk.common.utils.ResUtils
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.interfaces.OnPermissionResult
import com.belrofen.sdk.widget.easyfloat.permission.PermissionUtils

/**
 * 申请悬浮窗权限以使用旋转屏幕功能的弹窗
 * */
class RotationPermissionWindow(
    private val activity: Activity,
    private val layoutInflater: LayoutInflater,
) : GameWindowLifecycleCallbacks {

    /**
     * Inflated once at construction, so the view shown in onCreate is the same one every click
     * listener refers to.
     */
    private val dialogBinding = DialogApplicationOverlayPermissionBinding.inflate(layoutInflater)
    /**
     * Registers the float in onCreate and finds it again in windowDestory, so both uses must keep
     * the same value.
     */
    private val TAG = "overlay_permission"
    /**
     * Rebuilt on every read. The game name comes from the app_name string resource and opens the
     * message, and both the name and the permission phrase get their own color span.
     */
    private val rotationPermissionSpan: SpannableStringBuilder
        get() {
            h_2.h().q0(activity.packageName)
            val gameName = h_2.h().r().getString(
                ResUtils.getResourcesId("app_name", "string")
            ).toString()
            val content = "$gameName" +
                    "向你申请授权开启设备的悬浮窗或最上层权限，开启后将用于旋转屏幕；" +
                    "拒绝此权限将无法使用旋转屏幕功能"
            // Both spans are placed with indexOf, so the first match wins. Example: a
            // four-character name spans 0..4, and the phrase starts eleven characters later, so
            // requestIndex is 15 and its span covers 15..24.
            val gameNameIndex = content.indexOf(gameName)
            val requestTag = "悬浮窗或最上层权限"
            val requestIndex = content.indexOf(requestTag)
            val builder = SpannableStringBuilder(content)
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after a colored range takes its
            // color, but text inserted right before it does not.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#F54F49")),
                gameNameIndex,
                gameNameIndex + gameName.length,
                android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#43ABF0")),
                requestIndex,
                requestIndex + requestTag.length,
                android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return builder
        }

    override fun onCreate() {
        dialogBinding.textContent.text = rotationPermissionSpan
        // Closes without logging a click, unlike the other two buttons.
        dialogBinding.btnDialogDismiss.setOnClickListener {
            windowDestory()
        }
        // Logs the refusal only when game info is available, then closes the window either way.
        dialogBinding.btnClose.setOnClickListener {
            val gameInfo = GameApplicationHolder.gameInfo
            if (gameInfo != null) {
                LogUtils.logFloatingWindowPermissionClick(
                    button = "不开权限",
                    gameId = gameInfo.id,
                    gameName = gameInfo.displayName,
                    isMirror = MirrorMapUtils.isMirrored2()
                )
            }
            windowDestory()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            val gameInfo = GameApplicationHolder.gameInfo
            if (gameInfo != null) {
                LogUtils.logFloatingWindowPermissionClick(
                    button = "开启悬权限",
                    gameId = gameInfo.id,
                    gameName = gameInfo.displayName,
                    isMirror = MirrorMapUtils.isMirrored2()
                )
            }
            // The callback acts only on a grant. On refusal nothing happens and the dialog stays
            // open, so the user can try again or close it.
            PermissionUtils.requestPermission(
                activity,
                object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        if (isOpen) {
                            windowDestory()
                            // Closes first, then passes the activity's current requested
                            // orientation to the rotation handler.
                            GameWindowManager.rotation.rotate(activity.requestedOrientation)
                        }
                    }
                }
            )
        }
        // Fills the screen in both directions and cannot be dragged. The buttons are wired above,
        // before the float is shown.
        EasyFloat.with(this.activity)
            .setMatchParent(true, true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(TAG)
            .setDragEnable(false)
            .setGravity(0)
            .setLayout(dialogBinding.root)
            .show()
    }

    override fun onHide() {
    }

    override fun onDestroy() {
    }

    override fun onShow() {
    }

    /**
     * Shared close point for all three buttons and the grant callback. It removes the float
     * registered under TAG.
     */
    internal fun windowDestory() {
        EasyFloat.dismissAppFloat(TAG, true)
    }

}
