/*
 * Rotates the game screen to the opposite orientation by attaching an invisible full-screen
 * overlay view whose window requests that orientation, and undoes it by removing the view.
 * rotate() toggles between these two states, keeps the orientation it was called with in
 * lastScreenOrient, and logs each change unless it is a restore. As a lifecycle observer, the
 * instance removes the overlay on ON_STOP and adds it back on ON_START. The isRotate and
 * needRestoreOrient flags must stay in step with whether the view is attached. Below Android O,
 * rotate and removeOrient do nothing.
 */
package com.selvavia.gamespace.window.rotation

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.gallavex.log.utlis.LogUtils
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.belrofen.sdk.common.extensions.ApplicationHolder

class Rotation : LifecycleEventObserver {

    companion object {
        @JvmStatic
        fun canRotate() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        @JvmStatic
        fun isFixedOrientationLandscape(orientation: Int): Boolean {
            // Only the four fixed landscape constants count; SCREEN_ORIENTATION_SENSOR,
            // UNSPECIFIED or -1 return false here and from the portrait check as well.
            return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }

        @JvmStatic
        fun isFixedOrientationPortrait(orientation: Int): Boolean {
            return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
    }


    /**
     * Stays true across a stop, so that the ON_START handler knows the rotation should be put
     * back.
     */
    private var isRotate = false
    /**
     * Set when removeOrient has taken the view down, and cleared once ON_START has added it again.
     */
    private var needRestoreOrient = false
    private val mWindowManager = ApplicationHolder.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * The overlay takes no touches or focus, so input still reaches the game beneath it.
     */
    private val iFlags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED

    private val lp: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            iFlags,
            PixelFormat.TRANSLUCENT
        )
    }

    // 通过把一个view加到windowManager, 然后改变这个view的窗口属性的screenOrientation, 进而间接达到旋转手机屏幕的效果
    private val mView by lazy {
        View(ApplicationHolder.app)
    }

    private var lastScreenOrient = -1  // 记录上一次的屏幕方向

    private fun getLogOrientString(screenOrient: Int): String {
        // Anything that is not a fixed landscape value, -1 included, is logged as portrait.
        return if (isFixedOrientationLandscape(screenOrient)) "横屏" else "竖屏"
    }

    /**
     * 判定 mView 是否添加到 mWindowManager 上, 通过 try$catch 不好
     * */
    private fun isViewAddedToWindowManager(): Boolean {
        return try {
            // updateViewLayout throws when the view is not attached, so a call that returns means
            // the overlay is present; as a side effect it reapplies lp.
            mWindowManager.updateViewLayout(mView, lp)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun removeView() {
        try {
            // Removing a view that is not attached throws, and the exception is caught, so removal
            // can be requested in any state.
            mWindowManager.removeView(mView)
        } catch (e: Exception) {

        }
    }

    private fun logGameCenterRoation(screen: String) {
        // Without game info, nothing is logged.
        val gameInfo = GameApplicationHolder.gameInfo ?: return
        LogUtils.logGameCenterRotateScreen(
            StaticsUtil.getGsVersionName(),
            gameInfo.id,
            gameInfo.displayName,
            gameInfo.getNameSuffix(),
            gameInfo.getNameTag(),
            screen,
            MirrorMapUtils.isMirrored2()
        )
    }

    private fun doRotate(screenOrient: Int) {
        // 旋转到与当前方向相反的方向
        lp.screenOrientation = if (isFixedOrientationPortrait(screenOrient)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // addView throws if the view is already attached; rotate checks this first, and ON_START
        // only adds the view after removeOrient has taken it down.
        mWindowManager.addView(mView, lp)
        isRotate = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // lastScreenOrient holds the orientation from before the rotation, so passing it
                // to doRotate again produces the same target orientation.
                if (lastScreenOrient != -1 && isRotate && needRestoreOrient) {
                    doRotate(lastScreenOrient)
                    needRestoreOrient = false
                }
            }

            Lifecycle.Event.ON_STOP -> {
                if (isRotate) {
                    removeOrient()
                }
            }

            else -> {}
        }
    }

    /**
     * isRotate is left true here so that the next ON_START restores the rotation; only rotate()
     * clears it, when the user cancels.
     */
    fun removeOrient() {
        if (canRotate()) {
            removeView()
            needRestoreOrient = true
        }
    }


    /**
     * 旋转屏幕
     * @param screenOrient: 旋转之前的屏幕方向
     * @param restoreRotation: 是否是恢复旋转，为 true 时不上报游戏中心，默认 false
     * */
    fun rotate(screenOrient: Int, restoreRotation: Boolean = false) {
        // Stored before the attach check, so a later restore uses the latest argument; the -1
        // fallback below runs only when the caller itself passes -1.
        lastScreenOrient = screenOrient
        if (canRotate()) {
            // An attached overlay means the screen is already rotated, so this call cancels the
            // rotation instead.
            if (isViewAddedToWindowManager()) {
                // 已经在旋转, 那么就是要取消旋转了
                removeView()
                isRotate = false
                if (!restoreRotation) {
                    // Logs the orientation that the caller passed in as the one before this call.
                    logGameCenterRoation(getLogOrientString(screenOrient))
                }
            } else {
                // 如果没有旋转，那么就是要旋转了
                if (lastScreenOrient == -1) {
                    // A landscape configuration gives SCREEN_ORIENTATION_LANDSCAPE here, which
                    // doRotate then flips to portrait.
                    lastScreenOrient = if (GameApplicationHolder.app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                doRotate(lastScreenOrient)
                if (!restoreRotation) {
                    // Logs the orientation that doRotate just requested, not the argument.
                    logGameCenterRoation(getLogOrientString(lp.screenOrientation))
                }
            }
        }
    }


}
