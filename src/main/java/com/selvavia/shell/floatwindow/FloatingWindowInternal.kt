/*
 * Shows a URL in a square web window centred over the current top activity, with a dimmed layer
 * behind it that closes both windows when tapped. show() builds both XToast windows, hands the
 * embedded BridgeWebView to FloatingWebViewUseCase and collects that use case's cancelFloatingWeb
 * flow. cancelWebFloating() is the one teardown path, shared by the tap handler and the flow.
 */
package com.selvavia.shell.floatwindow

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lg.common.utils.DensityHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.global.TopCommonActivity
import com.selvavia.core.xtoast.XToast
import com.selvavia.shell.R
import com.selvavia.shell.main.CommonActivity

class FloatingWindowInternal(val url: String) {
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    var floatingWindowWeb: XToast<XToast<*>>? = null
    var floatingWindowDismissWeb: XToast<XToast<*>>? = null
    var webViewUseCase: FloatingWebViewUseCase? = null
    /**
     * Stays null when the URL has no game_id or no matching download entity, so no keep-on log is
     * posted.
     */
    private var logFloatingWindowKeepOn: Runnable? = null
    /**
     * Removing the pending runnable means the keep-on log is skipped when the window closes within
     * three seconds.
     */
    internal fun cancelWebFloating() {
        floatingWindowWeb?.cancel()
        logFloatingWindowKeepOn?.let { mHandler.removeCallbacks(it) }
        floatingWindowDismissWeb?.cancel()
    }

    fun show() {
        TopCommonActivity.invoke { it: CommonActivity ->
            val gameId = Uri.parse(url).getQueryParameter("game_id")
            if (gameId != null) {
                val entity = DownloadMessageHandler.findEntity(gameId)
                if (entity != null) {
                    logFloatingWindowKeepOn = Runnable {
                        LogUtils.logFloatingWindowKeepOn(gameId, entity.displayName)
                    }
                }
            }

            val floatingWindow = XToast<XToast<*>>(it).apply {
                setContentView(R.layout.window_floating_web)
                setGravity(Gravity.CENTER)
                // Square window sized to the shorter screen side
                val width = DensityHelper.getScreenWidth()
                val height = DensityHelper.getScreenHeight()
                val min = if (width > height) height else width
                setWidth(min)
                setHeight(min)
            }
            floatingWindowWeb = floatingWindow

            val webView = floatingWindowWeb!!.getContentView().findViewById<BridgeWebView>(R.id.floating_window_web)!!
            webViewUseCase = FloatingWebViewUseCase(webView)
            // The extra parameter is joined with "&", so url is expected to carry a query string
            // already, as the game_id lookup above also assumes.
            webViewUseCase!!.loadUrl("$url&version=v2d5")

            val dismissWindow = XToast<XToast<*>>(it).apply {
                setContentView(R.layout.window_dismiss)
                setBackgroundDimAmount(0.5f)
                setOnClickListener<View>(
                    android.R.id.content
                ) { _, _ ->
                    cancelWebFloating()
                }
            }
            floatingWindowDismissWeb = dismissWindow

            // The dim layer is shown first so that the web window, added after it, sits on top.
            floatingWindowDismissWeb!!.show()
            floatingWindowWeb!!.show()

            logFloatingWindowKeepOn?.let { mHandler.postDelayed(it, 3000) }

            it.lifecycleScope.launchWhenStarted {
                webViewUseCase?.cancelFloatingWeb?.collect {
                    // Any positive value closes both windows; zero or negative values are ignored.
                    if (it > 0) {
                        cancelWebFloating()
                    }
                }
            }
        }
    }
}
