/*
 * Holds process-wide state for the hosted game: the Application, screen size, parsed launch
 * parameters and a map of proxies for live activities. init must run first. It stores the
 * application and a fallback package name, registers lifecycle callbacks that add a
 * GameActivityProxy when an activity is created and drop it when it is destroyed, reads the real
 * display metrics, and parses the launch parameters. packageName reads app, so it throws before
 * init. gameInfo checks for that and returns null instead.
 */
package com.selvavia.gamespace.config

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.view.WindowManager
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.lg.common.extensions.layoutInflater
import com.lody.virtual.client.e.h_2
import com.lody.virtual.client.j.l
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.activity.lifecycle.LifecycleReportFragment
import com.selvavia.gamespace.activity.lifecycle.ProcessLifecycleOwner
import com.selvavia.gamespace.utils.ActivityWhitelist
import com.selvavia.shell.data.DownloadEntity
import com.selvavia.shell.data.QuerySDGHelper
import com.belrofen.sdk.client.ClientStartParams
import com.belrofen.sdk.common.extensions.ApplicationHolder
import com.belrofen.sdk.common.utils.GsonUtils
import com.belrofen.sdk.log.LogUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Each activity instance is keyed by its identity hash code as a string, so two instances of the
 * same Activity class get separate entries.
 */
fun Activity.getKey(): String = System.identityHashCode(this).toString()

@SuppressLint("StaticFieldLeak")
object GameApplicationHolder {

    lateinit var app: Application
        private set

    var isExt: Boolean = false
        private set

    val mainScope: CoroutineScope = MainScope()

    private val activityMap = ArrayMap<String, GameActivityProxy>()

    // This is the same map object as activityMap, not a copy, so writes through it change the
    // tracked proxies.
    val gameActivityMap: MutableMap<String, GameActivityProxy> = activityMap
    // Computed once on first access and then cached. Any exception caches "" for the life of the
    // process, including the one thrown when app is not yet initialised.
    val gameVersionName by lazy {
        try {
            l.d().m(packageName, 0, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    // Used by packageName whenever app.packageName is null or empty.
    private var _packageName = ""

    @JvmStatic
    fun init(gameApplication: Application, packageName: String) {
        app = gameApplication
        _packageName = packageName
        //初始化查阅大图控件
        BigImageViewer.initialize(GlideImageLoader.with(ApplicationHolder.app))
        //注册Activity声明周期回调
        gameApplication.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                performCreate(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                performDestroy(activity)
            }
        })
        //注册监听生命周期
        ProcessLifecycleOwner.init()
        // Reads the metrics through ApplicationHolder.app, not through the gameApplication
        // argument.
        initDeviceParameter()
        // On any exception while reading or parsing, params becomes null. The fallback below then
        // keeps clientStartParams non-null with default values.
        val params = try {
            // The lookup key is app.packageName, or the packageName argument when that is empty.
            val json =
                h_2.h().p(app.packageName.ifEmpty { packageName })
            LogUtils2.error("GameApplicationHolder:json:$json")
            GsonUtils.fromJson(json, ClientStartParams::class.java)
        } catch (e: Exception) {
            LogUtils2.debug("获取启动参数失败:$e")
            null
        }
        clientStartParams = params ?: ClientStartParams()
        isExt = h_2.h().q0(this.packageName)
    }

    private fun initDeviceParameter() {
        val wm = ApplicationHolder.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // getRealMetrics includes system decoration areas, so the width and height are the full
        // display size in the current orientation.
        wm.defaultDisplay.getRealMetrics(dm)
        _screenWidth = dm.widthPixels
        _screenHeight = dm.heightPixels
    }

    // Starts as a default instance and is replaced by init, so reads before init see only
    // defaults.
    var clientStartParams: ClientStartParams = ClientStartParams()

    var _screenWidth: Int = 0
    // screenHeight and screenWidth only expose the backing vars, which init fills and which remain
    // publicly writable.
    val screenHeight: Int
        get() = _screenHeight
    var _screenHeight: Int = 0
    val screenWidth: Int
        get() = _screenWidth

    // Re-queried on every access, with no caching. It returns null before init or when the query
    // throws.
    val gameInfo: DownloadEntity? get() {
        if (this::app.isInitialized) {
            return try {
                QuerySDGHelper.reflashActiveGame(packageName, clientStartParams.gameId)
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    // For example, if app.packageName is "", this returns the name that was passed to init.
    val packageName: String
        get() = if (app.packageName.isNullOrEmpty()) _packageName else app.packageName

    fun performCreate(activity: Activity) {
        // An early return on an already-tracked key also skips the fragment install and lifecycle
        // registration below.
        if (activityMap[activity.getKey()] != null) return
        // Whitelisted activities get no proxy, but they still get the report fragment and
        // lifecycle registration.
        if (!ActivityWhitelist.isWhitelistedActivity(activity)) {
            activityMap[activity.getKey()] =
                GameActivityProxy(
                    activity,
                    h_2.h().r().layoutInflater
                )
        }

        //注册事件监听者
        LifecycleReportFragment.install(activity)
        // 监听Lifecycle
        (ProcessLifecycleOwner.get() as? ProcessLifecycleOwner)?.register(activity)

    }

    // For whitelisted or untracked activities this is a no-op.
    fun performDestroy(activity: Activity) {
        activityMap.remove(activity.getKey())
    }

}
