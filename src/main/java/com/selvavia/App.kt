package com.selvavia

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.lg.common.extensions.ApplicationHolder
import com.lg.common.utils.SPUtils
import com.selvavia.core.FlavorProvider
import com.selvavia.core.common.AppLifecycleWatcher
import com.selvavia.core.common.KuaiHelper
import com.selvavia.core.common.SensorsDataLog
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.SentryHelper
import com.selvavia.core.database.dao.DbSettingDao
import com.selvavia.core.download.DownloadDao
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.GameExtInfoDao
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.iinterface.IFlavorProvider
import com.selvavia.core.receiver.NetWorkReceiver
import com.selvavia.core.receiver.PackageReceiver
import com.selvavia.shell.BuildConfig
import com.selvavia.shell.ad.TTAd
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.datatrack.DataTrackProvider
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The shell's Application. What collects data about the user (analytics, crash reports, ads) starts in
 * postInit, which runs only once the privacy policy is accepted.
 */
@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var downloadDao: DownloadDao

    @Inject
    lateinit var gameExtInfoDao: GameExtInfoDao

    @Inject
    lateinit var dbSettingDao: DbSettingDao

    private var initialized = false

    override fun onCreate() {
        // set before super.onCreate(): Hilt_App injects there, and AppModule's providers read App.app;
        // VirtualSdkApp.onCreate hands its static application to the sdk's ApplicationHolder
        app = this
        appContext = this
        setApplicationX(this)
        super.onCreate()
        // SharedPreferences hold the settings: MMKV's native library is not there on every host
        ApplicationHolder.init(this, false)
        isFirstStartApp = SPUtils.getBoolean(KEY_FIRST_STARTUP, true)
        registerActivityLifecycleCallbacks(GlobalActivityLifecycleObserver)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleWatcher())
        DataTrackProvider.init()
        DownloadMessageHandler.init()
        ClashHelper.init(this)
        BigImageViewer.initialize(GlideImageLoader.with(this))
        registerReceivers()
        if (hasUserAcceptedPrivacyPolicy()) {
            postInit(false) {}
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceivers() {
        registerReceiver(PackageReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })
        registerReceiver(NetWorkReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Starts the SDKs that need the user's consent (once a process), then runs [block]. [fromSplash] is
     * true when the splash calls it on its way to the home page.
     */
    fun postInit(fromSplash: Boolean, block: () -> Unit) {
        if (!initialized) {
            initialized = true
            SensorsDataLog.initSensorsData(this)
            SentryHelper.initSentry(this)
            KuaiHelper.init(this)
            TTAd.init(this)
            // the device id that the Device header carries (DeviceIdManager makes one itself when its service fails)
            MetaUtil.getGid()
        }
        block()
    }

    companion object {
        private const val KEY_PRIVACY_ACCEPTED = "privacy_policy_accepted"
        private const val KEY_FIRST_STARTUP = "first_startup"
        private const val KEY_DEVICE_ID = "device_id"

        lateinit var app: App

        lateinit var appContext: Context

        @JvmStatic
        val flavorProvider: IFlavorProvider = FlavorProvider()

        @JvmStatic
        val channel: String by lazy { flavorProvider.getChannel(app) ?: BuildConfig.PUBLISH_CHANNEL }

        @JvmStatic
        val appVersion: String = BuildConfig.VERSION_NAME

        /** Ids of downloaded games whose install waits until the app is in front again. */
        @JvmStatic
        val pendingInstallId: MutableSet<String> = LinkedHashSet()

        @JvmStatic
        var deviceID: String = ""
            get() {
                if (field.isEmpty()) field = SPUtils.getString(KEY_DEVICE_ID)
                return field
            }
            private set

        @JvmStatic
        fun setGid(gid: String) {
            deviceID = gid
        }

        /** Read once in onCreate: true for the whole process of the first start (the splash clears the preference on its way home). */
        @JvmStatic
        var isFirstStartApp: Boolean = true
            private set

        // the call forms that Kotlin callers use beside the properties
        @JvmName("currentApp")
        fun getApp(): App = app

        @JvmName("currentDeviceID")
        fun getDeviceID(): String = deviceID

        @JvmName("currentChannel")
        fun getChannel(): String = channel

        @JvmName("firstStartApp")
        fun isFirstStartApp(): Boolean = isFirstStartApp

        @JvmStatic
        fun hasUserAcceptedPrivacyPolicy(): Boolean = SPUtils.getBoolean(KEY_PRIVACY_ACCEPTED, false)

        @JvmStatic
        fun updatePrivacyPolicyStatus(accepted: Boolean) {
            SPUtils.setBoolean(KEY_PRIVACY_ACCEPTED, accepted)
        }
    }
}
