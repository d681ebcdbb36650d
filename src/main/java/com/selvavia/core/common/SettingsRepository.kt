/*
 * Keeps one in-memory Settings object shared across the process and fills it from the server one
 * field at a time. A caller passes field keys, and filterRequestFields drops keys whose values are
 * already cached. If no keys remain, the cached object is returned without a request. Otherwise
 * getSettings (an RxJava Single) or getSusSetting (a coroutine Flow) asks the API for only the
 * missing keys, and mergeSettings copies them into the cached object. The package-set helpers
 * combine constant package lists with the server's Google app list.
 */
package com.selvavia.core.common

import com.selvavia.App
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.shell.data.Settings

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.Single

import kotlin.jvm.Volatile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

object SettingsRepository {
    /**
     * Keys sent to the server in the comma-joined fields parameter. Each one maps to exactly one
     * Settings property, both in mergeSettings and in filterRequestFields.
     */
    const val SETTINGS_FIELD_IMAGE = "image"
    const val SETTINGS_FIELD_GAME_SPEED = "game_speed"
    const val SETTINGS_FIELD_GRAY = "gray"
    const val SETTINGS_FIELD_GOOGLE_FRAMES = "google_frames"
    const val SETTINGS_FIELD_CERTIFICATION_TOAST = "certification_toast"
    const val SETTINGS_FIELD_CERTIFICATION_MINOR_TOAST = "certification_minor_toast"
    const val SETTINGS_FIELD_VA_LAUNCH = "va_launch_setting"
    const val SETTINGS_FIELD_VA_LAUNCH_SUBSCRIPT = "va_launch_subscript"
    const val SETTINGS_FIELD_GAME_DOWNLOAD_STATUS = "game_download_status_setting"
    const val SETTINGS_FIELD_TOUTIAO_SDK_ACTIVATE_PROB = "toutiao_sdk_activate_prob"
    const val SETTINGS_FIELD_SHARE_DIALOG = "share_dialog"

    /**
     * Sent as the type argument only when App.isFirstStartApp is true.
     */
    private const val TYPE_NEW_USER = "new"
    @Volatile
    private var _settings: Settings? = null

    /**
     * Copies only the requested properties from the server response into the cached object and
     * returns that same object, so fields cached earlier survive. With no cache or an empty field
     * list, the response is used whole. Example: the cache has image and gray, and the request is
     * [share_dialog]; the result is the old object with image and gray kept and shareDialog taken
     * from the response.
     */
    private fun mergeSettings(
        newSettings: Settings,
        requestFields: List<String>
    ): Settings {
        val currentSettings = _settings
        if (requestFields.isEmpty() || currentSettings == null) {
            return newSettings
        }

        for (field in requestFields) {
            // Keys with no branch here are ignored, so a new key must be added both here and in
            // filterRequestFields.
            when (field) {
                SETTINGS_FIELD_IMAGE -> currentSettings.image = newSettings.image
                SETTINGS_FIELD_GRAY -> currentSettings.gray = newSettings.gray
                SETTINGS_FIELD_GOOGLE_FRAMES -> currentSettings.googleApps =
                    newSettings.googleApps

                SETTINGS_FIELD_CERTIFICATION_TOAST -> currentSettings.certificationToast =
                    newSettings.certificationToast

                SETTINGS_FIELD_CERTIFICATION_MINOR_TOAST -> currentSettings.certificationMinorToast =
                    newSettings.certificationMinorToast

                SETTINGS_FIELD_VA_LAUNCH -> currentSettings.vaLaunchSetting =
                    newSettings.vaLaunchSetting

                SETTINGS_FIELD_GAME_DOWNLOAD_STATUS -> currentSettings.gameDownloadStatusSetting =
                    newSettings.gameDownloadStatusSetting

                SETTINGS_FIELD_TOUTIAO_SDK_ACTIVATE_PROB -> currentSettings.toutiaoActiveProb =
                    newSettings.toutiaoActiveProb

                SETTINGS_FIELD_SHARE_DIALOG -> currentSettings.shareDialog =
                    newSettings.shareDialog
                SETTINGS_FIELD_GAME_SPEED -> {
                    currentSettings.gameSpeed = newSettings.gameSpeed
                }
                SETTINGS_FIELD_VA_LAUNCH_SUBSCRIPT -> currentSettings.vaLaunchSubscript = newSettings.vaLaunchSubscript
            }
        }
        return currentSettings
    }

