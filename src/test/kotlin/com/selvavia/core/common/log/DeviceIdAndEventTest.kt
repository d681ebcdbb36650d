package com.selvavia.core.common.log

import com.selvavia.shell.useSharedBackend
import com.selvavia.shell.waitFor
import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import com.gh.deviceid.DeviceIdCallback
import com.selvavia.App
import com.selvavia.core.common.log.meta.MetaUtil
import com.sensorsdata.analytics.android.sdk.data.adapter.DbAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 39, what runs locally: MetaUtil.getGid takes the id DeviceIdManager kept from an earlier run (no call to
 * the device-id service), App.deviceID carries it, and an event LogUtils builds reaches its sink with that gid.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceIdAndEventTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() { // App's start fetches from the API host: the stand-in, not the built-in host
            useSharedBackend()
        }
    }

    @Test
    fun theKeptDeviceIdGoesIntoAppAndIntoEachEvent() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("gh_device_id", Context.MODE_PRIVATE).edit().putString("gid", "kept-gid-39").commit()
        val got = LinkedBlockingQueue<String>()
        MetaUtil.getGid(object : DeviceIdCallback {
            override fun onSuccess(gid: String?) { got.add(gid!!) }
            override fun onFailure(message: String?) { got.add("failure $message") }
        })
        repeat(100) { if (got.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertEquals("kept-gid-39", got.poll())
        assertEquals("kept-gid-39", App.deviceID)

        val events = LinkedBlockingQueue<JSONObject>()
        LogUtils.registerAdapter(object : ILoggerAdapter {
            override fun adjustContentAndLog(json: JSONObject) { events.add(json) }
        })
        LogUtils.logFeedback(element = "提交", tags = "游戏卡顿", gameId = "g1")
        // App's own start may log other events (its setup) on a worker thread meanwhile
        val event = generateSequence { events.poll(10, java.util.concurrent.TimeUnit.SECONDS) }
            .first { it.getString("event") == "feedback" }
        assertEquals("kept-gid-39", event.getString("gid"))
        assertEquals("g1", event.getString("game_id"))

        // privacy accepted, postInit starts SensorsData; an event of SensorsDataLog's list is kept in its store for upload
        App.updatePrivacyPolicyStatus(true)
        App.app.postInit(false) {}
        LogUtils.logAccessToSearch()
        waitFor("access_to_search in SensorsData's store") {
            DbAdapter.getInstance().generateDataString("events", 50)?.takeIf { it[1].contains("\"access_to_search\"") } }
    }

    /** On mobile data with a ready SIM and no phone-state permission (Android 11 on), the meta events carry still builds. */
    @Test
    fun onMobileDataWithoutThePhoneStatePermissionTheMetaStillBuilds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val telephony = app.getSystemService(TelephonyManager::class.java)
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(telephony).setReadPhoneStatePermission(false)
        MetaUtil.refreshMeta()
        assertEquals("Unknown", MetaUtil.getMeta().network)
    }
}
