/*
 * Registers itself as a logger adapter and forwards app events to the Sensors Analytics SDK.
 * initSensorsData must run first: it starts the SDK, attaches channel and version to events and
 * adds this object to LogUtils. After that, each event JSON is reshaped by adjustSensorDataLog and
 * is tracked only if its event name is on the allow-list. The profile methods read play and visit
 * times from DataTrackProvider and send them with profileSet. They then send signup and first-play
 * fields with profileSetOnce, so the SDK keeps the first values.
 */
package com.selvavia.core.common

import android.content.Context
import com.selvavia.App
import com.selvavia.core.common.log.ILoggerAdapter
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.json
import com.selvavia.core.common.utils.toSensorsDataTime
import com.selvavia.core.extension.fullName
import com.selvavia.shell.data.Game
import com.selvavia.shell.datatrack.DataTrackProvider
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import timber.log.Timber
import java.util.Date

object SensorsDataLog : ILoggerAdapter {

    /**
     * Renamed keys get this prefix: "user_id" becomes "sdg_user_id" and "event" gets it twice,
     * becoming "sdg_sdg_event".
     */
    private const val PREFIX = "sdg_"
    private const val SCHEME_PROD = "<SCHEME_PROD>"
    private const val SCHEME_DEV = "<SCHEME_DEV>"
    private const val SA_SERVER_URL_HTTPS_DEV = "https://analytics.demo.example/sa?project=default"
    private const val SA_SERVER_URL_HTTPS_PROD = "https://analytics.demo.example/sa?project=production"
    /**
     * Passed to enableLog when the SDK options are built in initSensorsData.
     */
    private const val ENABLELOG = true

    /**
     * 内置字段
     */
    private val innerFields = arrayListOf(
        "rom", "network", "manufacture", "model", "app_version", "android_version", "jnfj", "mac"
    )

    /**
     * 上报给神策时使用的字段
     */
    private val sensorDataUsedFields = arrayListOf(
        "date", "datetime",
        "distinct_id", "events", "users",
        "first_id", "id",
        "original_id",
        "device_id", "properties", "second_id", "time",
        "user_id",
        "platform_type"
    )

    /**
     * 需要修改的字段
     */
    private val modifyMap = mapOf(
        "user_id" to PREFIX + "user_id",
        "event" to PREFIX + PREFIX + "event"
    )

    /**
     * 将指定 event 上报给神策
     */
    private val eventNameWillSendToSensorDataList = arrayListOf(
        "register_login",
        "verification_pop_minor_show",
        "verification_page",
        "verification_success",
        "verification_fail",
        "term_search",
        "search",
        "search_list_click",
        "module_click_button",
        "detail_page_view",
        "download",
        "download_complete",
        "va_install",
        "va_install_complete",
        "game_launch",
        "game_launch_complete",
        "quit_game",
        "download_status",
        "exposure_whole_module",
        "rank_game_click",
        "DetailPageView",
        "home_tab_select",
        "crash_game",
        "article_banner_click",
        "article_click",
        "article_read",
        "appointment",
        "game_decompress_failed",
        "click_search_input",
        "rank_page_click",
        "detail_page_gift_click",
        "receive_gift",
        "access_to_search",
        "search_list_click_other_link",
        "csj_ad_fetch_fail",
        "csj_ad_start",
        "csj_ad_success",
        "csj_ad_fail",
        "comment_view_depth",
        "accelerator_launch_complete",
        "accelerator_stop",
    )

    /**
     * Reads the event name from its renamed key, so it must run after adjustSensorDataLog;
     * org.json's get throws JSONException if that key is absent.
     */
    private fun log(jsonObject: JSONObject) {
        val eventName = jsonObject.get(PREFIX + PREFIX + "event")
        var willSend = false
        for (item in eventNameWillSendToSensorDataList) {
            // Names are compared as exact, case-sensitive strings, so "DetailPageView" and
            // "detail_page_view" are separate allow-list entries.
            if (eventName.toString() == item) {
                willSend = true
                break
            }
        }
        if (willSend) {
            // toString(4) pretty-prints the payload with four-space indentation for the debug log.
            Timber.d("eventName=$eventName " + jsonObject.toString(4))
            SensorsDataAPI.sharedInstance().track(eventName.toString(), jsonObject)
        }
    }

    override fun adjustContentAndLog(json: JSONObject) {
        // Reshaping must come first, because log looks the event up under its prefixed name.
        adjustSensorDataLog(json)
        log(json)
    }

    /**
     * 修改统计事件内容使其符合上传的格式
     */
    fun adjustSensorDataLog(json: JSONObject) {
        // 将内置字段移除
        innerFields.forEach {
            json.remove(it)
        }
        sensorDataUsedFields.forEach {
            // Reserved names are dropped unless modifyMap renames them, so user_id survives until
            // the renaming step below.
            if (!modifyMap.containsKey(it)) json.remove(it)
        }

        // 找到需要修改的字段进行修改
        modifyMap.keys.forEach {
            // opt returns null for a missing key, so absent keys are skipped. Present values are
            // stored as strings under the new key: {"user_id":42,"event":"search","time":1} ends
            // as {"sdg_user_id":"42","sdg_sdg_event":"search"}.
            val value = json.opt(it)
            value?.apply {
                val stringValue = toString()
                json.put(modifyMap[it], stringValue)
                json.remove(it)
            }
        }
        json.get(PREFIX + PREFIX + "event").toString()
        // platform_type was removed above with the reserved names, so this check always adds
        // "Android".
        if (json.opt("platform_type") == null) {
            json.put("platform_type", "Android")
        }
        // Removing and re-adding under the same key turns a numeric SDK version into its string
        // form.
        json.opt("android_sdk_version")?.apply {
            json.remove("android_sdk_version")
            json.put("android_sdk_version", toString())
        }
    }

