/*
 * Gathers device and app facts (Android ID, IMEI, model, ROM, network, CPU bitness), caches them,
 * and assembles them into a single Meta object for logging. Identifier getters check three places
 * in order: an in-memory field, then SPUtils storage, then the system, and they persist what they
 * find. getGid asks DeviceIdManager for a device id, retries on failure, and on success calls
 * refreshMeta so the Meta object picks up the new id. refreshMeta builds Meta once and afterwards
 * updates only its changing fields.
 */
package com.selvavia.core.common.log.meta

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64

import com.gh.deviceid.DeviceIdCallback
import com.gh.deviceid.DeviceIdManager
import com.lg.common.runOnIoThread
import com.lg.common.utils.InstallStatusHelper
import com.lg.common.utils.InstallType
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.CpuArchUtils

import com.blankj.utilcode.util.RomUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object MetaUtil {

    /**
     * Read when the object is first touched, so App.getApp() must already return the application
     * before any member here is used.
     */
    private val application: Application = App.getApp()

    private var imei: String? = null
    private var base64EncodedImei: String? = null
    private var androidId: String? = null
    private var base64EncodedAndroidId: String? = null
    private var romName: String? = null
    private var romVersion: String? = null

    /**
     * With 1, a failed getGid is retried once: the first failure sees 0 < 1, sets the count to 1
     * and retries, and a second failure sees 1 < 1 and stops.
     */
    const val GET_GID_RETRY_MAX_COUNT = 1
    private var retryGetGid: Int = 0

    private var meta: Meta? = null

    @JvmStatic
    fun getAndroidId(): String {
        // Nothing is read or cached before consent, so the first call after consent still does the
        // full lookup.
        if (!App.hasUserAcceptedPrivacyPolicy()) return ""
        androidId?.let {
            return it
        }
        androidId = SPUtils.getString("android_id")
        // A stored empty string does not count as a hit, so the value is read from the system
        // again.
        if (!TextUtils.isEmpty(androidId)) {
            androidId?.let {
                return it
            }
        }
        return try {
            androidId =
                Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)!!
            SPUtils.setString("android_id", androidId!!)
            return androidId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            androidId = ""
            SPUtils.setString("android_id", "")
            ""
        }
    }

    @JvmStatic
    fun getBase64EncodedAndroidId(): String {
        // Fills androidId first. If it is still null, which happens before consent, the encoding
        // step below is skipped and "" is returned.
        if (androidId == null) {
            getAndroidId()
        }
        // Encodes only once per process. An empty id encodes to "", which leaves the cache empty,
        // so it is encoded again on the next call. Example: "abc" becomes "YWJj".
        if (TextUtils.isEmpty(base64EncodedAndroidId) && androidId != null) {
            try {
                base64EncodedAndroidId =
                    Base64.encodeToString(
                        getAndroidId().trim().toString().toByteArray(),
                        Base64.NO_WRAP
                    )
            } catch (exception: Exception) {
                exception.printStackTrace()
                return ""
            }
        }
        return base64EncodedAndroidId ?: ""
    }

    @JvmStatic
    fun getBase64EncodedIMEI(): String {
        if (imei == null) {
            getIMEI()
        }
        // Same caching as the Android ID version: for example, an IMEI of "123" is stored as
        // "MTIz" and reused after that.
        if (TextUtils.isEmpty(base64EncodedImei) && imei != null) {
            try {
                base64EncodedImei = Base64.encodeToString(
                    getIMEI().trim().toString().toByteArray(),
                    Base64.NO_WRAP
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                return ""
            }
        }
        return base64EncodedImei ?: ""
    }

    @JvmStatic
    fun getIMEI(): String {
        if (!App.hasUserAcceptedPrivacyPolicy()) return ""
        imei?.let {
            return it
        }
        imei = SPUtils.getString("imei")
        if (!TextUtils.isEmpty(imei)) {
            imei?.let {
                return it
            }
        }
        // Returns without caching, so a permission granted later is picked up on the next call.
        if (application.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        val telephonyManager =
            application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From Q onward no IMEI is read; an empty value is stored so later calls skip this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = ""
            SPUtils.setString("imei", "")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyManager.imei ?: ""
            SPUtils.setString("imei", imei!!)
        } else {
            @Suppress("DEPRECATION")
            imei = telephonyManager.deviceId ?: ""
            SPUtils.setString("imei", imei!!)
        }
        return imei ?: ""
    }

    fun getAndroidSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getAndroidVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getAppVersion(): String {
        return "2.7.1"
    }

    fun getCpuAbiBits(): String {
        // Cached across launches, so the ABI check runs only when nothing is stored yet.
        var cpuFlag = SPUtils.getString("cpu_abi_bits", "") ?: ""
        if (cpuFlag == "") {
            // Any 64-bit ABI gives "64"; otherwise the value comes from CpuArchUtils, and isCpu32
            // compares it with "32".
            cpuFlag = if (Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) {
                "64"
            } else {
                CpuArchUtils.getArchType()
            }
            SPUtils.setString("cpu_abi_bits", cpuFlag)
        }

        return cpuFlag
    }

    fun getCpuFlow(): Flow<String> {
        // A cold flow that emits one value each time it is collected, with the SPUtils read moved
        // to the IO dispatcher.
        return flow {
            emit(getCpuAbiBits())
        }.flowOn(Dispatchers.IO)
    }

    fun getGid(gidCallBack: DeviceIdCallback? = null) {
        DeviceIdManager.getInstance().getDeviceId(App.getApp(), object : DeviceIdCallback {
            override fun onFailure(msg: String?) {
                // The retry calls getGid() with no argument, so the caller's gidCallBack gets no
                // reply from the retried attempt.
                if (getRetryGetGid() < GET_GID_RETRY_MAX_COUNT) {
                    setRetryGetGid(getRetryGetGid() + 1)
                    getGid()
                }
            }

            override fun onSuccess(gid: String) {
                // An empty id is handled as a failure, which uses up the same retry budget.
                if (!TextUtils.isEmpty(gid)) {
                    App.setGid(gid)
                    SPUtils.setString("device_id", gid)
                    gidCallBack?.onSuccess(gid)
                    // Runs after App.setGid so that refreshMeta reads the current id through
                    // App.getDeviceID().
                    refreshMeta()
                    runOnIoThread(true) {
                        val installStatusHelper = InstallStatusHelper
                        // The install-type setup log is sent only for users that
                        // InstallStatusHelper marks as coming from a clean install.
                        if (installStatusHelper.isUserFromCleanInstall()) {
                            when (installStatusHelper.getInstallType()) {
                                InstallType.BRAND_NEW_INSTALL -> {
                                    LogUtils.logSetup("新")
                                }
                                InstallType.RE_INSTALL -> {
                                    LogUtils.logSetup("旧")
                                }
                                InstallType.UPDATE_INSTALL -> {
                                    LogUtils.logSetupUpdate()
                                }
                            }
                        }
                    }
                } else {
                    onFailure("")
                    gidCallBack?.onFailure("")
                }
            }
        })
    }

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    fun getMeta(): Meta {
        // refreshMeta always assigns meta when it is null, so the !! below holds unless building
        // Meta throws.
        if (meta == null) refreshMeta()
        return meta!!
    }

    fun getModel(): String? {
        return Build.MODEL
    }

    fun getNetwork(): String {
        if (application.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The lowercase "unknown" means no permission, no active network, no ready SIM or an
            // unlisted transport. The capitalised "Unknown" below means the cellular generation is
            // not reported.
            return "unknown"
        }
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo ?: return "unknown"
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_MOBILE -> {
                val telephonyManager =
                    application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
                    return "unknown"
                }
                // Reading networkType can throw SecurityException without phone-state permission;
                // that case is mapped to "Unknown".
                val networkType = try {
                    telephonyManager.networkType
                } catch (e: SecurityException) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> "Unknown"
                    else -> "Cellular - Unknown Generation"
                }
            }
            ConnectivityManager.TYPE_WIFI -> "WiFi"
            ConnectivityManager.TYPE_WIMAX -> "WiMAX"
            else -> "unknown"
        }
    }

    fun getMac(): String {
        return ""
    }

    fun getOS(): String {
        return "android"
    }

    fun getRetryGetGid(): Int {
        return retryGetGid
    }

    fun isCpu32(): Boolean {
        return getCpuAbiBits() == "32"
    }

    fun isCpu64Only(): Boolean {
        // True only when the device reports 64-bit ABIs and its 32-bit ABI list is empty; a device
        // that supports both gives false.
        return getCpuAbiBits() == "64" && Build.SUPPORTED_32_BIT_ABIS != null && Build.SUPPORTED_32_BIT_ABIS.isEmpty()
    }

    fun refreshMeta() {
        // ROM info is read once. If reading it throws, romName stays null and the read is tried
        // again on the next refresh.
        if (romName == null) {
            try {
                romName = RomUtils.getRomInfo().name
                romVersion = RomUtils.getRomInfo().version
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The first build fixes model, manufacturer, SDK, OS, channel, app version and ROM. Later
        // calls refresh only the gid, network and the two encoded identifiers.
        if (meta == null) {
            meta = Meta(
                "", getBase64EncodedIMEI(), getModel(), getManufacturer(), getBase64EncodedAndroidId(),
                getAndroidSDK(), getAndroidVersion(), getNetwork(), getOS(), App.getDeviceID(),
                App.getChannel(), getAppVersion(), romName + romVersion
            )
        } else {
            meta?.setGid(App.getDeviceID())
            meta?.setNetwork(getNetwork())
            meta?.setJnfj(getBase64EncodedIMEI())
            meta?.setDia(getBase64EncodedAndroidId())
        }
    }

    fun setRetryGetGid(retryGetGid: Int) {
        this.retryGetGid = retryGetGid
    }
}
