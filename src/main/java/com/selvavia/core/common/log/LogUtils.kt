/*
 * Builds analytics event records and sends them off the calling thread. Each public method pairs a
 * fixed event name with literal snake-case keys for its arguments and hands them to log(). log()
 * starts from getBasicJson(), which holds device meta, a timestamp in seconds and the current
 * appSessionId, then adds "event" and the fields. On AppExecutor.lightWeightIoExecutor it then
 * copies every entry as text into a Loghub Log, uploads it to the default or the exposure store,
 * and gives each registered adapter its own freshly parsed copy. appSessionId and the adapter list
 * are the only state shared between calls.
 */
package com.selvavia.core.common.log

import com.aliyun.sls.android.producer.Log
import com.gallavex.log.utlis.LoghubHelper
import com.gallavex.log.utlis.PersonalCertificationAESUtils
import com.lg.common.AppExecutor
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.data.Game
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The main app's event logger. Each event is the basic device/app fields (MetaUtil's meta, the
 * time and the app session) plus "event" and its own fields, keyed in snake case; it goes to the
 * Loghub store (exposures to their own store) and to every registered adapter. A null field is
 * left out.
 */
object LogUtils {

    /**
     * Adapters that log() hands every event to, in registration order. The forEach in log() walks
     * a snapshot of this list taken when the background task reaches it. So a registration made
     * meanwhile neither disturbs that walk nor joins it. An adapter added before a queued task
     * runs still gets that task's event.
     */
    private val adapters = CopyOnWriteArrayList<ILoggerAdapter>()

    /** Set on each launch (cold start or return from the background). */
    private var appSessionId: String = ""

    /**
     * Duplicates are judged by equals(): registering the same adapter twice leaves one entry, so
     * it still gets each event once. Nothing in this object ever removes an adapter once added.
     */
    fun registerAdapter(adapter: ILoggerAdapter) {
        if (!adapters.contains(adapter)) adapters.add(adapter)
    }

    /**
     * Replaces the id with a new random UUID string. getBasicJson reads the field at the moment an
     * event is logged, not when it is uploaded. So events logged before this call keep the older
     * id even if their background upload runs afterwards.
     */
    fun generateAppSessionIdForLaunch() {
        appSessionId = UUID.randomUUID().toString()
    }

    /**
     * Returns a new object on each call, so one event's fields never leak into another. The
     * timestamp is epoch seconds by integer division of the millisecond clock: 1_700_000_000_987
     * ms gives 1_700_000_000. Meta values are stored under the keys written here, so the
     * manufacturer value lands under "manufacture". Any meta value that is null is dropped by
     * put() rather than stored.
     */
    private fun getBasicJson(): JSONObject {
        // Meta is fetched afresh for every event; nothing is cached in this object, so a network
        // change shows up in the next record.
        val meta = MetaUtil.getMeta()
        return JSONObject()
            .put("android_version", meta.androidVersion)
            .put("android_sdk_version", meta.androidSdk)
            .put("app_version", meta.appVersion)
            .put("channel", meta.channel)
            .put("dia", meta.dia)
            .put("gid", meta.gid)
            .put("jnfj", meta.jnfj)
            .put("mac", meta.mac)
            .put("manufacture", meta.manufacturer)
            .put("model", meta.model)
            .put("network", meta.network)
            .put("rom", meta.rom)
            .put("timestamp", System.currentTimeMillis() / 1000)
            .put("app_session_id", appSessionId)
    }

    /**
     * Gives the five game keys used by the methods that take a Game. Callers spread the array into
     * log() ahead of their own pairs. A null game makes all five values null, so none of those
     * keys appears in the record.
     */
    private fun gameFields(game: Game?): Array<Pair<String, Any?>> = arrayOf(
        "game_id" to game?.id, "game_name" to game?.name, "game_category" to game?.category,
        "name_suffix" to game?.nameSuffix, "name_tag" to game?.nameTag
    )

    /**
     * Works in two phases. The record is assembled synchronously on the caller's thread, so meta,
     * timestamp and session id reflect the moment of the call. Delivery happens later on the
     * executor, so the method returns before anything is sent. store picks the Loghub store; only
     * the exposure methods pass something other than the default.
     */
    private fun log(event: String, vararg fields: Pair<String, Any?>, store: String = LoghubHelper.DEFAULT_LOG_STORE) {
        // "event" is set before the fields, and the basic keys before that. A field whose key
        // matches one already present therefore replaces it for this record, and a null field with
        // such a key removes it.
        val json = getBasicJson().put("event", event)
        // Pairs are applied in argument order, so if two pairs share a key the later one wins.
        for ((key, value) in fields) {
            // Only a Collection becomes a JSONArray; a list ["RPG", "Idle"] later uploads as the
            // text ["RPG","Idle"]. Any other value, arrays included, is stored as given. A null
            // value removes the key instead of storing null. A Double that is NaN or infinite
            // makes put() throw JSONException here on the caller's thread, before anything is
            // queued.
            json.put(key, if (value is Collection<*>) JSONArray(value) else value)
        }
        // Everything below runs on the shared lightweight IO executor. The json object is not
        // touched on the calling side after this point, so the task can read it without copying.
        AppExecutor.lightWeightIoExecutor.execute {
            val log = Log()
            // Loghub content values are plain strings, so each value goes through toString(). The
            // number 3 becomes "3", true becomes "true", and a JSONArray becomes its compact JSON
            // text. The device and app fields from getBasicJson are included too.
            for (key in json.keys()) {
                log.putContent(key, json.get(key).toString())
            }
            // Upload happens before the adapters are called. An exception thrown here or while
            // filling the Log ends the task, and the adapters then never see this event.
            LoghubHelper.uploadLog(log, store)
            // The adapters may change the object, so each gets its own copy.
            adapters.forEach { it.adjustContentAndLog(JSONObject(json.toString())) }
        }
    }

    /**
     * Both values are Any?. An object such as an exception is not expanded: in the upload it
     * becomes its toString() text.
     */
    fun logAPIError(requestUrl: Any? = null, stackTrace: Any? = null) =
        log("api_error", "request_url" to requestUrl, "stack_trace" to stackTrace)

