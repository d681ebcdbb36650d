/*
 * Builds analytics events as JSON objects and sends each one to a remote log store and, on the
 * asynchronous path, to a content provider. Each public log method in LogUtils starts from
 * getBasicJson, which refreshes device metadata through MetaUtil, then chains its own fields with
 * JSONObject.put and hands the object to log or logSync. log queues two independent tasks on a
 * lightweight IO executor. One copies every key into a producer Log record for
 * LoghubHelper.uploadLog, and the other inserts the serialized JSON into a content provider.
 * logSync performs only the upload step, on the calling thread, and LoghubHelper builds one client
 * per log store the first time that store is used.
 */
package com.gallavex.log.utlis

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import androidx.annotation.WorkerThread
import com.aliyun.sls.android.producer.Log
import com.gallavex.log.DataTrackModule
import com.gallavex.log.meta.MetaUtil
import com.lg.common.AppExecutor
import com.lg.common.extensions.ApplicationHolder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts a launch-type value into the label stored in events. "launch" or "download", compared
 * ignoring case, become fixed Chinese labels, so "LAUNCH" maps the same as "launch". Any other
 * input, for example "update", is returned unchanged.
 */
internal fun String.toActExecType(): String {
    var act_exec_type = this
    if(this.equals("launch", true)) {
        act_exec_type = "启动"
    } else if(this.equals("download", true)) {
        act_exec_type = "下载"
    }

    return act_exec_type
}

/**
 * Turns game tag text such as ["rpg","online"] into a JSONArray, so game_tag is sent as a list
 * instead of a quoted string. An empty string gives an empty array. Any other text that is not a
 * JSON array makes the JSONArray constructor throw JSONException, which escapes the calling log
 * method before anything is queued.
 */
internal fun String.toJsonArray(): JSONArray {
    return if(this.isNotEmpty()) JSONArray(this) else JSONArray()
}

/**
 * Every public method here builds a new JSONObject per call, so events never share payload
 * objects; the metadata and upload clients it reaches through other objects are shared.
 */
object LogUtils {

    /**
     * These three keys are reused by most game events, so the name tag, name suffix and mirror
     * flag use identical field names wherever an event carries them.
     */
    const val KEY_NAME_TAG = "name_tag"

    const val KEY_NAME_SUFFIX = "name_suffix"

    const val KEY_IS_MIRROR = "is_mirror"

    /**
     * DataTrackModule is initialized before the "event" client is created because
     * LoghubHelper.createClient reads the module's context to place the persistence file. If the
     * client were built first, that path would not be set for it, and the client is cached and
     * never rebuilt.
     */
    fun init(context: Context) {
        DataTrackModule.init(context)
        LoghubHelper.getClient("event")
    }

    /**
     * Calls DataTrackModule.init and MetaUtil.setApplication with the application from
     * ApplicationHolder on every call, so event building does not depend on init having run. It
     * then copies the current metadata into a new object.
     */
    private fun getBasicJson(): JSONObject {
        val app = ApplicationHolder.app
        DataTrackModule.init(app)
        val metaUtil = MetaUtil
        metaUtil.setApplication(app)
        val meta = metaUtil.getMeta()
        // If MetaUtil returns null metadata, the event has only the fields its caller adds, with
        // no timestamp or device fields.
        return if (meta != null) {
            // timestamp is Unix seconds from integer division, so 12345678 ms becomes 12345.
            json {
                "android_version" to meta.androidVersion
                "android_sdk_version" to meta.androidSdk
                "app_version" to meta.appVersion
                "channel" to meta.channel
                "dia" to meta.dia
                "gid" to meta.gid
                "jnfj" to meta.jnfj
                "mac" to meta.mac
                "manufacture" to meta.manufacturer
                "model" to meta.model
                "network" to meta.network
                "rom" to meta.rom
                "timestamp" to System.currentTimeMillis() / 1000
                "app_session_id" to ""
            }
        } else {
            json { }
        }
    }

