/*
 * Builds and caches one Meta describing the device, network and app, reading each value from
 * Build, system services, SPUtils and QueryDataWrapper. setApplication must be called first:
 * without a context most lookups return empty or "unknown", refreshMeta builds nothing, and
 * getMeta's non-null assertion then throws. The raw Android ID is memoized in a field and written
 * through SPUtils under "android_id", and it is read back from there before Settings is queried.
 * After the first build, getMeta rereads only gid, channel and app version on each call. The other
 * fields, network included, keep their first values until refreshMeta runs again.
 */
package com.gallavex.log.meta

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.lg.common.utils.SPUtils
import com.selvavia.shell.data.QueryDataWrapper
import com.blankj.utilcode.util.RomUtils

object MetaUtil {
    /**
     * Context that every system lookup depends on; it stays null until setApplication is called.
     */
    private var application: Context? = null

    /**
     * Last Meta built by refreshMeta; getMeta changes its var fields in place rather than building
     * a new one.
     */
    private var cachedMeta: Meta? = null

    private var imei: String? = null
    /**
     * Memoized Base64 form, filled on the first non-empty encoding.
     */
    private var base64EncodedImei: String? = null
    private var androidId: String? = null
    private var base64EncodedAndroidId: String? = null
    /**
     * ROM name and version are fetched once; if the lookup throws, romName stays null and
     * refreshMeta tries again next time.
     */
    private var romName: String? = null
    private var romVersion: String? = null
    private var gid: String = ""

    @JvmStatic
    fun getBase64EncodedAndroidId(): String {
        // Fills androidId as a side effect; with no context it stays null, so the encoding below
        // is skipped and "" is returned.
        if (androidId == null) {
            getAndroidId()
        }
        // Encodes only while the cache is empty; an empty ID encodes to "", so it is re-encoded on
        // every call but stays empty.
        if (TextUtils.isEmpty(base64EncodedAndroidId) && androidId != null) {
            try {
                // NO_WRAP keeps the output on one line with no trailing newline, e.g. "abc"
                // becomes "YWJj".
                base64EncodedAndroidId = Base64.encodeToString(
                    getAndroidId().trim().toByteArray(), Base64.NO_WRAP
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return base64EncodedAndroidId ?: ""
    }

    private fun getAppVersion(): String {
        val app = application ?: return ""
        val pm = app.packageManager
        val packageInfo = pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
        return packageInfo.versionName ?: ""
    }

    @JvmStatic
    fun getBase64EncodedIMEI(): String {
        if (imei == null) {
            getIMEI()
        }
        // Same memoization as the Android ID: encode once and reuse while the result is non-empty.
        if (TextUtils.isEmpty(base64EncodedImei) && imei != null) {
            try {
                base64EncodedImei = Base64.encodeToString(
                    getIMEI().trim().toByteArray(), Base64.NO_WRAP
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return base64EncodedImei ?: ""
    }

    @JvmStatic
    fun getAndroidId(): String {
        val app = application ?: return ""
        // Lookup order is the in-memory value, then the value stored through SPUtils, then
        // Settings.Secure; an empty stored value falls through to the system query.
        if (androidId != null) {
            return androidId!!
        }
        androidId = SPUtils.getString("android_id")
        if (!TextUtils.isEmpty(androidId)) {
            return androidId ?: ""
        }
        try {
            // A null from Settings fails the String cast and lands in the catch, which stores ""
            // so androidId is non-null afterwards.
            androidId =
                Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) as String
            SPUtils.setString("android_id", androidId!!)
        } catch (e: Exception) {
            e.printStackTrace()
            androidId = ""
            SPUtils.setString("android_id", "")
        }
        return androidId ?: ""
    }

    @JvmStatic
    fun getIMEI(): String {
        return SPUtils.getString("", "") ?: ""
    }

    fun getAndroidSDK(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getAndroidVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getApplication(): Context? {
        return application
    }

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    fun getMac(): String {
        return ""
    }

    fun getMeta(): Meta {
        // The first call builds the whole record; later calls refresh only the three
        // QueryDataWrapper values.
        if (cachedMeta == null) {
            refreshMeta()
        } else {
            application?.applicationContext?.apply {
                val gid = QueryDataWrapper.queryGid(this)
                val channel = QueryDataWrapper.queryChannel(this)
                val appVersion = QueryDataWrapper.queryAppVersion(this)
                cachedMeta?.apply {
                    this.gid = gid
                    this.channel = channel
                    this.appVersion = appVersion
                }
            }
        }
        // Throws if no context was set before the first call, because refreshMeta then leaves
        // cachedMeta null.
        return cachedMeta!!
    }

    fun getModel(): String? {
        return Build.MODEL
    }

    fun getNetwork(): String {
        val context = application ?: return "unknown"
        var status = "unknown"
        // Each early return yields "unknown": missing permission, no active network, SIM not
        // ready, or a connection type not listed below.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return status
        }
        val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo ?: return status
        status = when (activeNetwork.type) {
            ConnectivityManager.TYPE_WIFI -> "Wifi"
            ConnectivityManager.TYPE_WIMAX -> "WifiMax"
            ConnectivityManager.TYPE_MOBILE -> {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // This return exits getNetwork directly, not just the when branch.
                if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
                    return status
                }
                // Reading networkType can require phone permission; a SecurityException is mapped
                // to unknown and reported as "Cellular - Unknown".
                val networkType = try {
                    telephonyManager.networkType
                } catch (e: SecurityException) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
                // Example: a mobile connection on HSPA gives "Cellular - 3G", and LTE gives
                // "Cellular - 4G".
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> "Cellular - Unknown"
                    TelephonyManager.NETWORK_TYPE_LTE -> "Cellular - 4G"
                    TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_1xRTT -> "Cellular - 2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS -> "Cellular - 3G"
                    else -> "Cellular - Unknown Generation"
                }
            }
            else -> status
        }
        return status
    }

    fun getOS(): String {
        return "android"
    }

    fun getPhoneBit(): String {
        // Any ABI containing "64" counts, e.g. "arm64-v8a, armeabi-v7a" or "x86_64" gives
        // "64-Bit".
        return if (TextUtils.join(", ", Build.SUPPORTED_ABIS).contains("64")) "64-Bit" else "32-Bit"
    }

    fun refreshMeta() {
        if (romName == null) {
            try {
                romName = RomUtils.getRomInfo().name
                romVersion = RomUtils.getRomInfo().version
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // With no context nothing is built, and any previous cachedMeta is kept.
        application?.let {
            val gid = QueryDataWrapper.queryGid(it)
            val channel = QueryDataWrapper.queryChannel(it)
            val appVersion = QueryDataWrapper.queryAppVersion(it)
            // Arguments are positional: jnfj takes the encoded IMEI value and dia the encoded
            // Android ID. rom is the name and version joined with no separator.
            cachedMeta = Meta(
                getMac(),
                getBase64EncodedIMEI(),
                getModel(),
                getManufacturer(),
                getBase64EncodedAndroidId(),
                getAndroidSDK(),
                getAndroidVersion(),
                getNetwork(),
                getOS(),
                gid,
                channel,
                appVersion,
                romName + romVersion
            )
        }
    }

    /**
     * Call before getMeta or refreshMeta. Passing null makes later lookups return defaults but
     * leaves cached values in place.
     */
    fun setApplication(application: Context?) {
        MetaUtil.application = application
    }
}