    /**
     * Returns the keys that still need fetching. When nothing is cached, that is every key as
     * given. Otherwise it is only known keys whose cached property is null, kept in input order.
     * It returns null, not an empty list, when nothing is missing, and callers read null as "serve
     * from cache". Example: if the cache has gray set and image null, input [gray, image] gives
     * [image] and input [gray] gives null. An empty input with a cache also gives null.
     */
    private fun filterRequestFields(fields: List<String>): List<String>? {
        val currentSettings = _settings
        if (currentSettings == null) {
            return fields
        }

        // Created lazily, so it stays null unless some key is missing. A key listed twice is added
        // twice.
        var filterFields: MutableList<String>? = null
        fields.forEach {
            when (it) {
                SETTINGS_FIELD_CERTIFICATION_MINOR_TOAST -> {
                    if (currentSettings.certificationMinorToast == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_CERTIFICATION_TOAST -> {
                    if (currentSettings.certificationToast == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_GAME_DOWNLOAD_STATUS -> {
                    if (currentSettings.gameDownloadStatusSetting == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_GOOGLE_FRAMES -> {
                    if (currentSettings.googleApps == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_GRAY -> {
                    if (currentSettings.gray == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_IMAGE -> {
                    if (currentSettings.image == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_SHARE_DIALOG -> {
                    if (currentSettings.shareDialog == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_TOUTIAO_SDK_ACTIVATE_PROB -> {
                    if (currentSettings.toutiaoActiveProb == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_VA_LAUNCH -> {
                    if (currentSettings.vaLaunchSetting == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }

                SETTINGS_FIELD_GAME_SPEED -> {
                    if (currentSettings.gameSpeed == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }
                
                SETTINGS_FIELD_VA_LAUNCH_SUBSCRIPT -> {
                    if (currentSettings.vaLaunchSubscript == null) {
                        if (filterFields == null) {
                            filterFields = mutableListOf(it)
                        } else {
                            filterFields?.add(it)
                        }
                    }
                }
            }
        }
        return filterFields
    }

    /**
     * Flow counterpart of getSettings. When nothing is missing, it emits the cached object once
     * without a network call. The !! holds because filterRequestFields returns null only when a
     * cache exists.
     */
    fun getSusSetting(fields: List<String>): Flow<Settings> {
        val requestFields = filterRequestFields(fields) ?: return flow {
            emit(_settings!!)
        }
        // flowOn runs only this upstream block, with its API call, on Dispatchers.IO. The merge in
        // onEach runs in the collector's context after each emission, and collectors receive the
        // raw response rather than the merged object.
        return flow {
            val context = App.Companion.app
            val apiService =
                EntryPointAccessors.fromApplication(context, SingletonEntryPoint::class.java)
                    .apiService()
            // Only the missing keys are requested, comma-joined. The type argument is "new" when
            // App.isFirstStartApp is true.
            val resp = apiService.getSusSettings(
                App.appVersion,
                App.channel,
                if (App.isFirstStartApp) TYPE_NEW_USER else "",
                requestFields.joinToString(",")
            )
            emit(resp)
        }.flowOn(Dispatchers.IO)
            .onEach { newSettings ->
                _settings = mergeSettings(newSettings, requestFields)
            }
    }

    /**
     * Reads the cache without fetching. It is null until a first fetch succeeds.
     */
    fun getSettingsValue(): Settings? {
        return _settings
    }

    /**
     * Same filter-then-fetch path as getSusSetting, for RxJava callers. The Single emits the raw
     * server response while doOnSuccess merges it into the cache. An API error skips doOnSuccess,
     * so the cache stays as it was.
     */
    fun getSettings(fields: List<String>): Single<Settings> {
        // 过滤出新字段
        val requestFields = filterRequestFields(fields) ?: return Single.just(_settings)
        return EntryPointAccessors.fromApplication(
            App.app,
            SingletonEntryPoint::class.java
        ).apiService()
            .getSettings(
                App.appVersion,
                App.channel,
                if (App.isFirstStartApp) TYPE_NEW_USER else "",
                requestFields.joinToString(",")
            )
            .doOnSuccess { newSettings ->
                _settings = mergeSettings(newSettings, requestFields)
            }
    }

    /**
     * Package names from the cached googleApps list, or an empty set when the cache or that list
     * is null.
     */
    private fun getGoogleAppsSet(): Set<String> {
        return getSettingsValue()?.googleApps?.map {
            it.packageName
        }?.toList()?.toSet() ?: emptySet()
    }

    fun isGoogleApp(packageName: String): Boolean {
        return getGoogleFramesSet().contains(packageName)
    }

    /**
     * Union of the constant Google package list and the server-sent Google apps. It reads the
     * cache on every call, so the result grows once settings arrive.
     */
    fun getGoogleFramesSet(): Set<String> {
        return CommonConstants.GOOGLE_PACKAGES.asSequence().plus(getGoogleAppsSet()).toSet()
    }

    /**
     * Union of the constant protected packages and the same server-sent Google apps.
     */
    fun getSpecialAppSet(): Set<String> {
        return CommonConstants.PROTECTED_PACKAGES.asSequence().plus(getGoogleAppsSet()).toSet()
    }
    /**
     * JvmName gives Java callers getter names that do not clash with the getSpecialAppSet and
     * getSettingsValue functions, whose JVM signatures the default getters would share.
     */
    @get:JvmName("specialAppSetProperty") val specialAppSet: Set<String> get() = getSpecialAppSet()
    @get:JvmName("settingsValueProperty") val settingsValue: Settings? get() = getSettingsValue()
}