    /**
     * 隐私合规指引弹窗点击
     */
    fun logObfuscationGuidePopClick(
        button: String,
        isLocation: Boolean?,
        isDevice: Boolean?,
        gameSpaceVersion: String,
    ) {
        // isLocation and isDevice are nullable and go through JSONObject.put(String, Object),
        // where a null value removes the key. A null therefore leaves is_location or is_device out
        // of the event instead of sending false.
        log(
            getBasicJson()
                .put("event", "obfuscation_guide_pop_click")
                .put("button", button)
                .put("is_location", isLocation)
                .put("is_device", isDevice)
                .put("gamespace_version", gameSpaceVersion)
        )
    }

    /**
     * 隐私合规提示框弹窗点击
     */
    fun logObfuscationPopClick(
        button: String,
        name: String?,
        gameSpaceVersion: String
    ) {
        // A null name leaves the "name" field out of the event, following the same put-with-null
        // rule.
        log(
            getBasicJson()
                .put("event", "obfuscation_pop_click")
                .put("button", button)
                .put("name", name)
                .put("gamespace_version", gameSpaceVersion)
        )
    }

    /**
     * 退出游戏时的事件
     */
    fun logQuitGame(
        sessionId: String,
        gameId: String,
        gameTag: String,
        gameName: String,
        gameType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // gameTag must be empty or valid JSON array text, because toJsonArray throws on anything
        // else and the quit event would then not be logged.
        log(
            getBasicJson()
                .put("event", "quit_game")
                .put("session_id", sessionId)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("game_tag", gameTag.toJsonArray())
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * 用户实名时的事件
     */
    fun logVerificationPage(
        source: String,
        trigger: String,
        gameId: String,
        gameName: String,
        gameType: String,
        gameLaunchType: String,
        innerExecType: String,
        gameTag: String,
        verification_status: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // Only gameLaunchType goes through toActExecType; innerExecType and verification_status
        // are written exactly as passed.
        log(
            getBasicJson()
                .put("event", "verification_page")
                .put("source", source)
                .put("trigger", trigger)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("inner_exec_type", innerExecType)
                .put("game_launch_type", gameLaunchType.toActExecType())
                .put("game_tag", gameTag.toJsonArray())
                .put("verification_status", verification_status)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    fun logVerificationPopMinorShow(
        gameId: String,
        gameName: String,
        gameType: String,
        gameTag: String,
        gameLaunchType: String,
        innerExecType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // The same converted gameLaunchType is written to both exec_type and game_launch_type, so
        // those two fields always hold equal values in this event.
        log(
            getBasicJson()
                .put("event", "verification_pop_minor_show")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("game_tag", gameTag.toJsonArray())
                .put("exec_type", gameLaunchType.toActExecType())
                .put("game_launch_type", gameLaunchType.toActExecType())
                .put("inner_exec_type", innerExecType)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    fun logVerificationSuccess(
        source: String,
        gameId: String,
        gameName: String,
        gameType: String,
        gameLaunchType: String,
        trigger: String,
        gameTag: String,
        verificationStatus: String,
        verificationType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean,
        verificationSystem: String
    ) {
        // This event writes the converted launch type only under exec_type, with no
        // game_launch_type field, and stores verificationSystem as passed.
        log(
            getBasicJson()
                .put("event", "verification_success")
                .put("source", source)
                .put("trigger", trigger)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("game_tag", gameTag.toJsonArray())
                .put("exec_type", gameLaunchType.toActExecType())
                .put("verification_status", verificationStatus)
                .put("verification_type", verificationType)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
                .put("verification_system", verificationSystem)
        )
    }

    fun logVerificationFail(
        source: String,
        gameId: String,
        gameName: String,
        gameType: String,
        gameLaunchType: String,
        trigger: String,
        gameTag: String,
        verificationStatus: String,
        verificationType: String,
        nameSuffix: String,
        nameTag: String,
        infoName: String,
        infoNumber: String,
        failReason: String,
        failDetail: String,
        isMirror: Boolean,
        isLocal: Boolean
    ) {
        // infoName and infoNumber pass through PersonalCertificationAESUtils.encrypt before the
        // object is queued, so only that call's output reaches the log store and the provider.
        // verification_system is not taken from a caller string; isLocal picks one of two fixed
        // Chinese labels.
        log(
            getBasicJson()
                .put("event", "verification_fail")
                .put("source", source)
                .put("trigger", trigger)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("game_tag", gameTag.toJsonArray())
                .put("exec_type", gameLaunchType.toActExecType())
                .put("verification_status", verificationStatus)
                .put("verification_type", verificationType)
                .put("info_name", PersonalCertificationAESUtils.encrypt(infoName))
                .put("info_number", PersonalCertificationAESUtils.encrypt(infoNumber))
                .put("fail_reason", failReason)
                .put("fail_detail", failDetail)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
                .put("verification_system", if (isLocal) "本地认证" else "国家认证")
        )
    }

    /**
     * 点击map
     */
    fun logMineCraftAddMap(
        gameId: String,
        gameName: String,
        gameSpaceVersionName: String,
        name: String,
        button: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // The event name here is gamespace_add_map_click_button, even though the method is named
        // for a map click; name and button are stored as given.
        log(
            getBasicJson()
                .put("event", "gamespace_add_map_click_button")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("gamespace_version", gameSpaceVersionName)
                .put("name", name)
                .put("button", button)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * 点击speedBox
     */
    fun logSpeedBox(
        gameId: String,
        gameName: String,
        gameType: String,
        gameSpaceVersionName: String,
        name: String,
        speed: Int,
        realSpeed: Float,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // speed and realSpeed are stored as numbers in the JSON, but the producer Log record keeps
        // every value as its toString text.
        log(
            getBasicJson()
                .put("event", "speed_box")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("gamespace_version", gameSpaceVersionName)
                .put("name", name)
                .put("speed", speed)
                .put("real_speed", realSpeed)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * 点击模组页面
     */
    fun logModPageClick(
        gameId: String,
        gameName: String,
        gameType: String,
        gameSpaceVersionName: String,
        operator: String,
        style: String,
        name: String,
        button: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // operator, style, name and button are stored unchanged alongside the shared game fields.
        log(
            getBasicJson()
                .put("event", "mod_page_click_button")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("gamespace_version", gameSpaceVersionName)
                .put("operator", operator)
                .put("style", style)
                .put("name", name)
                .put("button", button)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * Carries only the basic device fields plus the event name.
     */
    fun logGameSpaceBeginners() {
        log(
            getBasicJson()
                .put("event", "gamespace_beginners")
        )
    }

    /**
     * content is free text placed under a single field; nothing here limits its size.
     */
    fun logGamespace(content: String) {
        log(
            getBasicJson()
                .put("event", "gamespace_log")
                .put("content", content)
        )
    }

    /**
     * 启动gameCenter
     */
    fun logLaunchGameCenter(
        gameSpaceVersionName: String,
        gameSpaceArchBit: String
    ) {
        // gamespace_architecture receives gameSpaceArchBit exactly as the caller formats it.
        log(
            getBasicJson()
                .put("event", "launch_game_center")
                .put("gamespace_version", gameSpaceVersionName)
                .put("gamespace_architecture", gameSpaceArchBit)
        )
    }

    /**
     * gameCenter点击进入游戏
     */
    fun logLaunchGameCenterClickCenter(
        gameSpaceVersionName: String,
        gameSpaceArchBit: String,
        jumpSource: String
    ) {
        // Same fields as launch_game_center plus jump_source, under a different event name.
        log(
            getBasicJson()
                .put("event", "game_center_click_enter")
                .put("gamespace_version", gameSpaceVersionName)
                .put("gamespace_architecture", gameSpaceArchBit)
                .put("jump_source", jumpSource)
        )
    }

    /**
     * 游戏崩溃
     */
    @JvmStatic
    fun logCrashGameFromVirtualCore(logJson: String) {
        // Parses an already complete JSON string and logs it as is, without merging in
        // getBasicJson fields. The text must already contain every wanted field, such as the
        // output of getCrashGameLogJson, and malformed text throws JSONException from the
        // constructor. @JvmStatic lets Java call it as a static method.
        log(JSONObject(logJson))
    }

    /**
     * 游戏崩溃
     */
    fun logCrashGame(
        gameId: String,
        gameName: String,
        gameType: String,
        sessionId: String,
        content: String,
        gameSpaceVersionName: String,
        gameSpaceArchBit: String,
        crashType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean,
        isMeetSystemRequest: Boolean
    ) {
        // Builds the crash event as text through getCrashGameLogJson and parses it back. This path
        // therefore sends the same payload that logCrashGameFromVirtualCore sends for that text.
        val jsonString = getCrashGameLogJson(
            gameId,
            gameName,
            gameType,
            sessionId,
            content,
            gameSpaceVersionName,
            gameSpaceArchBit,
            crashType,
            nameSuffix,
            nameTag,
            isMirror,
            isMeetSystemRequest
        )
        val json = JSONObject(jsonString)
        log(json)
    }

    /**
     * 游戏拉伸屏幕操作
     */
    fun logGameCenterRotateScreen(
        gameSpaceVersionName: String,
        gameId: String,
        gameName: String,
        nameSuffix: String,
        nameTag: String,
        screen: String,
        isMirror: Boolean
    ) {
        log(
            getBasicJson()
                .put("event", "game_center_rotate_screen")
                .put("gamespace_version", gameSpaceVersionName)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
                .put("screen", screen)
        )
    }

    /**
     * 点击游戏浮窗
     */
    fun logGameFloatingWindowClickButton(
        gameId: String,
        gameName: String,
        gameType: String,
        buttonName: String,
        gameSpaceVersionName: String,
        nameSuffix: String,
        nameTag: String,
        sync: Boolean = false,
        isMirror: Boolean
    ) {
        // sync picks the delivery path. With true, logSync uploads on the calling thread and skips
        // the content-provider insert. With false, log queues both the upload and the insert.
        val json = getBasicJson()
            .put("event", "gamespace_floating_window_click_button")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("game_type", gameType)
            .put("name", buttonName)
            .put("gamespace_version", gameSpaceVersionName)
            .put(KEY_NAME_SUFFIX, nameSuffix)
            .put(KEY_NAME_TAG, nameTag)
            .put(KEY_IS_MIRROR, isMirror)
        // The sync branch runs logSync, which is annotated @WorkerThread, so callers passing true
        // should not be on the main thread.
        if (sync) {
            logSync(json)
        } else {
            log(json)
        }
    }

    /**
     * 游戏重启点击
     */
    fun logGameRestart(
        gameSpaceVersionName: String,
        gameId: String,
        gameName: String,
        nameSuffix: String,
        nameTag: String,
        sync: Boolean = false,
        isMirror: Boolean
    ) {
        // The event name is game_start_click, and the sync flag works as in
        // logGameFloatingWindowClickButton.
        val json = getBasicJson()
            .put("event", "game_start_click")
            .put("gamespace_version", gameSpaceVersionName)
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put(KEY_NAME_SUFFIX, nameSuffix)
            .put(KEY_NAME_TAG, nameTag)
            .put(KEY_IS_MIRROR, isMirror)
        if (sync) {
            logSync(json)
        } else {
            log(json)
        }
    }

    /**
     * 游戏重启弹窗回调
     */
    fun logGameRestartCallback(
        gameSpaceVersionName: String,
        gameId: String,
        gameName: String,
        nameSuffix: String,
        nameTag: String,
        name: String,
        isClickOption: Boolean,
        sync: Boolean,
        isMirror: Boolean
    ) {
        // Adds the chosen option name and is_click_option to the restart fields, then uses the
        // same sync or async choice.
        val json = getBasicJson()
            .put("event", "callback_game_start_click")
            .put("gamespace_version", gameSpaceVersionName)
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put(KEY_NAME_SUFFIX, nameSuffix)
            .put(KEY_NAME_TAG, nameTag)
            .put(KEY_IS_MIRROR, isMirror)
            .put("name", name)
            .put("is_click_option", isClickOption)
        if (sync) {
            logSync(json)
        } else {
            log(json)
        }
    }

    /**
     * Reports a speed box exception with the caller's code stored as a string under "code".
     */
    fun logSpeedBoxReport(
        gameId: String,
        gameName: String,
        gameType: String,
        gameSpaceVersionName: String,
        code: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        log(
            getBasicJson()
                .put("event", "speed_box_exception")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("gamespace_version", gameSpaceVersionName)
                .put("code", code)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * Returns the crash event as compact JSON text instead of logging it, so the caller can hold
     * or pass it on and later log it through logCrashGameFromVirtualCore. isMeetSystemRequest is
     * written under is_meet_version_request.
     */
    fun getCrashGameLogJson(
        gameId: String,
        gameName: String,
        gameType: String,
        sessionId: String,
        content: String,
        gameSpaceVersionName: String,
        gameSpaceArchBit: String,
        crashType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean,
        isMeetSystemRequest: Boolean
    ): String {
        return getBasicJson()
            .put("event", "crash_game")
            .put("game_id", gameId)
            .put("game_name", gameName)
            .put("game_type", gameType)
            .put("session_id", sessionId)
            .put("content", content)
            .put("gamespace_version", gameSpaceVersionName)
            .put("gamespace_architecture", gameSpaceArchBit)
            .put("crash_type", crashType)
            .put(KEY_NAME_SUFFIX, nameSuffix)
            .put(KEY_NAME_TAG, nameTag)
            .put(KEY_IS_MIRROR, isMirror)
            .put("is_meet_version_request", isMeetSystemRequest)
            .toString()
    }

    /**
     * The JSONObject is read by two executor tasks after this method returns, so callers must not
     * change it afterwards. logSore names the target log store and defaults to "event". The upload
     * and the provider insert are separate tasks with no ordering between them.
     */
    private fun log(json: JSONObject, logSore: String = "event") {
        json.toString(4)
        json.opt("event").toString()
        // Copies each top-level key into the producer record as a string. Nested values are
        // flattened to their JSON text, so a game_tag array ["a"] is stored as the string ["a"].
        AppExecutor.lightWeightIoExecutor.execute {
            val log = Log()
            for (key in json.keys()) {
                log.putContent(key, json.get(key).toString())
            }
            LoghubHelper.uploadLog(log, logSore)
        }

        // Inserts the whole event as one serialized JSON string under a single column. Any
        // exception from parsing the URI or inserting is caught and dropped, so a failure here
        // never reaches the caller or the upload task.
        AppExecutor.lightWeightIoExecutor.execute {
            try {
                val uri =
                    Uri.parse("content://com.selvavia.core.provider/sensors_data_track_json")
                val values = ContentValues()
                values.put("sensors_data_track_json", json.toString())
                ApplicationHolder.app.contentResolver?.insert(uri, values)
            } catch (e: Exception) {
                // the provider may be absent; ignored
            }
        }
    }

    /**
     * Does the same record conversion and upload as log's first task, but inline and without the
     * content-provider copy. It may also create the store's client on first use, which is why it
     * belongs off the main thread.
     */
    @WorkerThread
    private fun logSync(json: JSONObject, logSore: String = "event") {
        json.toString(4)
        json.opt("event").toString()
        val log = Log()
        for (key in json.keys()) {
            log.putContent(key, json.get(key).toString())
        }
        LoghubHelper.uploadLog(log, logSore)
    }

    /**
     * EVENT_WEB_GAME_LOAD and EVENT_WEB_GAME_LOAD_COMPLETE are meant as the event argument to
     * logWebGameLoad.
     */
    const val EVENT_WEB_GAME_LOAD = "web_game_load"

    const val EVENT_WEB_GAME_LOAD_COMPLETE = "web_game_load_complete"

    /**
     * The caller chooses the event name, and totalTime defaults to 0, so a load start can be
     * logged without a duration. Unlike most game events, this one has no is_mirror field.
     */
    fun logWebGameLoad(
        event: String,
        gameId: String,
        gameName: String,
        gameType: String,
        gameSpaceVersionName: String,
        isFirst: Boolean,
        totalTime: Int = 0,
        nameSuffix: String,
        nameTag: String
    ) {
        log(
            getBasicJson()
                .put("event", event)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("gamespace_version", gameSpaceVersionName)
                .put("is_first", isFirst)
                .put("total_time", totalTime)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
        )
    }

    fun logAdSkip(
        gameId: String,
        gameName: String,
        gameType: String,
        adType: String,
        gameSpaceVersionName: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean,
    ) {
        // adType separates the kinds of skipped ad. The event carries the usual shared game
        // fields.
        log(
            getBasicJson()
                .put("event", "ad_skip")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("ad_type", adType)
                .put("gamespace_version", gameSpaceVersionName)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    fun logAd(
        event: String,
        gameId: String,
        gameName: String,
        gameType: String,
        adType: String,
        gameSpaceVersionName: String,
        adSdkVersion: String,
        adId: String,
        failedReason: String = "",
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // is_gamespace is fixed to true. failedReason has a default, so success events can leave
        // it out while fail_reason is still written.
        log(
            getBasicJson()
                .put("event", event)
                .put("source", "")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("ad_type", adType)
                .put("is_gamespace", true)
                .put("gamespace_version", gameSpaceVersionName)
                .put("ad_sdk_version", adSdkVersion)
                .put("ad_id", adId)
                .put("fail_reason", failedReason)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    fun logFloatingWindowPermissionClick(
        button: String,
        gameId: String,
        gameName: String,
        isMirror: Boolean
    ) {
        // is_gamespace is fixed to true, and this event carries no name tag or name suffix fields.
        log(
            getBasicJson()
                .put("event", "floating_window_permission_click")
                .put("button", button)
                .put("is_gamespace", true)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    fun logChangeMapClickButton(
        gameId: String,
        gameName: String,
        gameType: String,
        buttonName: String,
        mapName: String,
        gameSpaceVersionName: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // buttonName is stored as "button" and mapName as "name".
        log(
            getBasicJson()
                .put("event", "gamespace_change_map_click_button")
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put("button", buttonName)
                .put("name", mapName)
                .put("gamespace_version", gameSpaceVersionName)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * Does not log at once. It registers a fixed-sequence scheduler keyed "va_game_visible" whose
     * callback logs the event on each run. logVaGameInVisible cancels that scheduler by the same
     * key, so visible and invisible calls are meant to come in pairs.
     */
    fun logVaGameVisible(
        sessionId: String,
        gameId: String,
        gameName: String,
        gameType: String,
        interval: String = "",
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // the scheduler supplies the elapsed interval on each tick
        LogSchedulerHelper.logFixSeqScheduler("va_game_visible", true) { interval: Long ->
            log(
                getBasicJson()
                    .put("event", "va_game_visible")
                    .put("session_id", sessionId)
                    .put("game_id", gameId)
                    .put("game_name", gameName)
                    .put("game_type", gameType)
                    .put("interval", interval)
                    .put(KEY_NAME_SUFFIX, nameSuffix)
                    .put(KEY_NAME_TAG, nameTag)
                    .put(KEY_IS_MIRROR, isMirror)
            )
        }
    }

    /**
     * Ends a visibility period started by logVaGameVisible.
     */
    fun logVaGameInVisible(
        sessionId: String,
        gameId: String,
        gameName: String,
        gameType: String,
        nameSuffix: String,
        nameTag: String,
        isMirror: Boolean
    ) {
        // The scheduler is cancelled before the invisible event is queued, so periodic visible
        // events stop here; the cancel uses the same key the visible method registered.
        LogSchedulerHelper.logCancelScheduler("va_game_visible")
        log(
            getBasicJson()
                .put("event", "va_game_invisible")
                .put("session_id", sessionId)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("game_type", gameType)
                .put(KEY_NAME_SUFFIX, nameSuffix)
                .put(KEY_NAME_TAG, nameTag)
                .put(KEY_IS_MIRROR, isMirror)
        )
    }

    /**
     * Carries only the basic device fields plus the event name.
     */
    fun logVAFloatingWindow() {
        log(
            getBasicJson()
                .put("event", "click_va_floating_window")
        )
    }
}
