package com.lg.common.utils

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.lg.common.extensions.ApplicationHolder

/**
 * Screen sizes, dp/px conversion and status-bar style for the app's screens.
 */
object DensityHelper {

    /** The width, in dp, that layouts are designed for. */
    private const val DESIGN_WIDTH_DP = 360f

    /** Horizontal margin of a centred dialog on each side, in dp. */
    private const val DIALOG_MARGIN_DP = 30f

    /** How far a tab strip scrolls to bring its last tab fully into view, in dp. */
    private const val TAB_SCROLL_DP = 100f

    private val metrics get() = ApplicationHolder.app.resources.displayMetrics

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun pxToDp(context: android.content.Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The screen width less the dialog margins. */
    @JvmStatic
    fun getDialogWidth(): Int = getScreenWidth() - 2 * dp2px(DIALOG_MARGIN_DP)

    @JvmStatic
    fun getScrollDistance(): Int = dp2px(TAB_SCROLL_DP)

    /**
     * Scales the activity's density so that the screen is DESIGN_WIDTH_DP wide, the way the
     * layouts are drawn.
     */
    @JvmStatic
    fun adapt(activity: Activity) {
        val appMetrics = ApplicationHolder.app.resources.displayMetrics
        val density = appMetrics.widthPixels / DESIGN_WIDTH_DP
        val scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density)
        activity.resources.displayMetrics.apply {
            this.density = density
            this.scaledDensity = scaledDensity
            this.densityDpi = (160 * density).toInt()
        }
    }

    @JvmStatic
    fun adjustDensity(activity: Activity) = adapt(activity)

    /** Lays the content out under the status bar and the cut-out. */
    @JvmStatic
    fun applyFullScreen(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * @param lightStatusBar dark icons on a light status bar when true, light icons otherwise
     * @param fullScreen the content is drawn under the status bar when true
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, lightStatusBar: Boolean, fullScreen: Boolean) {
        val window = activity.window
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }
}