    /**
     * ipList becomes a JSON array when it is a Collection. dataReceived and dataSent are stored
     * exactly as passed, with no unit conversion in this method.
     */
    fun logAcceleratorDataMonitor(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameCategoryName: Any? = null, sessionId: Any? = null, ipList: Any? = null, hostname: Any? = null, dataReceived: Any? = null, dataSent: Any? = null) =
        log("accelerator_data_monitor", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_category_name" to gameCategoryName, "session_id" to sessionId, "ip_list" to ipList, "hostname" to hostname, "data_received" to dataReceived, "data_sent" to dataSent)

    /**
     * The event name stored is "accelerator_launch_complete", not one derived from the method
     * name; queries must use that string.
     */
    fun logAcceleratorJump2Game(gameId: Any? = null, gameName: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("accelerator_launch_complete", "game_id" to gameId, "game_name" to gameName, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Carries only the basic fields and the event name.
     */
    fun logAccessToSearch() =
        log("access_to_search")

    /**
     * "android_version" and "android_sdk_version" are the same keys getBasicJson fills from meta.
     * Passing them replaces the device values in this record, and leaving either null removes that
     * key from it.
     */
    fun logAndroidVersionFailedToast(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, gameRunType: Any? = null, jumpType: Any? = null, source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, sequence: Any? = null, androidVersion: Any? = null, androidSdkVersion: Any? = null, isConfirm: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("android_version_failed_toast", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "game_run_type" to gameRunType, "jump_type" to jumpType, "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "sequence" to sequence, "android_version" to androidVersion, "android_sdk_version" to androidSdkVersion, "is_confirm" to isConfirm, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    fun logAppVisible() =
        log("app_visible")

    /**
     * Every parameter defaults to null, and a null one is simply absent from the record. Callers
     * therefore usually pass named arguments for just the values they have.
     */
    fun logAppointment(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, action: Any? = null, source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, sequence: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("appointment", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "action" to action, "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "sequence" to sequence, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Uses "game_name_suffix" and "game_name_tag" where most game events use "name_suffix" and
     * "name_tag".
     */
    fun logAppointmentPopClick(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, buttonName: Any? = null, gameNameSuffix: Any? = null, gameNameTag: Any? = null) =
        log("appointment_pop_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "button_name" to buttonName, "game_name_suffix" to gameNameSuffix, "game_name_tag" to gameNameTag)

    /**
     * Three optional values under "game_id", "game_name" and "button"; the event name is the
     * literal "architecture32".
     */
    fun logArchitecture32(gameId: Any? = null, gameName: Any? = null, button: Any? = null) =
        log("architecture32", "game_id" to gameId, "game_name" to gameName, "button" to button)

    /**
     * Same key shape as logArticleClick; only the event name tells banner clicks apart from list
     * clicks.
     */
    fun logArticleBannerClick(articleId: Any? = null, position: Any? = null) =
        log("article_banner_click", "article_id" to articleId, "position" to position)

    /**
     * Records article_id and position only; position is stored as passed, with no base adjustment
     * in this method.
     */
    fun logArticleClick(articleId: Any? = null, position: Any? = null) =
        log("article_click", "article_id" to articleId, "position" to position)

    /**
     * Records which button was pressed on an article detail page, together with the article id and
     * title.
     */
    fun logArticleDetailClick(source: Any? = null, articleId: Any? = null, articleTitle: Any? = null, button: Any? = null) =
        log("article_detail_click", "source" to source, "article_id" to articleId, "article_title" to articleTitle, "button" to button)

    /**
     * progress, like and dislike are stored as passed; no range or type is enforced in this
     * method.
     */
    fun logArticleRead(source: Any? = null, progress: Any? = null, articleId: Any? = null, articleTitle: Any? = null, like: Any? = null, dislike: Any? = null) =
        log("article_read", "source" to source, "progress" to progress, "article_id" to articleId, "article_title" to articleTitle, "like" to like, "dislike" to dislike)

    /**
     * Carries the game identity keys plus run_type, source and button_text.
     */
    fun logButtonNoResponse(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, source: Any? = null, buttonText: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("button_no_response", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "source" to source, "button_text" to buttonText, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Same keys as logUpdatePopClick under a different event name, "callback_update_pop_click".
     */
    fun logCallbackUpdatePopClick(button: Any? = null, updateType: Any? = null) =
        log("callback_update_pop_click", "button" to button, "update_type" to updateType)

    /**
     * Describes the game with "game_display_name" and "game_type" rather than "game_name" and
     * "game_category".
     */
    fun logCancelLaunchGame(gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("cancel_launch_game", "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Same keys as logAndroidVersionFailedToast except "is_confirm". The two version arguments
     * override the device values from getBasicJson in the same way, and a null one removes that
     * key.
     */
    fun logCheckAndroidVersionFailed(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, gameRunType: Any? = null, jumpType: Any? = null, source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, sequence: Any? = null, androidVersion: Any? = null, androidSdkVersion: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("check_android_version_failed", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "game_run_type" to gameRunType, "jump_type" to jumpType, "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "sequence" to sequence, "android_version" to androidVersion, "android_sdk_version" to androidSdkVersion, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * The sourceIP argument is stored under "source_ip".
     */
    fun logClashFeedback(source: Any? = null, sourceIP: Any? = null, gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, gameSpeed: Any? = null, gameLoss: Any? = null, level: Any? = null, feedbackText: Any? = null) =
        log("clash_feedback", "source" to source, "source_ip" to sourceIP, "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "game_speed" to gameSpeed, "game_loss" to gameLoss, "level" to level, "feedback_text" to feedbackText)

    /**
     * node_delay and packet_loss_rate are stored as passed; no unit or scale is applied in this
     * method.
     */
    fun logClashMonitor(gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, nodeIp: Any? = null, nodeDelay: Any? = null, nodeName: Any? = null, packetLossRate: Any? = null, sessionId: Any? = null) =
        log("clash_monitor", "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "node_ip" to nodeIp, "node_delay" to nodeDelay, "node_name" to nodeName, "packet_loss_rate" to packetLossRate, "session_id" to sessionId)

    /**
     * activeIpLists becomes a JSON array when it is a Collection; any other value is stored as
     * given.
     */
    fun logClashStartFail(gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, nodeIp: Any? = null, nodeName: Any? = null, message: Any? = null, activeIpLists: Any? = null, sessionId: Any? = null) =
        log("clash_start_fail", "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "node_ip" to nodeIp, "node_name" to nodeName, "message" to message, "active_ip_lists" to activeIpLists, "session_id" to sessionId)

    /**
     * Stores the event as "accelerator_stop", not "clash_stop".
     */
    fun logClashStop(proxyName: Any? = null, proxyIp: Any? = null, gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, seconds: Any? = null, trafficTotal: Any? = null, sessionId: Any? = null) =
        log("accelerator_stop", "proxy_name" to proxyName, "proxy_ip" to proxyIp, "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "seconds" to seconds, "traffic_total" to trafficTotal, "session_id" to sessionId)

    /**
     * never_tip is stored as passed, whatever type the caller gives.
     */
    fun logClashStopPopClick(proxyName: Any? = null, proxyIp: Any? = null, gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, button: Any? = null, neverTip: Any? = null) =
        log("clash_stop_pop_click", "proxy_name" to proxyName, "proxy_ip" to proxyIp, "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "button" to button, "never_tip" to neverTip)

    /**
     * Records the node before and after the switch under proxy_* and new_proxy_* keys.
     */
    fun logClashSwitchNode(proxyName: Any? = null, proxyIp: Any? = null, newProxyName: Any? = null, newProxyIp: Any? = null, gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, proxyDelay: Any? = null, proxyPacketLossRate: Any? = null) =
        log("clash_switch_node", "proxy_name" to proxyName, "proxy_ip" to proxyIp, "new_proxy_name" to newProxyName, "new_proxy_ip" to newProxyIp, "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "proxy_delay" to proxyDelay, "proxy_packet_loss_rate" to proxyPacketLossRate)

    /**
     * One optional field, "source".
     */
    fun logClickDownloadCenter(source: Any? = null) =
        log("click_download_center", "source" to source)

    /**
     * Stores the event as "module_click_button". With 22 optional parameters, positional calls are
     * easy to misalign, so named arguments keep each value under its intended key.
     */
    fun logClickModular(source: Any? = null, gameId: Any? = null, gameName: Any? = null, gameType: Any? = null, classifyId: Any? = null, classifyName: Any? = null, tabLocation: Any? = null, position: Any? = null, isTriggerDownload: Any? = null, execType: Any? = null, runType: Any? = null, subGameName: Any? = null, progress: Any? = null, playTs: Any? = null, labelName: Any? = null, listStyle: Any? = null, listLength: Any? = null, clickTriggerType: Any? = null, isSupportAppointment: Any? = null, adSdkVersion: Any? = null, moduleName: Any? = null, labelStyle: Any? = null) =
        log("module_click_button", "source" to source, "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "classify_id" to classifyId, "classify_name" to classifyName, "tab_location" to tabLocation, "position" to position, "is_trigger_download" to isTriggerDownload, "exec_type" to execType, "run_type" to runType, "sub_game_name" to subGameName, "progress" to progress, "play_ts" to playTs, "label_name" to labelName, "list_style" to listStyle, "list_length" to listLength, "click_trigger_type" to clickTriggerType, "is_support_appointment" to isSupportAppointment, "ad_sdk_version" to adSdkVersion, "module_name" to moduleName, "label_style" to labelStyle)

    /**
     * Records a click that returns to a game, with the game identity and run_type.
     */
    fun logClickVaFloatingWindowBackGame(gameId: Any? = null, gameName: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, runType: Any? = null) =
        log("click_va_floating_window_back_game", "game_id" to gameId, "game_name" to gameName, "name_suffix" to nameSuffix, "name_tag" to nameTag, "run_type" to runType)

    /**
     * position and sort_tag are stored as passed.
     */
    fun logCommentViewDepth(position: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, sortTag: Any? = null) =
        log("comment_view_depth", "position" to position, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "name_suffix" to nameSuffix, "name_tag" to nameTag, "sort_tag" to sortTag)

    /**
     * error is stored as its toString() text in the upload. Note that the order here is "name_tag"
     * before "name_suffix", the reverse of most other methods.
     */
    fun logCrashGame(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, sessionId: Any? = null, error: Any? = null, errorType: Any? = null, runType: Any? = null, nameTag: Any? = null, nameSuffix: Any? = null, isSystemCompatible: Any? = null) =
        log("crash_game", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "session_id" to sessionId, "error" to error, "error_type" to errorType, "run_type" to runType, "name_tag" to nameTag, "name_suffix" to nameSuffix, "is_system_compatible" to isSystemCompatible)

    fun logCsjAd(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, adType: Any? = null, event: Any? = null, codeId: Any? = null, adSdkVersion: Any? = null, source: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("csj_ad", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "ad_type" to adType, "event" to event, "code_id" to codeId, "ad_sdk_version" to adSdkVersion, "source" to source, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * error is stored as its toString() text in the upload; code_id and ad_sdk_version are stored
     * as passed.
     */
    fun logCsjAdFetchFail(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, adType: Any? = null, codeId: Any? = null, adSdkVersion: Any? = null, error: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("csj_ad_fetch_fail", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "ad_type" to adType, "code_id" to codeId, "ad_sdk_version" to adSdkVersion, "error" to error, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records a splash ad record with launch_type, code_id and ad_type.
     */
    fun logCsjSplashAd(event: Any? = null, launchType: Any? = null, codeId: Any? = null, adType: Any? = null) =
        log("csj_splash_ad", "event" to event, "launch_type" to launchType, "code_id" to codeId, "ad_type" to adType)

    /**
     * Adds ad_trigger and error to the keys of logCsjSplashAd, under the event name
     * "csj_splash_ad_fail".
     */
    fun logCsjSplashAdFail(event: Any? = null, launchType: Any? = null, codeId: Any? = null, adType: Any? = null, adTrigger: Any? = null, error: Any? = null) =
        log("csj_splash_ad_fail", "event" to event, "launch_type" to launchType, "code_id" to codeId, "ad_type" to adType, "ad_trigger" to adTrigger, "error" to error)

    /**
     * sequence is stored as passed; there is no base adjustment in this method.
     */
    fun logDetailPageArticleClickButton(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, button: Any? = null, articleId: Any? = null, sequence: Any? = null, articleTitle: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("detail_page_article_click_button", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "button" to button, "article_id" to articleId, "sequence" to sequence, "article_title" to articleTitle, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * tagNameList given as a list becomes a JSON array, so ["RPG", "Idle"] uploads as
     * ["RPG","Idle"] under "tag_name_list". view_duration and apk_size are stored as passed.
     */
    fun logDetailPageView(pageSource: Any? = null, moduleStyle: Any? = null, moduleId: Any? = null, moduleName: Any? = null, viewDuration: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, tagNameList: Any? = null, apkSize: Any? = null, formatTime: Any? = null, isDownloadGame: Any? = null, hasGiftPack: Any? = null, speed: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, gameSpaceTag: Any? = null, runType: Any? = null) =
        log("detail_page_view", "page_source" to pageSource, "module_style" to moduleStyle, "module_id" to moduleId, "module_name" to moduleName, "view_duration" to viewDuration, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "tag_name_list" to tagNameList, "apk_size" to apkSize, "format_time" to formatTime, "is_download_game" to isDownloadGame, "has_gift_pack" to hasGiftPack, "speed" to speed, "name_suffix" to nameSuffix, "name_tag" to nameTag, "game_space_tag" to gameSpaceTag, "run_type" to runType)

    /**
     * Uses "game_display_name", "game_name_suffix" and "game_name_tag", unlike the plain game keys
     * of most events.
     */
    fun logDownloadCenterClick(tabName: Any? = null, source: Any? = null, trigger: Any? = null, gameId: Any? = null, gameDisplayName: Any? = null, gameNameSuffix: Any? = null, gameNameTag: Any? = null, gameType: Any? = null, isMirror: Any? = null) =
        log("download_center_click", "tab_name" to tabName, "source" to source, "trigger" to trigger, "game_id" to gameId, "game_display_name" to gameDisplayName, "game_name_suffix" to gameNameSuffix, "game_name_tag" to gameNameTag, "game_type" to gameType, "is_mirror" to isMirror)

    /**
     * One optional field, "title".
     */
    fun logDownloadCenterClickTab(title: Any? = null) =
        log("download_center_click_tab", "title" to title)

    /**
     * The game is keyed by "id" and "name" here, not "game_id"/"game_name". downloadSpeedList and
     * gameSpaceTagList become JSON arrays when they are Collections, e.g. listOf(512, 640) uploads
     * as [512,640].
     */
    fun logDownloadComplete(id: Any? = null, name: Any? = null, extraTagName: Any? = null, tagList: Any? = null, size: Any? = null, isSuccess: Any? = null, errorName: Any? = null, errorMsg: Any? = null, errorInfo: Any? = null, actionType: Any? = null, gameRunType: Any? = null, jumpType: Any? = null, pageSource: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleType: Any? = null, moduleOrder: Any? = null, gamePosition: Any? = null, personalizationStatus: Any? = null, multiThreadingType: Any? = null, packageSize: Any? = null, taskId: Any? = null, isSignificantUntil: Any? = null, actualDownloadTime: Any? = null, downloadSpeedList: Any? = null, apkSource: Any? = null, gameNameSuffix: Any? = null, gameNameTag: Any? = null, versionName: Any? = null, gameSpaceTagList: Any? = null) =
        log("download_complete", "id" to id, "name" to name, "extra_tag_name" to extraTagName, "tag_list" to tagList, "size" to size, "is_success" to isSuccess, "error_name" to errorName, "error_msg" to errorMsg, "error_info" to errorInfo, "action_type" to actionType, "game_run_type" to gameRunType, "jump_type" to jumpType, "page_source" to pageSource, "module_id" to moduleId, "module_name" to moduleName, "module_type" to moduleType, "module_order" to moduleOrder, "game_position" to gamePosition, "personalization_status" to personalizationStatus, "multi_threading_type" to multiThreadingType, "package_size" to packageSize, "task_id" to taskId, "is_significant_until" to isSignificantUntil, "actual_download_time" to actualDownloadTime, "download_speed_list" to downloadSpeedList, "apk_source" to apkSource, "game_name_suffix" to gameNameSuffix, "game_name_tag" to gameNameTag, "version_name" to versionName, "game_space_tag_list" to gameSpaceTagList)

    /**
     * Uses "category" rather than "game_category".
     */
    fun logDownloadCompleteDialogClickButton(button: Any? = null, gameId: Any? = null, gameName: Any? = null, category: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("download_complete_dialog_click_button", "button" to button, "game_id" to gameId, "game_name" to gameName, "category" to category, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "download". Keys are written out literally, not derived from parameter
     * names, so gAmEnTiDeNtIfIeR goes under "g_am_en_ti_de_nt_if_ie_r" exactly as shown.
     */
    fun logDownloadGame(gameSize: Any? = null, taskId: Any? = null, recommendType: Any? = null, gameId: Any? = null, gameTag: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameRunType: Any? = null, action: Any? = null, downloadSource: Any? = null, moduleId: Any? = null, moduleName: Any? = null, positionInModule: Any? = null, positionInGameList: Any? = null, gameRealSpeed: Any? = null, characterStatus: Any? = null, personalizationStatus: Any? = null, isSignificantUntil: Any? = null, apkSource: Any? = null, adSdkVersion: Any? = null, isAcceleration: Any? = null, gameAliasName: Any? = null, gAmEnTiDeNtIfIeR: Any? = null, versionName: Any? = null, gameSpaceTagList: Any? = null) =
        log("download", "game_size" to gameSize, "task_id" to taskId, "recommend_type" to recommendType, "game_id" to gameId, "game_tag" to gameTag, "game_name" to gameName, "game_category" to gameCategory, "game_run_type" to gameRunType, "action" to action, "download_source" to downloadSource, "module_id" to moduleId, "module_name" to moduleName, "position_in_module" to positionInModule, "position_in_game_list" to positionInGameList, "game_real_speed" to gameRealSpeed, "character_status" to characterStatus, "personalization_status" to personalizationStatus, "is_significant_until" to isSignificantUntil, "apk_source" to apkSource, "ad_sdk_version" to adSdkVersion, "is_acceleration" to isAcceleration, "game_alias_name" to gameAliasName, "g_am_en_ti_de_nt_if_ie_r" to gAmEnTiDeNtIfIeR, "version_name" to versionName, "game_space_tag_list" to gameSpaceTagList)

    /**
     * is_floating_window_active is stored as passed.
     */
    fun logDownloadGameLaunch(gameId: Any? = null, gameName: Any? = null, source: Any? = null, isFloatingWindowActive: Any? = null) =
        log("download_game_launch", "game_id" to gameId, "game_name" to gameName, "source" to source, "is_floating_window_active" to isFloatingWindowActive)

    /**
     * Uses the display-name and game-type keys, like the other download-center events.
     */
    fun logDownloadLinkInvalidPop(gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("download_link_invalid_pop", "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "download_status". total_bytes and downloaded_bytes are stored as
     * passed; no ratio is computed in this method.
     */
    fun logDownloadStatusChanged(gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, actionType: Any? = null, jumpType: Any? = null, multiThreadingType: Any? = null, totalBytes: Any? = null, downloadedBytes: Any? = null, status: Any? = null, taskId: Any? = null, isSignificantUntil: Any? = null, apkSource: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("download_status", "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "action_type" to actionType, "jump_type" to jumpType, "multi_threading_type" to multiThreadingType, "total_bytes" to totalBytes, "downloaded_bytes" to downloadedBytes, "status" to status, "task_id" to taskId, "is_significant_until" to isSignificantUntil, "apk_source" to apkSource, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * A single "desc" field; any object given becomes its toString() text in the upload.
     */
    fun logError(desc: Any? = null) =
        log("error", "desc" to desc)

    /**
     * This and the three exposure methods below send to EXPOSURE_LOG_STORE. Because store follows
     * a vararg, it can only be given by name, and the pairs are passed as one spread arrayOf.
     */
    fun logExposureModule(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleLocation: Any? = null, moduleStyle: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, type: Any? = null, runType: Any? = null, childPosition: Any? = null, pageContentName: Any? = null, loadNum: Any? = null, showNum: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, ad: Any? = null, groupId: Any? = null, modelId: Any? = null) =
        log("exposure_module", *arrayOf("source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_location" to moduleLocation, "module_style" to moduleStyle, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "type" to type, "run_type" to runType, "child_position" to childPosition, "page_content_name" to pageContentName, "load_num" to loadNum, "show_num" to showNum, "name_suffix" to nameSuffix, "name_tag" to nameTag, "ad" to ad, "group_id" to groupId, "model_id" to modelId), store = LoghubHelper.EXPOSURE_LOG_STORE)

    /**
     * Goes to the exposure store with three fields.
     */
    fun logExposureRankPage(source: Any? = null, rankName: Any? = null, position: Any? = null) =
        log("exposure_rank_page", *arrayOf("source" to source, "rank_name" to rankName, "position" to position), store = LoghubHelper.EXPOSURE_LOG_STORE)

    /**
     * Goes to the exposure store, with the same game keys as the rank-click events.
     */
    fun logExposureRankPageContent(source: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, position: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("exposure_rank_page_content", *arrayOf("source" to source, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "position" to position, "name_suffix" to nameSuffix, "name_tag" to nameTag), store = LoghubHelper.EXPOSURE_LOG_STORE)

    /**
     * Goes to the exposure store, describing a whole module without per-game keys.
     */
    fun logExposureWholeModule(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleLocation: Any? = null, moduleStyle: Any? = null) =
        log("exposure_whole_module", *arrayOf("source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_location" to moduleLocation, "module_style" to moduleStyle), store = LoghubHelper.EXPOSURE_LOG_STORE)

    /**
     * tags becomes a JSON array when it is a Collection.
     */
    fun logFeedback(element: Any? = null, content: Any? = null, tags: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameSubTitle: Any? = null, gameTag: Any? = null) =
        log("feedback", "element" to element, "content" to content, "tags" to tags, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_sub_title" to gameSubTitle, "game_tag" to gameTag)

    /**
     * Carries only the basic fields and the event name.
     */
    fun logFlashPlayProtectionClicked() =
        log("flash_play_protection_clicked")

    /**
     * Pairs the article identity with the game whose floating window showed it.
     */
    fun logFloatingWindowArticleClick(articleId: Any? = null, articleTitle: Any? = null, gameId: Any? = null, gameName: Any? = null) =
        log("floating_window_article_click", "article_id" to articleId, "article_title" to articleTitle, "game_id" to gameId, "game_name" to gameName)

    /**
     * progress and read_time are stored as passed.
     */
    fun logFloatingWindowArticleRead(articleId: Any? = null, articleTitle: Any? = null, progress: Any? = null, readTime: Any? = null, gameId: Any? = null, gameName: Any? = null) =
        log("floating_window_article_read", "article_id" to articleId, "article_title" to articleTitle, "progress" to progress, "read_time" to readTime, "game_id" to gameId, "game_name" to gameName)

    /**
     * Records the game id and name only.
     */
    fun logFloatingWindowClose(gameId: Any? = null, gameName: Any? = null) =
        log("floating_window_close", "game_id" to gameId, "game_name" to gameName)

    /**
     * Uses "game_display_name" where the neighbouring floating-window events use "game_name".
     */
    fun logFloatingWindowKeepOn(gameId: Any? = null, gameDisplayName: Any? = null) =
        log("floating_window_keep_on", "game_id" to gameId, "game_display_name" to gameDisplayName)

    /**
     * menu and game_source are stored as passed.
     */
    fun logFloatingWindowPermissionClick(menu: Any? = null, gameId: Any? = null, gameName: Any? = null, gameSource: Any? = null) =
        log("floating_window_permission_click", "menu" to menu, "game_id" to gameId, "game_name" to gameName, "game_source" to gameSource)

    /**
     * Records which image was viewed, with the game id and name.
     */
    fun logFloatingWindowRecImageView(gameId: Any? = null, gameName: Any? = null, imageName: Any? = null) =
        log("floating_window_rec_image_view", "game_id" to gameId, "game_name" to gameName, "image_name" to imageName)

    /**
     * is_playback_complete and play_ts are stored as passed.
     */
    fun logFloatingWindowRecVideoView(gameId: Any? = null, gameName: Any? = null, videoName: Any? = null, isPlaybackComplete: Any? = null, playTs: Any? = null) =
        log("floating_window_rec_video_view", "game_id" to gameId, "game_name" to gameName, "video_name" to videoName, "is_playback_complete" to isPlaybackComplete, "play_ts" to playTs)

    /**
     * Records the clicked item's id and name alongside the game.
     */
    fun logFloatingWindowRecommendClick(clickId: Any? = null, clickName: Any? = null, gameId: Any? = null, gameName: Any? = null) =
        log("floating_window_recommend_click", "click_id" to clickId, "click_name" to clickName, "game_id" to gameId, "game_name" to gameName)

    /**
     * One optional field, "source".
     */
    fun logGameCenter(source: Any? = null) =
        log("game_center", "source" to source)

    /**
     * Uses the game identity keys only, under "game_center_appoint_tab_click_game".
     */
    fun logGameCenterAppointTabClickGame(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_center_appoint_tab_click_game", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Adds "button" to the game identity keys of the appointment-tab click.
     */
    fun logGameCenterAppointmentTabClickButton(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, button: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_center_appointment_tab_click_button", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "button" to button, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * The game is keyed by "id" and "name" here; "extra" is stored as passed.
     */
    fun logGameCenterClick(extra: Any? = null, trigger: Any? = null, id: Any? = null, name: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, gameType: Any? = null, isMirror: Any? = null) =
        log("game_center_click", "extra" to extra, "trigger" to trigger, "id" to id, "name" to name, "name_suffix" to nameSuffix, "name_tag" to nameTag, "game_type" to gameType, "is_mirror" to isMirror)

    /**
     * One optional field, "tab_name".
     */
    fun logGameCenterTab(tabName: Any? = null) =
        log("game_center_tab", "tab_name" to tabName)

    /**
     * Same keys as logGameCommentReply; only the event name differs.
     */
    fun logGameComment(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, action: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_comment", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "action" to action, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records a reply action with the same keys as logGameComment.
     */
    fun logGameCommentReply(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, action: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_comment_reply", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "action" to action, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records both package names involved in the conflict and the button pressed.
     */
    fun logGameConflictPopClick(gameId: Any? = null, gamePackageName: Any? = null, conflictedPackageName: Any? = null, buttonName: Any? = null) =
        log("game_conflict_pop_click", "game_id" to gameId, "game_package_name" to gamePackageName, "conflicted_package_name" to conflictedPackageName, "button_name" to buttonName)

    /**
     * Adds "is_game_mirrored" to the keys of logGameConflictPopClick.
     */
    fun logGameConflictPopConfirm(gameId: Any? = null, gamePackageName: Any? = null, conflictedPackageName: Any? = null, buttonName: Any? = null, isGameMirrored: Any? = null) =
        log("game_conflict_pop_confirm", "game_id" to gameId, "game_package_name" to gamePackageName, "conflicted_package_name" to conflictedPackageName, "button_name" to buttonName, "is_game_mirrored" to isGameMirrored)

    /**
     * All fields come from gameFields, so a null game yields a record with only the basic fields
     * and the event name.
     */
    fun logGameDetailNavigateToGiftPackPage(game: Game?) =
        log("game_detail_navigate_to_gift_pack_page", *gameFields(game))

    /**
     * tagNameList becomes a JSON array when it is a Collection; share_type is stored as passed.
     */
    fun logGameDetailShare(gameId: Any? = null, gameName: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, gameCategory: Any? = null, tagNameList: Any? = null, shareType: Any? = null) =
        log("game_detail_share", "game_id" to gameId, "game_name" to gameName, "name_suffix" to nameSuffix, "name_tag" to nameTag, "game_category" to gameCategory, "tag_name_list" to tagNameList, "share_type" to shareType)

    /**
     * Uses the display-name and game-type keys; tagNameList becomes an array when it is a
     * Collection.
     */
    fun logGameLaunchComplete(pageSource: Any? = null, gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, tagNameList: Any? = null, actionType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, gameRunType: Any? = null) =
        log("game_launch_complete", "page_source" to pageSource, "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "tag_name_list" to tagNameList, "action_type" to actionType, "name_suffix" to nameSuffix, "name_tag" to nameTag, "game_run_type" to gameRunType)

    /**
     * cpu_bits is stored as passed, alongside button and version.
     */
    fun logGameSpaceDownloadClick(button: Any? = null, version: Any? = null, cpuBits: Any? = null) =
        log("game_space_download_click", "button" to button, "version" to version, "cpu_bits" to cpuBits)

    /**
     * Records both the plugin version and the current version with cpu_bits.
     */
    fun logGameSpaceUpdateClick(button: Any? = null, extPluginVersion: Any? = null, currentVersion: Any? = null, cpuBits: Any? = null) =
        log("game_space_update_click", "button" to button, "ext_plugin_version" to extPluginVersion, "current_version" to currentVersion, "cpu_bits" to cpuBits)

    /**
     * Records the tag type name alongside the game identity keys.
     */
    fun logGameTagClick(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, tagTypeName: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_tag_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "tag_type_name" to tagTypeName, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "detail_page_gift_click".
     */
    fun logGiftDetailClick(gameId: Any? = null, gameName: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, runType: Any? = null, tagNameList: Any? = null, source: Any? = null) =
        log("detail_page_gift_click", "game_id" to gameId, "game_name" to gameName, "name_suffix" to nameSuffix, "name_tag" to nameTag, "run_type" to runType, "tag_name_list" to tagNameList, "source" to source)

    /**
     * giftPack is run through GsonUtils.toJson only when it is non-null, so gift_pack holds that
     * call's string result. A null gift pack leaves the key out. The game keys come first, from
     * gameFields.
     */
    fun logGiftPackFeedback(game: Game?, giftPack: Any? = null, checkBoxContent: Any? = null, content: Any? = null, imgUrl: Any? = null) =
        log("gift_pack_feedback", *gameFields(game), "gift_pack" to giftPack?.let { GsonUtils.toJson(it) }, "check_box_content" to checkBoxContent, "content" to content, "img_url" to imgUrl)

    /**
     * Stores the event as "home_tab_select".
     */
    fun logHomeTab(tabName: Any? = null) =
        log("home_tab_select", "tab_name" to tabName)

    /**
     * The snake-case parameter game_id maps to the "game_id" key like the camel-case gameId
     * elsewhere. "name" is the plugin-related name passed by the caller.
     */
    fun logInstallPlugin(action: Any? = null, game_id: Any? = null, name: Any? = null, reason: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("install_plugin", "action" to action, "game_id" to game_id, "name" to name, "reason" to reason, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "launch", with cpu_bits as its only extra field.
     */
    fun logLaunch(cpuBits: Any? = null) =
        log("launch", "cpu_bits" to cpuBits)

    /**
     * Stores the event as "game_launch" and keys the game as "id", "name" and "category".
     * gameSpaceTagJson is stored as passed and becomes an array only if it is a Collection.
     */
    fun logLaunchGame(id: Any? = null, name: Any? = null, category: Any? = null, action: Any? = null, location: Any? = null, tagNameList: Any? = null, pcs: Any? = null, runType: Any? = null, adSdkVersion: Any? = null, isSpeed: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, locationProtection: Any? = null, personalInfoProtection: Any? = null, gameSpaceTagJson: Any? = null) =
        log("game_launch", "id" to id, "name" to name, "category" to category, "action" to action, "location" to location, "tag_name_list" to tagNameList, "pcs" to pcs, "run_type" to runType, "ad_sdk_version" to adSdkVersion, "is_speed" to isSpeed, "name_suffix" to nameSuffix, "name_tag" to nameTag, "location_protection" to locationProtection, "personal_info_protection" to personalInfoProtection, "game_space_tag_json" to gameSpaceTagJson)

    /**
     * Uses the display-name and game-type keys.
     */
    fun logLaunchVAGameFailed(gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null) =
        log("launch_va_game_failed", "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType)

    /**
     * Records the module and the clicked text.
     */
    fun logModuleClickMore(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleLocation: Any? = null, text: Any? = null) =
        log("module_click_more", "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_location" to moduleLocation, "text" to text)

    /**
     * Carries btn_text_track and pop_rule alongside the game identity keys.
     */
    fun logPackageCheckPopClick(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, btnTextTrack: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, popRule: Any? = null) =
        log("package_check_pop_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "btn_text_track" to btnTextTrack, "name_suffix" to nameSuffix, "name_tag" to nameTag, "pop_rule" to popRule)

    /**
     * Records the source and a reason for a failed clean.
     */
    fun logPackageCleanFail(source: Any? = null, reason: Any? = null) =
        log("package_clean_fail", "source" to source, "reason" to reason)

    /**
     * Carries only the basic fields and the event name.
     */
    fun logPackageCleanInto() =
        log("package_clean_into")

    /**
     * The source passed here pairs with logPackageCleanSuccess and logPackageCleanFail, which
     * carry the same key.
     */
    fun logPackageCleanStart(source: Any? = null) =
        log("package_clean_start", "source" to source)

    /**
     * real_clean_size is stored as passed; no unit conversion is made in this method.
     */
    fun logPackageCleanSuccess(source: Any? = null, realCleanSize: Any? = null) =
        log("package_clean_success", "source" to source, "real_clean_size" to realCleanSize)

    /**
     * Carries is_appointment_enable and ad_sdk_version as well as the game identity keys.
     */
    fun logRankGameClick(source: Any? = null, rankName: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, tagNameList: Any? = null, runType: Any? = null, action: Any? = null, isAppointmentEnable: Any? = null, adSdkVersion: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("rank_game_click", "source" to source, "rank_name" to rankName, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "tag_name_list" to tagNameList, "run_type" to runType, "action" to action, "is_appointment_enable" to isAppointmentEnable, "ad_sdk_version" to adSdkVersion, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records source, text and rank_id.
     */
    fun logRankPageClick(source: Any? = null, text: Any? = null, rankId: Any? = null) =
        log("rank_page_click", "source" to source, "text" to text, "rank_id" to rankId)

    /**
     * Same shape as logGiftPackFeedback: gameFields first, then gift_pack from GsonUtils.toJson
     * when giftPack is non-null.
     */
    fun logReceiveGIft(game: Game?, giftPack: Any? = null, giftCode: Any? = null, isSuccess: Any? = null, failReason: Any? = null) =
        log("receive_gift", *gameFields(game), "gift_pack" to giftPack?.let { GsonUtils.toJson(it) }, "gift_code" to giftCode, "is_success" to isSuccess, "fail_reason" to failReason)

    /**
     * Uses "game_tag_name", "game_name_suffix" and "game_name_label", which differ from the usual
     * name_tag keys.
     */
    fun logRecentlyPlaying(clickButtonName: Any? = null, gameId: Any? = null, gameName: Any? = null, gameTagName: Any? = null, gameNameSuffix: Any? = null, gameNameLabel: Any? = null) =
        log("recently_playing", "click_button_name" to clickButtonName, "game_id" to gameId, "game_name" to gameName, "game_tag_name" to gameTagName, "game_name_suffix" to gameNameSuffix, "game_name_label" to gameNameLabel)

    /**
     * step, is_success and fail_reason are stored as passed; several optional context keys may be
     * absent.
     */
    fun logRegisterLogin(source: Any? = null, step: Any? = null, type: Any? = null, isSuccess: Any? = null, failReason: Any? = null, gameId: Any? = null, gameName: Any? = null, gameType: Any? = null, articleId: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("register_login", "source" to source, "step" to step, "type" to type, "is_success" to isSuccess, "fail_reason" to failReason, "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "article_id" to articleId, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records launch_type and word with the display-name and game-type keys.
     */
    fun logRemoveGame(launchType: Any? = null, word: Any? = null, gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("remove_game", "launch_type" to launchType, "word" to word, "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Records the button pressed with the game identity keys.
     */
    fun logRemoveTask(button: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("remove_task", "button" to button, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * result_count is stored as passed.
     */
    fun logSearch(searchKey: Any? = null, digestPosition: Any? = null, resultCount: Any? = null, searchType: Any? = null) =
        log("search", "search_key" to searchKey, "digest_position" to digestPosition, "result_count" to resultCount, "search_type" to searchType)

    /**
     * gameIdList becomes a JSON array when it is a Collection.
     */
    fun logSearchFeedbackClick(searchKey: Any? = null, inputContent: Any? = null, selectContent: Any? = null, gameName: Any? = null, type: Any? = null, gameIdList: Any? = null) =
        log("search_feedback_click", "search_key" to searchKey, "input_content" to inputContent, "select_content" to selectContent, "game_name" to gameName, "type" to type, "game_id_list" to gameIdList)

    /**
     * Records the word, tag and position of a hot-word click.
     */
    fun logSearchHotWordClick(word: Any? = null, tag: Any? = null, position: Any? = null) =
        log("search_hot_word_click", "word" to word, "tag" to tag, "position" to position)

    /**
     * Stores the event as "click_search_input".
     */
    fun logSearchInput() =
        log("click_search_input")

    /**
     * Stores the event as "search_list_click"; tagNameList becomes a JSON array when it is a
     * Collection.
     */
    fun logSearchList(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, action: Any? = null, tagNameList: Any? = null, gameRunType: Any? = null, triggerType: Any? = null, searchKey: Any? = null, searchType: Any? = null, sequence: Any? = null, isAppointmentEnable: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("search_list_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "action" to action, "tag_name_list" to tagNameList, "game_run_type" to gameRunType, "trigger_type" to triggerType, "search_key" to searchKey, "search_type" to searchType, "sequence" to sequence, "is_appointment_enable" to isAppointmentEnable, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "search_list_click_other_link". The five game keys come from gameFields,
     * followed by search context keys that do not overlap them.
     */
    fun logSearchQuicklyJump(game: Game?, searchType: Any? = null, searchKey: Any? = null, index: Any? = null, text: Any? = null, position: Any? = null) =
        log("search_list_click_other_link", *gameFields(game), "search_type" to searchType, "search_key" to searchKey, "index" to index, "text" to text, "position" to position)

    /**
     * Records the rank name and type with the clicked text, tag and position.
     */
    fun logSearchRankClick(rankName: Any? = null, rankType: Any? = null, text: Any? = null, tag: Any? = null, position: Any? = null) =
        log("search_rank_click", "rank_name" to rankName, "rank_type" to rankType, "text" to text, "tag" to tag, "position" to position)

    /**
     * Records the key and type of a search that returned nothing.
     */
    fun logSearchReturnEmpty(searchKey: Any? = null, searchType: Any? = null) =
        log("search_return_empty", "search_key" to searchKey, "search_type" to searchType)

    /**
     * Carries only the basic fields and the event name.
     */
    fun logSetting() =
        log("setting")

    /**
     * is_update is stored as passed.
     */
    fun logSettingUpdate(source: Any? = null, isUpdate: Any? = null) =
        log("setting_update", "source" to source, "is_update" to isUpdate)

    /**
     * One optional field, "install_type".
     */
    fun logSetup(installType: Any? = null) =
        log("setup", "install_type" to installType)

    /**
     * Carries only the basic fields and the event name.
     */
    fun logSetupUpdate() =
        log("setup_update")

    /**
     * Carries only the basic fields and the event name.
     */
    fun logShare() =
        log("share")

    /**
     * Same keys as logSpaceInsufficientPopClick; the event name tells showing apart from clicking.
     */
    fun logSpaceInsufficientPop(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, originSize: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("space_insufficient_pop", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "origin_size" to originSize, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * origin_size is stored as passed, alongside the game identity keys.
     */
    fun logSpaceInsufficientPopClick(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, originSize: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("space_insufficient_pop_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "origin_size" to originSize, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Carries the game and node identity with session_id.
     */
    fun logStartClash(gameName: Any? = null, gameId: Any? = null, gameCategory: Any? = null, nodeIp: Any? = null, nodeName: Any? = null, sessionId: Any? = null) =
        log("start_clash", "game_name" to gameName, "game_id" to gameId, "game_category" to gameCategory, "node_ip" to nodeIp, "node_name" to nodeName, "session_id" to sessionId)

    /**
     * Names the game under "game_title" rather than "game_name"; ping_time is stored as passed.
     */
    fun logStartClashSuccess(proxyName: Any? = null, pingTime: Any? = null, gameTitle: Any? = null, gameId: Any? = null, gameCategory: Any? = null, sessionId: Any? = null) =
        log("start_clash_success", "proxy_name" to proxyName, "ping_time" to pingTime, "game_title" to gameTitle, "game_id" to gameId, "game_category" to gameCategory, "session_id" to sessionId)

    /**
     * is_success and result_count are stored as passed.
     */
    fun logTermSearch(searchType: Any? = null, resultCount: Any? = null, searchKey: Any? = null, isSuccess: Any? = null) =
        log("term_search", "search_type" to searchType, "result_count" to resultCount, "search_key" to searchKey, "is_success" to isSuccess)

    /**
     * Records the clicked text and position with the game identity keys.
     */
    fun logTermSearchListClick(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, text: Any? = null, position: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("term_search_list_click", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "text" to text, "position" to position, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * One optional field, "page_name".
     */
    fun logTopTabSelect(pageName: Any? = null) =
        log("top_tab_select", "page_name" to pageName)

    /**
     * Same keys as logCallbackUpdatePopClick.
     */
    fun logUpdatePopClick(button: Any? = null, updateType: Any? = null) =
        log("update_pop_click", "button" to button, "update_type" to updateType)

    /**
     * apk_size is stored as passed; tagNameList becomes a JSON array when it is a Collection.
     */
    fun logVaInstall(source: Any? = null, gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, tagNameList: Any? = null, apkSize: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("va_install", "source" to source, "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "tag_name_list" to tagNameList, "apk_size" to apkSize, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Adds result, abort_reason and game_run_type to the keys of logVaInstall.
     */
    fun logVaInstallComplete(source: Any? = null, gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, tagNameList: Any? = null, apkSize: Any? = null, result: Any? = null, abortReason: Any? = null, gameRunType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("va_install_complete", "source" to source, "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "tag_name_list" to tagNameList, "apk_size" to apkSize, "result" to result, "abort_reason" to abortReason, "game_run_type" to gameRunType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * name and idNumber are first turned to text and passed through
     * PersonalCertificationAESUtils.encrypt, so the record holds that method's output. The
     * encryption runs on the caller's thread before anything is queued. A null name or idNumber
     * skips the call and leaves its key out.
     */
    fun logVerificationFail(source: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, triggerType: Any? = null, tagNameList: Any? = null, status: Any? = null, certType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, name: Any? = null, idNumber: Any? = null, failedReason: Any? = null, failDetail: Any? = null, isLocal: Any? = null) =
        log("verification_fail", "source" to source, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "trigger_type" to triggerType, "tag_name_list" to tagNameList, "status" to status, "cert_type" to certType, "name_suffix" to nameSuffix, "name_tag" to nameTag, "name" to name?.let { PersonalCertificationAESUtils.encrypt(it.toString()) }, "id_number" to idNumber?.let { PersonalCertificationAESUtils.encrypt(it.toString()) }, "failed_reason" to failedReason, "fail_detail" to failDetail, "is_local" to isLocal)

    /**
     * Records the trigger type and cert type with the game identity keys.
     */
    fun logVerificationPage(source: Any? = null, gamePersonCertTriggerType: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, gameRunType: Any? = null, tagNameList: Any? = null, certType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("verification_page", "source" to source, "game_person_cert_trigger_type" to gamePersonCertTriggerType, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "game_run_type" to gameRunType, "tag_name_list" to tagNameList, "cert_type" to certType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Same keys as logVerificationPage except cert_type.
     */
    fun logVerificationPopMinorShow(source: Any? = null, gamePersonCertTriggerType: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, tagNameList: Any? = null, runType: Any? = null, gameRunType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("verification_pop_minor_show", "source" to source, "game_person_cert_trigger_type" to gamePersonCertTriggerType, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "tag_name_list" to tagNameList, "run_type" to runType, "game_run_type" to gameRunType, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Unlike logVerificationFail, no personal values are taken; verification_system is stored as
     * passed.
     */
    fun logVerificationSuccess(source: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, runType: Any? = null, triggerType: Any? = null, tagNameList: Any? = null, status: Any? = null, certType: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null, verificationSystem: Any? = null) =
        log("verification_success", "source" to source, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "run_type" to runType, "trigger_type" to triggerType, "tag_name_list" to tagNameList, "status" to status, "cert_type" to certType, "name_suffix" to nameSuffix, "name_tag" to nameTag, "verification_system" to verificationSystem)

    /**
     * progress and current_timestamp are stored as passed; the latter is not the record's own
     * "timestamp".
     */
    fun logVideoMove(source: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameMode: Any? = null, gameFrameType: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_move", "source" to source, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_mode" to gameMode, "game_frame_type" to gameFrameType, "progress" to progress, "current_timestamp" to currentTimestamp, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Shares its keys with logVideoStop, and with the silent-play events apart from
     * game_frame_type and game_type.
     */
    fun logVideoPlay(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameMode: Any? = null, gameFrameType: Any? = null, sequence: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_play", "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_mode" to gameMode, "game_frame_type" to gameFrameType, "sequence" to sequence, "progress" to progress, "current_timestamp" to currentTimestamp, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Adds game_run_type, game_state and tag_index to the usual video keys.
     */
    fun logVideoPlayError(gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameRunType: Any? = null, gameState: Any? = null, source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, sequence: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, tagIndex: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_play_error", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_run_type" to gameRunType, "game_state" to gameState, "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "sequence" to sequence, "progress" to progress, "current_timestamp" to currentTimestamp, "tag_index" to tagIndex, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Uses "game_type" where logVideoPlay uses "game_frame_type".
     */
    fun logVideoSilentActive(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameMode: Any? = null, gameType: Any? = null, sequence: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_silent_active", "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_mode" to gameMode, "game_type" to gameType, "sequence" to sequence, "progress" to progress, "current_timestamp" to currentTimestamp, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Same keys as logVideoSilentActive under "video_silent_cancel".
     */
    fun logVideoSilentCancel(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameMode: Any? = null, gameType: Any? = null, sequence: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_silent_cancel", "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_mode" to gameMode, "game_type" to gameType, "sequence" to sequence, "progress" to progress, "current_timestamp" to currentTimestamp, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Same keys as logVideoPlay under "video_stop".
     */
    fun logVideoStop(source: Any? = null, moduleId: Any? = null, moduleName: Any? = null, moduleSequence: Any? = null, gameId: Any? = null, gameName: Any? = null, gameCategory: Any? = null, gameMode: Any? = null, gameFrameType: Any? = null, sequence: Any? = null, progress: Any? = null, currentTimestamp: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("video_stop", "source" to source, "module_id" to moduleId, "module_name" to moduleName, "module_sequence" to moduleSequence, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_mode" to gameMode, "game_frame_type" to gameFrameType, "sequence" to sequence, "progress" to progress, "current_timestamp" to currentTimestamp, "name_suffix" to nameSuffix, "name_tag" to nameTag)

    /**
     * Stores the event as "game_decompress_failed"; download_or_launch is stored as passed.
     */
    fun logXAPKUnzipFailed(gameId: Any? = null, gameDisplayName: Any? = null, gameType: Any? = null, downloadOrLaunch: Any? = null, nameSuffix: Any? = null, nameTag: Any? = null) =
        log("game_decompress_failed", "game_id" to gameId, "game_display_name" to gameDisplayName, "game_type" to gameType, "download_or_launch" to downloadOrLaunch, "name_suffix" to nameSuffix, "name_tag" to nameTag)
}
