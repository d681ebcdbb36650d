/*
 * Shows and hides a full-screen loading overlay as an app-wide floating window keyed by the
 * class-name tag, so hideLoadingWindow closes whatever showLoadingWindow opened.
 */
package com.selvavia.gamespace.window

import android.app.Activity
import android.view.LayoutInflater
import com.garbezo.share.databinding.DialogLoadingGamespaceBinding
import com.belrofen.sdk.VirtualSdkApp
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern

class LoadingWindow {
    companion object {
        private val TAG = LoadingWindow::class.java.simpleName
        fun hideLoadingWindow() {
            EasyFloat.dismissAppFloat(TAG, true)
        }

        /**
         * 悬浮窗显示加载中
         */
        fun showLoadingWindow(activity: Activity, loadingText: String = "") {
            // Returns early when an overlay with this tag is already up, so repeated calls keep a
            // single window and the new text is ignored.
            if (EasyFloat.appFloatIsShow(TAG)) return
            val loadingView = DialogLoadingGamespaceBinding.inflate(
                LayoutInflater.from(VirtualSdkApp.application),
                null,
                false
            )
            // An empty string keeps the text defined in the layout.
            if (loadingText.isNotEmpty()) {
                loadingView.loadingText.text = loadingText
            }
            EasyFloat.with(activity)
                .setMatchParent(true, true)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setTag(TAG)
                .setDragEnable(false)
                .setAnimator(null) // 关闭内部动画
                .setSidePattern(SidePattern.BOTTOM)
                .setGravity(0)

                .setLayout(loadingView.root)
                .show()
        }
    }
}
