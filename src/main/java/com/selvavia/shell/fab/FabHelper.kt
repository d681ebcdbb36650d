/*
 * Shows one floating download indicator in the current activity through EasyFloat, found again
 * later by its FLOATING_ICON tag. showFab creates the view only when it is not already shown, then
 * checks once for an in-memory downloading task and keeps the result in a flag. hideFab dismisses
 * the view and clears that flag.
 */
package com.selvavia.shell.fab

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.showAsCircle
import com.lg.common.widget.easyfloat.EasyFloat
import com.lg.common.widget.easyfloat.enums.ShowPattern
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.R

object FabHelper {

    private const val FLOATING_ICON = "floating_icon"

    /**
     * Lives in a singleton, so it is shared by every activity. It is true only when the last check
     * found a downloading task, which makes showFab skip further checks until hideFab resets it.
     */
    private var mIsObservingTheFirstDownloading = false

    private fun getFloatingView(activity: Activity): View? {
        return EasyFloat.getFloatView(activity, FLOATING_ICON)
    }

    private fun isFabDisplaying(activity: Activity): Boolean {
        // EasyFloat can return null here, which counts as not showing.
        return EasyFloat.isShow(activity, FLOATING_ICON) ?: false
    }

    private fun observeTheFirstDownloadingTask(activity: AppCompatActivity, isClickable: Boolean) {
        // It is cleared first so that when no task is in memory the flag stays false and the next
        // showFab checks again.
        mIsObservingTheFirstDownloading = false
        DownloadRepository.getDownloadingTaskFromMemory().firstOrNull() ?: return
        mIsObservingTheFirstDownloading = true
    }

    private fun showFloatIcon(context: Context) {
        // The negative dp offsets place the icon 10dp in from the end edge and 66dp up from the
        // bottom. Dragging and animation are off, and the icon appears only in the current
        // activity.
        EasyFloat.with(context)
            .setLayout(R.layout.layout_downloading_fab)
            .setTag(FLOATING_ICON)
            .setDragEnable(false)
            .setAnimator(null)
            .setGravity(Gravity.END or Gravity.BOTTOM, (-10f).dip2px(), (-66f).dip2px())
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .show()
    }

    private fun updateFab(activity: Activity, state: DownloadFloatState, isClickable: Boolean) {
        val floatingView = getFloatingView(activity)
        val ivIcon =
            floatingView?.findViewById<ImageView>(R.id.iconIv)
        val progressBar =
            floatingView?.findViewById<ProgressBar>(R.id.progressBar)
        ivIcon?.showAsCircle(state.icon)
        // The progress value is truncated, so 42.9 becomes 42.
        progressBar?.progress = state.progress.toInt()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val cardView = floatingView?.findViewById<View>(R.id.cardView)
            cardView?.visibility = View.GONE
        }
        if (isClickable && floatingView != null) {
            floatingView.setOnClickListener {
                IntentUtils.toGameCenter(activity)
            }
        }
    }

    fun hideFab(activity: AppCompatActivity) {
        EasyFloat.dismiss(activity, FLOATING_ICON)
        mIsObservingTheFirstDownloading = false
    }

    fun showFab(activity: AppCompatActivity, isClickable: Boolean) {
        if (!isFabDisplaying(activity)) {
            showFloatIcon(activity)
        }
        if (!mIsObservingTheFirstDownloading) {
            observeTheFirstDownloadingTask(activity, isClickable)
        }
    }

    data class DownloadFloatState(val icon: String, val progress: Float)
}
