/*
 * Reports diagnostic events to Sentry once initSentry has set up the Android SDK. The three log
 * methods each build a map of an event id plus a few fields, serialize it with GsonUtils as the
 * event message, and send it at DEBUG level with serverName set to that same id. onEvent instead
 * sends the bare id as the message at INFO level and turns its extra arguments into tags.
 */
package com.selvavia.core.common.utils

import android.content.Context
import android.text.TextUtils
import com.lg.common.utils.GsonUtils
import com.selvavia.shell.BuildConfig
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message

object SentryHelper {
    private const val CLASH_DEAD_OBJECT_EXCEPTION_ID = "deadObjectException"
    private const val GAME_DETAIL_LIST_ADAPTER_EXCEPTION_EVENT_ID = "gameDetailListAdapterException"
    private const val JSON_SYNTAX_EXCEPTION_EVENT_ID = "JsonSyntaxException"
    private const val EVENT_ID = "event_id"
    private const val GAME_ID = "game_id"
    private const val IS_REBUILD = "is_rebuild"
    private const val CLASH_EXCEPTION_STEP = "exception_step"
    private const val ERROR_URL = "error_url"
    private const val ERROR_RESPONSE = "error_response"

    /**
     * Must run before any capture call below for events to be sent; the environment follows
     * BuildConfig.PRODUCTION.
     */
    fun initSentry(context: Context) {
        SentryAndroid.init(context) { options ->
            options.isEnableSessionTracking = true
            options.dsn = "https://YOUR_SENTRY_KEY@sentry.example/0"
            options.environment = if (BuildConfig.PRODUCTION) "production" else "development"
        }
    }

    /**
     * For example, step 2 gives a JSON message holding event_id deadObjectException and
     * exception_step 2; the key order follows HashMap iteration.
     */
    fun logClashDeadObjectException(exceptionStep: Int) {
        val queries = HashMap<String, Any>()
        queries[EVENT_ID] = CLASH_DEAD_OBJECT_EXCEPTION_ID
        queries[CLASH_EXCEPTION_STEP] = exceptionStep
        val sentryEvent = SentryEvent().apply {
            message = Message().apply {
                message = GsonUtils.toJson(queries)
            }
            level = SentryLevel.DEBUG
            serverName = CLASH_DEAD_OBJECT_EXCEPTION_ID
        }
        Sentry.captureEvent(sentryEvent)
    }

    /**
     * gameId and isRebuild travel only inside the JSON message text, not as tags.
     */
    fun logGameDetailException(
        gameId: String,
        isRebuild: Boolean
    ) {
        val queries = HashMap<String, Any>()
        queries[EVENT_ID] = GAME_DETAIL_LIST_ADAPTER_EXCEPTION_EVENT_ID
        queries[GAME_ID] = gameId
        queries[IS_REBUILD] = isRebuild
        val sentryEvent = SentryEvent().apply {
            message = Message().apply {
                message = GsonUtils.toJson(queries)
            }
            level = SentryLevel.DEBUG
            serverName = GAME_DETAIL_LIST_ADAPTER_EXCEPTION_EVENT_ID
        }
        Sentry.captureEvent(sentryEvent)
    }

    /**
     * The whole response body is embedded in the message, so a large body makes a large event.
     */
    fun logJsonSyntaxException(
        url: String,
        json: String
    ) {
        val queries = HashMap<String, Any>()
        queries[EVENT_ID] = JSON_SYNTAX_EXCEPTION_EVENT_ID
        queries[ERROR_URL] = url
        queries[ERROR_RESPONSE] = json
        val sentryEvent = SentryEvent().apply {
            message = Message().apply {
                message = GsonUtils.toJson(queries)
            }
            level = SentryLevel.DEBUG
            serverName = JSON_SYNTAX_EXCEPTION_EVENT_ID
        }
        Sentry.captureEvent(sentryEvent)
    }

    /**
     * kv is read as key and value pairs, and only odd indexes do work, so kv[index - 1] is always
     * in bounds. A pair is tagged only when both parts are non-empty, and a trailing unpaired key
     * is dropped. For example, ("page","home","from","","x") tags only page=home.
     */
    fun onEvent(eventId: String, vararg kv: String) {
        val sentryEvent: SentryEvent = SentryEvent()
        sentryEvent.message = Message().apply { message = eventId }
        sentryEvent.level = SentryLevel.INFO
        kv.forEachIndexed { index, s ->
            if (index % 2 != 0) {
                val key = kv[index - 1]
                val value = kv[index]
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    sentryEvent.setTag(key, value)
                }
            }
        }
        Sentry.captureEvent(sentryEvent)
    }

    /**
     * Returns true at the first char in the range, and false for null; the upper bound is
     * exclusive.
     */
    private fun isContainChinese(str: String?): Boolean {
        if (str == null) return false
        // CJK unified ideographs range
        for (c in str.toCharArray()) {
            if ('\u4e00' <= c && c < '\u9fa6') {
                return true
            }
        }
        return false
    }
}