    fun configChannelVersion() {
        // The properties object is built once; the SDK callback returns this same object, so the
        // channel and version read now go with each later event.
        val properties = json {}
        properties.put("sdg_channel", App.channel)
        properties.put("sdg_app_version", App.appVersion)
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties { properties }
    }

    /**
     * 初始化神策埋点系统
     */
    fun initSensorsData(context: Context) {
        // The development environment reports to the dev project URL and any other environment
        // reports to production.
        val targetUrl = if (EnvHelper.isDevEnv()) SA_SERVER_URL_HTTPS_DEV else SA_SERVER_URL_HTTPS_PROD
        val saConfigOptions = SAConfigOptions(targetUrl)
        saConfigOptions.enableTrackAppCrash()
        saConfigOptions.enableTrackPageLeave(true, true)
        // The four auto-track types are combined with a bitwise or into one flag set.
        saConfigOptions.setAutoTrackEventType(
            SensorsAnalyticsAutoTrackEventType.APP_START or
                    SensorsAnalyticsAutoTrackEventType.APP_END or
                    SensorsAnalyticsAutoTrackEventType.APP_CLICK or
                    SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
        ).enableLog(ENABLELOG)
        // The SDK must be started before sharedInstance is used. Registering the adapter last
        // means no event reaches log before the SDK is running.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        SensorsDataAPI.sharedInstance().trackAppInstall()
        this.configChannelVersion()
        LogUtils.registerAdapter(this)
    }

    /**
     * 用户第一次玩游戏
     */
    fun logFirstPlay(game: Game) {
        DataTrackProvider.run {
            // The first-play time and the first-play game name keep their first values.
            if (userFirstPlayTime <= 0L) {
                userFirstPlayTime = Date().time
            }
            if (userFirstPlayGame.isEmpty()) {
                userFirstPlayGame = game.fullName
            }
            // The last-play fields are overwritten on every call, unlike the first-play fields
            // above.
            userLastPlayTime = Date().time
            userLastPlayGame = game.fullName
        }
        // Sends the updated play fields to the user profile right away.
        setUserProfile()
    }

    /**
     * 用户有第一次操作
     */
    fun profileSetOnce(json: JSONObject) {
        // These keys come from setUserProfile's JSON; removing them leaves only first-value fields
        // for profileSetOnce. This changes the caller's object, so it runs after profileSet has
        // used it.
        json.remove("latestplaytime")
        json.remove("latestpalygame")
        json.remove("latest_visit_time")
        DataTrackProvider.run {
            if (userRegisterTime > 0L)
                json.put("signup_time", userRegisterTime.toSensorsDataTime())
            if (userFirstPlayTime > 0L)
                json.put("firstplaytime", userFirstPlayTime.toSensorsDataTime())
            if (userFirstPlayGame.isNotEmpty())
                json.put("firstplaygame", userFirstPlayGame)
        }
        SensorsDataAPI.sharedInstance().profileSetOnce(json)
    }

    /**
     * 设置用户信息
     */
    fun setUserProfile() {
        // When logged in with a null cached profile, nothing is sent at all.
        if (TokenRepository.isUserLogin()) {
            val profile = ProfileRepository.value()
            profile?.let { profileValue ->
                val userId = profileValue.id
                val nickname = profileValue.name
                // 获取匿名用户ID
                val firstId = SensorsDataAPI.sharedInstance().anonymousId
                SensorsDataAPI.sharedInstance().login(userId)
                val profileJson = json {
                    "gid" to App.deviceID
                    "nick_name" to nickname
                    "sdg_user_id" to userId
                    "first_id" to firstId
                    "second_id" to userId
                }
                DataTrackProvider.run {
                    if (userLastPlayTime > 0L)
                        profileJson.put("latestplaytime", userLastPlayTime.toSensorsDataTime())
                    if (userLastPlayGame.isNotEmpty())
                        profileJson.put("latestpalygame", userLastPlayGame)
                    if (userLatestVisitAppTime > 0L)
                        profileJson.put("latest_visit_time", userLatestVisitAppTime.toSensorsDataTime())
                }
                SensorsDataAPI.sharedInstance().profileSet(profileJson)
                // The same JSON is passed on; profileSetOnce strips the latest-play and visit keys
                // and adds the first-value fields.
                profileSetOnce(profileJson)
            }

        } else {
            // A logged-out user's profile carries only the device ID plus the play and visit
            // times.
            val profileJson = json {
                "gid" to App.deviceID
            }
            DataTrackProvider.run {
                if (userLastPlayTime > 0L)
                    profileJson.put("latestplaytime", userLastPlayTime.toSensorsDataTime())
                if (userLastPlayGame.isNotEmpty())
                    profileJson.put("latestpalygame", userLastPlayGame)
                if (userLatestVisitAppTime > 0L)
                    profileJson.put("latest_visit_time", userLatestVisitAppTime.toSensorsDataTime())
            }
            SensorsDataAPI.sharedInstance().profileSet(profileJson)
            profileSetOnce(profileJson)
        }
    }

}
