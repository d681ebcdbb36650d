/*
 * Keeps a floating overlay on screen for one game. It is a small draggable spot that opens a web
 * panel when tapped, a close target at the bottom shown while the spot is dragged, and a mask that
 * returns to the spot when tapped. Callers use the companion helpers, which send start intents.
 * onStartCommand sorts these by their extras: a page-type extra only resizes the panel, and any
 * other intent stores the game fields and then either stops the service or loads the page and
 * shows the spot. The four XToast windows are configured once in onCreate. floatingWebType is
 * shared state that is written by updatePageType and read by the panel's orientation and layout
 * listeners. RxBus events and a CLOSE_SYSTEM_DIALOGS receiver also switch windows from outside.
 */
package com.selvavia.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toResString
import com.lg.common.utils.ScreenUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.core.xtoast.XToast
import com.selvavia.core.xtoast.drag.EdgeToastDragger
import com.selvavia.shell.R
import com.selvavia.shell.floatwindow.FloatingWebViewUseCase
import com.selvavia.shell.floatwindow.FloatingWindow
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FloatingWindowService : Service() {

    companion object {
        /**
         * Boolean extra. When it is true and there is no page-type extra, onStartCommand stops the
         * service instead of showing the windows. The notification's close action sends it too.
         */
        const val INTENT_KEY_CANCEL = "cancelFloatingWindow"
        const val INTENT_KEY_GAME_ID = "gameId"
        const val INTENT_KEY_GAME_NAME = "gameName"
        /**
         * If this extra is present, onStartCommand only updates the page type and ignores every
         * other extra, so the stored game fields stay as they were.
         */
        const val INTENT_KEY_PAGE_TYPE = "pageType"

        /**
         * Read with a default of false, so intents from webpageChange or from the notification's
         * close action never call startForground.
         */
        const val INTENT_KEY_IS_FOREGROUND_SERVICE = "isForeground"
        /**
         * Compared against MODULE_COUNT_LESS to choose the first-page height.
         */
        const val INTENT_KEY_MODULE_TYPE_COUNT = "moduleTypeCount"

        /**
         * updatePageType acts only on these two values; any other string leaves the page type
         * unchanged.
         */
        const val PAGE_TYPE_SECOND = "second"
        const val PAGE_TYPE_FIRST = "first"

        /**
         * Channel registered with low importance, and only on Android O and above.
         */
        const val SERVICE_CHANNEL_ID = "SERVICE_CHANNEL_ID"
        const val SERVICE_CHANNEL_NAME = "云帆悬浮窗"
        const val NOTIFICATION_TITLE = "云帆正在显示悬浮窗"
        const val NOTIFICATION_CONTENT = "拖动悬浮窗或者点击下方关闭按钮可以关闭悬浮窗"

        /**
         * 悬浮窗拖动删除的宽高
         */
        const val UI_DRAG_DELETE_WIDTH = 32f

        // 第一页的宽高参数
        const val UI_FIRST_PAGE_WIDTH = 138f

        /**
         * First-page height in dp when moduleTypeCount is below MODULE_COUNT_LESS. For example, a
         * count of 2 gives 108 dp.
         */
        const val UI_FIRST_PAGE_LESS_HEIGHT = 108f

        /**
         * First-page height in dp when moduleTypeCount is at least MODULE_COUNT_LESS. For example,
         * a count of 3 gives 152 dp.
         */
        const val UI_FIRST_PAGE_MORE_HEIGHT = 152f

        // 模块的数量
        const val MODULE_COUNT_LESS = 3

        /**
         * The page URL is webHost plus this path plus gameId, followed by the version and
         * buildVersion query parameters. For example, gameId "42" gives
         * ".../web/window/index.html?game_id=42&version=...".
         */
        const val FLOATING_WINDOW_PATH = "web/window/index.html?game_id="
        const val PARAMS_VERSION = "&version="

        // 关闭系统对话框广播中的原因字段
        const val SYSTEM_REASON = "reason"
        /**
         * Reason values carried by the CLOSE_SYSTEM_DIALOGS broadcast. This one and
         * SYSTEM_HOME_KEY_LONG both collapse the overlay to the spot.
         */
        const val SYSTEM_HOME_KEY = "homekey"

        const val SYSTEM_HOME_KEY_LONG = "recentapps"

        /**
         * Lives in the companion, so it is shared by every instance of the service. It is null
         * until initFloatingWindow wraps the panel's WebView. The spot's click handler and the
         * image-pick subscription use it to reach the page's file callback.
         */
        var webViewUseCase: FloatingWebViewUseCase? = null
            set(value) {
                field = value
            }

        /**
         * With isForeground true, the service is started through startForegroundService. The same
         * flag then reaches onStartCommand, which calls startForground so the service enters the
         * foreground as that start mode requires.
         */
        fun startService(gameId: String, gameName: String, moduleTypeCount: Int, isForeground: Boolean = true) {
            with(App.app) {
                val intent = Intent(this, FloatingWindowService::class.java)
                intent.putExtra(FloatingWindowService.INTENT_KEY_GAME_ID, gameId)
                intent.putExtra(FloatingWindowService.INTENT_KEY_GAME_NAME, gameName)
                intent.putExtra(FloatingWindowService.INTENT_KEY_MODULE_TYPE_COUNT, moduleTypeCount)
                intent.putExtra(FloatingWindowService.INTENT_KEY_IS_FOREGROUND_SERVICE, isForeground)
                if (isForeground) {
                    ContextCompat.startForegroundService(this, intent)
                } else {
                    this.startService(intent)
                }
            }
        }

        /**
         * Stops the service by sending another start intent carrying the cancel flag, so
         * onStartCommand can leave the foreground before calling stopSelf. Because this intent has
         * no game extras, gameId and gameName are reset to "" first.
         */
        fun stopService(isForeground: Boolean = true) {
            with(App.app) {
                val intent = Intent(this, FloatingWindowService::class.java)
                intent.putExtra(INTENT_KEY_CANCEL, true)
                intent.putExtra(INTENT_KEY_IS_FOREGROUND_SERVICE, isForeground)
                if (isForeground) {
                    ContextCompat.startForegroundService(this, intent)
                } else {
                    startService(intent)
                }
            }
        }

        /**
         * Always uses a plain start and carries only the page-type extra, so the game fields and
         * foreground state are left untouched.
         */
        fun webpageChange(pageType: String) {
            with(App.app) {
                val intent = Intent(this, FloatingWindowService::class.java)
                intent.putExtra(INTENT_KEY_PAGE_TYPE, pageType)
                this.startService(intent)
            }
        }
    }

    /**
     * Bottom-aligned target. It is shown while a drag on the spot reaches the delete UI and
     * cancelled when the drag leaves it.
     */
    private val floatingWindowClose by lazy { XToast<XToast<*>>(App.app) }

    /** 悬浮点 */
    private val floatingWindowSpot by lazy { XToast<XToast<*>>(App.app) }

    /** 第一页和第二页的web */
    private val floatingWindowWeb by lazy { XToast<XToast<*>>(App.app) }

    /** 点击后切回悬浮点的遮罩 */
    private val floatingWindowDismissWeb by lazy { XToast<XToast<*>>(App.app) }

    /**
     * Computed once from resources. The first page uses it as the X offset in portrait and as the
     * Y offset in landscape.
     */
    private val xOffset: Int by lazy {
        ScreenUtils.getWindowOffset(resources)
    }

    /**
     * Empty until a start intent without a page-type extra arrives. Used in the log calls and in
     * the page URL.
     */
    private var gameId: String = ""
    private var gameName: String = ""
    /**
     * Starts as FIRST_PAGE and is reset to FIRST_PAGE by every intent that shows the windows.
     */
    private var floatingWebType: FloatingWindow.WebWindowType = FloatingWindow.WebWindowType.FIRST_PAGE
    private var moduleTypeCount: Int = 0

    /**
     * Main-looper handler that runs the delayed keep-on log and the delayed showWeb after an image
     * pick.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted 3 s after the panel shows and removed when it is dismissed, so it logs only if the
     * panel stays open at least 3 s.
     */
    private val logFloagintWindowKeepOn = Runnable {
        LogUtils.logFloatingWindowKeepOn(gameId, gameName)
    }

    /**
     * Holds the two RxBus subscriptions made in onCreate; they are disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Called when the spot is deleted, on the hide event, and in onDestroy.
     */
    private fun cancelAllFloating() {
        floatingWindowClose.cancel()
        floatingWindowSpot.cancel()
        floatingWindowWeb.cancel()
        floatingWindowDismissWeb.cancel()
    }

    private fun cancelClose() {
        floatingWindowClose.cancel()
    }

    /**
     * Called once from onCreate, before any window is shown. Each block cancels its window before
     * configuring it.
     */
    private fun initFloatingWindow() {
        floatingWindowClose.run {
            resetIfNeeded(this)
            setGravity(Gravity.BOTTOM)
            setContentView(R.layout.window_floating_close)
        }

        floatingWindowSpot.run {
            // UI逻辑
            resetIfNeeded(this)
            setContentView(R.layout.window_floating)
            setGravity(Gravity.START or Gravity.TOP)
            setXOffset(0)
            setYOffset(0)
            setWidth(32f.dip2px().toInt())
            setDraggable(EdgeToastDragger())

            // Drag callbacks. The close target follows the delete UI. On delete, the spot's
            // offsets go back to 0,0 so the next show starts at the top-left, and all windows are
            // cancelled.
            setListener(object : XToast.Listener {
                override fun onHideDeleteUi() {
                    cancelClose()
                }

                override fun onShowDeleteUi() {
                    showClose()
                }

                override fun onDelete() {
                    setXOffset(0)
                    setYOffset(0)
                    cancelAllFloating()
                    LogUtils.logFloatingWindowClose(gameId, gameName)
                }

            })

            // A tap first answers any pending file callback with null and clears it. It then
            // resizes the panel for the current page type before showing it.
            setOnClickListener<View>(android.R.id.icon) { _, _ ->
                webViewUseCase?.fileValueCallback?.onReceiveValue(null)
                webViewUseCase?.fileValueCallback = null

                updateFloatingWindowWebUi()
                showWeb()
            }
        }


        floatingWindowWeb.run {
            // WebView初始化逻辑
            resetIfNeeded(this)
            setContentView(R.layout.window_floating_web)
            getContentView().elevation = 10f
            setOutsideTouchable(true)
            setOnToastListener(object : XToast.OnToastListener {
                override fun onShow(toast: XToast<*>?) {
                    // Starts the 3 s keep-on timer; onDismiss cancels it.
                    mHandler.postDelayed(logFloagintWindowKeepOn, 3000)
                }

                override fun onDismiss(toast: XToast<*>?) {
                    mHandler.removeCallbacks(logFloagintWindowKeepOn)
                }

            })
            // A touch outside the panel returns to the spot, which also cancels the panel and the
            // mask.
            setOnTouchOutsideListener {
                showSpot()
            }
            // Only portrait gets an initial offset here. updateFloatingWindowWebUi later sets
            // landscape offsets before each open.
            if (getContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setXOffset(xOffset)
            }
            setGravity(Gravity.START or Gravity.TOP)
            setWidth(138f.dip2px().toInt())
            setHeight(108f.dip2px().toInt())

            setDraggable(null)

            // Same placement rules as updateFloatingWindowWebUi. The second page is centred in
            // portrait and start-aligned in landscape, with zero offsets. The first page shifts
            // along X in portrait and along Y in landscape.
            setOnOrientationChangedListener { orientation: Int ->
                when (orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        if (floatingWebType == FloatingWindow.WebWindowType.SECOND_PAGE) {
                            setGravity(Gravity.CENTER)
                            setXOffset(0)
                            setYOffset(0)
                        } else {
                            setXOffset(xOffset)
                        }
                    }
                    else -> {
                        if (floatingWebType == FloatingWindow.WebWindowType.SECOND_PAGE) {
                            setGravity(Gravity.START)
                            setXOffset(0)
                            setYOffset(0)
                        } else {
                            setXOffset(0)
                            setYOffset(xOffset)
                        }
                    }
                }
            }
            // The !! throws if the layout has no floating_window_web view.
            val bridgeWebView = getContentView()
                .findViewById<BridgeWebView>(R.id.floating_window_web)!!

            bridgeWebView.let {
                // 设置WebView透明
                it.background = ColorDrawable(Color.TRANSPARENT)
                it.setBackgroundColor(Color.TRANSPARENT)
                it.background.alpha = 0
                // Rebinding the shared webViewUseCase here makes it always wrap this panel's
                // WebView.
                webViewUseCase = FloatingWebViewUseCase(bridgeWebView)
            }
            // 第二页显示时通知网页
            setOnLayoutListener {
                // Sends moduleShow to the page on each layout, but only while the second page is
                // active.
                if (floatingWebType == FloatingWindow.WebWindowType.SECOND_PAGE) {
                    bridgeWebView.apply {
                        send("moduleShow")
                    }
                }
            }
        }

        // Mask shown with the panel by showWeb. A tap on its content calls showSpot.
        floatingWindowDismissWeb.run {
            resetIfNeeded(this)
            setContentView(R.layout.window_dismiss)
            setOnClickListener<View>(android.R.id.content) { _, _ ->
                showSpot()
            }
        }
    }

    /**
     * Only cancels the window, so a window being reconfigured is not left on screen.
     */
    private fun resetIfNeeded(toast: XToast<XToast<*>>) {
        toast.cancel()
    }

    private fun showClose() {
        floatingWindowClose.show()
    }

    /**
     * Internal. Called from the outside-touch handler, the mask click, the page's cancel signal,
     * the Home and recents receiver, and each show request.
     */
    internal fun showSpot() {
        floatingWindowSpot.show()
        floatingWindowWeb.cancel()
        floatingWindowDismissWeb.cancel()

    }

    /**
     * Hides the spot and shows the mask, then the panel.
     */
    private fun showWeb() {
        floatingWindowSpot.cancel()
        floatingWindowDismissWeb.show()
        floatingWindowWeb.show()
    }

    /**
     * Does nothing below Android O. The notification's action sends a cancel intent back to this
     * service without the foreground flag.
     */
    private fun startForground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                SERVICE_CHANNEL_ID,
                SERVICE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)

            val builder = NotificationCompat.Builder(this, SERVICE_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_game_space_icon)
                .setContentTitle(NOTIFICATION_TITLE)
                .setContentText(NOTIFICATION_CONTENT)

            val closeTitle = R.string.base_close.toResString()
            val cancelIntent = Intent(this, FloatingWindowService::class.java)
            cancelIntent.putExtra(INTENT_KEY_CANCEL, true)
            // The hook calls receive the same arguments as PendingIntent.getService.
            PushAutoTrackHelper.hookIntentGetService(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)
            val cancelPendingIntent = PendingIntent.getService(
                this,
                0,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            PushAutoTrackHelper.hookPendingIntentGetService(
                cancelPendingIntent,
                this,
                0,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val notification = builder
                .addAction(
                    NotificationCompat.Action(
                        com.garbezo.share.R.drawable.ic_logo_floating_icon,
                        closeTitle,
                        cancelPendingIntent
                    )
                )
                .build()
            startForeground(1000, notification)
        }
    }

    private fun stopForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the notification.
            stopForeground(true)
        }
    }

    /**
     * Applies floatingWebType to the panel's background, WebView colour, offsets, gravity and
     * size, then returns the same floatingWindowWeb. The callers shown ignore the return value.
     */
    private fun updateFloatingWindowWebUi(): XToast<XToast<*>> {
        val toast = floatingWindowWeb
        val rootLayout = toast.getContentView()
            .findViewById<ViewGroup>(R.id.floating_window_web_layout)!!
        val bridgeWebView = toast.getContentView()
            .findViewById<BridgeWebView>(R.id.floating_window_web)!!

        when (floatingWebType) {
            FloatingWindow.WebWindowType.FIRST_PAGE -> {
                rootLayout.setBackgroundResource(R.drawable.bg_floating_window_web)
                bridgeWebView.setBackgroundColor(Color.TRANSPARENT)
                bridgeWebView.background.alpha = 0

                val configuration: Configuration = toast.getContext().resources.configuration
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    toast.setYOffset(0)
                    toast.setXOffset(xOffset)
                } else {
                    toast.setXOffset(0)
                    toast.setYOffset(xOffset)
                }

                toast.setGravity(Gravity.START or Gravity.TOP)
                toast.setWidth(UI_FIRST_PAGE_WIDTH.dip2px())
                // For example, moduleTypeCount 3 gives UI_FIRST_PAGE_MORE_HEIGHT and 2 gives
                // UI_FIRST_PAGE_LESS_HEIGHT.
                if (moduleTypeCount >= MODULE_COUNT_LESS) {
                    toast.setHeight(UI_FIRST_PAGE_MORE_HEIGHT.dip2px())
                } else {
                    toast.setHeight(UI_FIRST_PAGE_LESS_HEIGHT.dip2px())
                }
            }

            FloatingWindow.WebWindowType.SECOND_PAGE -> {
                rootLayout.setBackgroundResource(R.drawable.bg_floating_window_web_second_page)
                bridgeWebView.setBackgroundColor(Color.WHITE)
                bridgeWebView.background.alpha = 1

                toast.setXOffset(0)
                toast.setYOffset(0)

                val configuration = toast.getContext().resources.configuration
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    toast.setGravity(Gravity.CENTER)
                } else {
                    toast.setGravity(Gravity.START)
                }
                val screenWidth = ScreenUtils.getScreenWidth()
                val screenHeight = ScreenUtils.getScreenHeight()
                // The panel becomes a square with sides equal to the shorter screen side. For
                // example, a 1080x2340 screen gives 1080x1080.
                val diff = if (screenWidth > screenHeight) {
                    screenHeight
                } else {
                    screenWidth
                }
                toast.setWidth(diff)
                toast.setHeight(diff)
            }
        }
        return toast
    }

    /**
     * A null or unknown value leaves the type and the panel unchanged.
     */
    private fun updatePageType(pageType: String?) {
        if (pageType == PAGE_TYPE_FIRST) {
            floatingWebType = FloatingWindow.WebWindowType.FIRST_PAGE
            updateFloatingWindowWebUi()
        } else if (pageType == PAGE_TYPE_SECOND) {
            floatingWebType = FloatingWindow.WebWindowType.SECOND_PAGE
            updateFloatingWindowWebUi()
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the subscriptions, because they use the webViewUseCase created here.
        initFloatingWindow()

        val rxbus = RxBus
        // A non-null picked Uri is granted read access for this package and passed as a one-item
        // array; null is passed through as null. The callback is then cleared, and the panel is
        // shown after 200 ms even when no callback was pending.
        compositeDisposable.add(rxbus.toSimpleObservable(RxEvent.Type.ACTION_FEEDBACK_PICK_IMAGE)
            .subscribe {
                val event = it as? RxEvent<*>
                val data = event?.data as Uri?
                webViewUseCase?.fileValueCallback?.let { fileValueCallback ->
                    var uris: Array<Uri>? = null
                    if (data != null) {
                        uris = arrayOf(data)
                        this.grantUriPermission(
                            this.packageName,
                            data,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    fileValueCallback.onReceiveValue(uris)
                }
                webViewUseCase?.fileValueCallback = null
                "回调图片选择:uri = $data"
                mHandler.postDelayed({
                    showWeb()
                }, 200)
            })
        // Cancels all windows, but the service keeps running.
        compositeDisposable.add(rxbus.toSimpleObservable(RxEvent.Type.ACTION_HIDE_FLOATING)
            .subscribe {
                cancelAllFloating()
            })

        // Matched by unregisterReceiver in onDestroy.
        registerReceiver(mBroadcastReceiver, IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops collecting the page's cancel signal before the windows are cancelled.
        windowCancelJob?.cancel()
        cancelAllFloating()
        compositeDisposable.dispose()
        unregisterReceiver(mBroadcastReceiver)
    }

    /**
     * Collector of the page's cancel signal. It is replaced on each show request and cancelled in
     * onDestroy.
     */
    private var windowCancelJob: Job? = null

    /**
     * Returns the base class result after dispatching on the extras as described above.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        if (intent != null) {
            // 更新页面类型
            if (intent.hasExtra(INTENT_KEY_PAGE_TYPE)) {
                updatePageType(intent.getStringExtra(INTENT_KEY_PAGE_TYPE))
            } else {
                gameId = intent.getStringExtra(INTENT_KEY_GAME_ID) ?: ""
                gameName = intent.getStringExtra(INTENT_KEY_GAME_NAME) ?: ""
                moduleTypeCount = intent.getIntExtra(INTENT_KEY_MODULE_TYPE_COUNT, 0)
                val isForeground = intent.getBooleanExtra(INTENT_KEY_IS_FOREGROUND_SERVICE, false)
                val cancel = intent.getBooleanExtra(INTENT_KEY_CANCEL, false)
                // startForground runs before the cancel check, so a foreground stop request enters
                // the foreground briefly before it leaves.
                if (isForeground) {
                    startForground()
                }
                if (cancel) {
                    if (isForeground) {
                        stopForeground()
                    }
                    stopSelf()
                } else {
                    // For example, gameId "42" loads webHost +
                    // "web/window/index.html?game_id=42&version=...&buildVersion=" + SDK level.
                    webViewUseCase?.loadUrl(EnvHelper.webHost + FLOATING_WINDOW_PATH + gameId + PARAMS_VERSION + "v2d5" + "&buildVersion" + "=${Build.VERSION.SDK_INT}")
                    // Cancels the previous collector so that only one is active.
                    windowCancelJob?.cancel()
                    windowCancelJob = App.app.mainScope.launch {
                        // 网页请求关闭时切回悬浮点
                        webViewUseCase?.cancelFloatingWeb?.collect {
                            // Only positive values switch back to the spot; zero or negative
                            // values are ignored.
                            if (it > 0) {
                                showSpot()
                            }
                        }
                    }
                    // Shows the spot, then resets the panel to the first-page layout so the next
                    // tap opens it at that size.
                    showSpot()
                    updatePageType(PAGE_TYPE_FIRST)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Registered in onCreate for CLOSE_SYSTEM_DIALOGS.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            intent?.let {
                if (it.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                    val reason = it.getStringExtra(SYSTEM_REASON)
                    // Home and recents both collapse the overlay to the spot; other reasons are
                    // ignored.
                    if (SYSTEM_HOME_KEY == reason || SYSTEM_HOME_KEY_LONG == reason) {
                        // 点击Home键或最近任务键
                        showSpot()
                    }
                }
            }
        }

    }

}
