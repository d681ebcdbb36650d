/*
 * Serves shell-side values to callers that query or insert on this authority. sUriMatcher turns
 * each path into a code, getType turns that code into a name string, and query and insert switch
 * on that name. Query builds a one-row MatrixCursor from app singletons, with one "data" column,
 * or three columns for activeGame. Insert handles two write paths, forwarding an analytics JSON
 * event or starting a certification refresh. Delete and update change nothing.
 */
package com.selvavia.core.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.SensorsDataLog
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.game.SDGGameController
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class SdgContentProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.selvavia.core.provider"
        const val CODE_GID = 1
        const val CODE_CHANNEL = 2
        const val CODE_APP_VERSION = 3
        const val CODE_ACTIVE_GAME = 4
        const val CODE_API_ENV = 5
        const val CODE_SENSORS_DATA = 6
        const val CODE_SENSORS_DATA_TRACK_JSON = 7
        const val CODE_IS_USER_LOGIN = 8
        const val CODE_ACCESS_TOKEN = 9
        const val CODE_GAME_SPACE_HAD_PERSONAL_CERT = 10
        const val CODE_CERTIFICATION_TOAST = 11
        const val CODE_CERTIFICATION_MINOR_TOAST = 12
    }

    /**
     * Each path here needs a matching code in getType and a branch in query or insert. A URI that
     * matches no path yields NO_MATCH, which getType maps to "".
     */
    private val sUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, "gid", CODE_GID)
        addURI(AUTHORITY, "sensors_data_anonymous_id", CODE_SENSORS_DATA)
        addURI(AUTHORITY, "channel", CODE_CHANNEL)
        addURI(AUTHORITY, "app_version", CODE_APP_VERSION)
        addURI(AUTHORITY, "activeGame", CODE_ACTIVE_GAME)
        addURI(AUTHORITY, "api_env", CODE_API_ENV)
        addURI(AUTHORITY, "sensors_data_track_json", CODE_SENSORS_DATA_TRACK_JSON)
        addURI(AUTHORITY, "is_user_login", CODE_IS_USER_LOGIN)
        addURI(AUTHORITY, "access_token", CODE_ACCESS_TOKEN)
        addURI(AUTHORITY, "game_space_had_personal_certification", CODE_GAME_SPACE_HAD_PERSONAL_CERT)
        addURI(AUTHORITY, "certification_toast", CODE_CERTIFICATION_TOAST)
        addURI(AUTHORITY, "certification_minor_toast", CODE_CERTIFICATION_MINOR_TOAST)
    }

    /**
     * No setup is needed because query reads everything on demand from the app's singletons.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Unknown URIs and the two insert-only paths reach no branch below, so they return an
        // empty cursor with a single "data" column.
        val type = getType(uri)
        val matrixCursor = if (type == "activeGame") {
            MatrixCursor(arrayOf("session", "entity", "actRunType"))
        } else {
            MatrixCursor(arrayOf("data"))
        }
        when (type) {
            "gid" -> {
                matrixCursor.addRow(arrayOf(App.deviceID))
            }
            "channel" -> {
                matrixCursor.addRow(arrayOf(App.channel))
            }
            "app_version" -> {
                matrixCursor.addRow(arrayOf(App.appVersion))
            }
            "activeGame" -> {
                // The caller passes the package name in selection and an optional game id in
                // selectionArgs[0]. Null selectionArgs gives an empty id, which means matching by
                // package alone. With args ["42"], both the package and the id must match.
                val searchGamePackageName = selection
                val searchGameId = selectionArgs?.get(0) ?: ""
                var targetGameEntity: DownloadEntity? = null
                // The first matching download entry wins. If nothing matches, the cursor is
                // returned with no rows.
                for (entity in DownloadRepository.downloadList) {
                    var targetFound = false
                    if (searchGameId.isEmpty()) {
                        if (entity.packageName == searchGamePackageName) {
                            targetFound = true
                        }
                    } else {
                        if (entity.packageName == searchGamePackageName && entity.id == searchGameId) {
                            targetFound = true
                        }
                    }
                    if (targetFound) {
                        targetGameEntity = entity
                        break
                    }
                }
                if (targetGameEntity != null) {
                    // The session id is read from a key built from the entity id, e.g. id "42"
                    // gives "va_game_session_id-42".
                    val sessionId = SPUtils.getString(
                        "va_game_session_id-" +
                                targetGameEntity.id
                    )
                    if (targetGameEntity.gameType == "") {
                        targetGameEntity.putGameType("")
                    }
                    // Values go in the same order as the columns declared above: session, the
                    // entity serialized with Gson, then the run-type text.
                    matrixCursor.addRow(
                        arrayOf<Any>(
                            sessionId, GsonUtils.toJson(targetGameEntity).toString(),
                            SDGGameController.getRealGameRunTypeText(targetGameEntity.toGame())
                        )
                    )
                }
            }
            "api_env" -> {
                // the shell's own API host (dev switch and host setting included), so both halves talk to one server
                matrixCursor.addRow(arrayOf(EnvHelper.host))
            }
            "sensors_data_anonymous_id" -> {
                // A null anonymous id is sent as an empty string, so the row is never null.
                matrixCursor.addRow(
                    arrayOf(
                        SensorsDataAPI.sharedInstance().anonymousId ?: ""
                    )
                )
            }
            "is_user_login" -> {
                // Login state is encoded as the integer 1 or 0, not a boolean.
                matrixCursor.addRow(arrayOf(if (TokenRepository.isUserLogin()) 1 else 0))
            }
            "access_token" -> {
                matrixCursor.addRow(arrayOf(TokenRepository.getLocalToken()))
            }
            "certification_toast" -> {
                // If no settings are loaded, no row is added and the caller gets an empty cursor.
                SettingsRepository.getSettingsValue()?.let {
                    matrixCursor.addRow(arrayOf(it.certificationToast ?: ""))
                }
            }
            "certification_minor_toast" -> {
                SettingsRepository.getSettingsValue()?.let {
                    matrixCursor.addRow(arrayOf(it.certificationMinorToast ?: ""))
                }
            }
        }
        return matrixCursor
    }

    /**
     * These are plain names, not MIME types. Query and insert compare against these exact strings,
     * so renaming one here breaks its branch there.
     */
    override fun getType(uri: Uri): String? {
        return when (sUriMatcher.match(uri)) {
            CODE_GID -> "gid"
            CODE_CHANNEL -> "channel"
            CODE_APP_VERSION -> "app_version"
            CODE_ACTIVE_GAME -> "activeGame"
            CODE_API_ENV -> "api_env"
            CODE_SENSORS_DATA -> "sensors_data_anonymous_id"
            CODE_SENSORS_DATA_TRACK_JSON -> "sensors_data_track_json"
            CODE_IS_USER_LOGIN -> "is_user_login"
            CODE_ACCESS_TOKEN -> "access_token"
            CODE_GAME_SPACE_HAD_PERSONAL_CERT -> "game_space_had_personal_certification"
            CODE_CERTIFICATION_TOAST -> "certification_toast"
            CODE_CERTIFICATION_MINOR_TOAST -> "certification_minor_toast"
            else -> ""
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val type = getType(uri)
        if (type == "sensors_data_track_json") {
            // The JSON text is read from a ContentValues key with the same name as the path.
            val jsonValue = values?.getAsString("sensors_data_track_json") ?: ""
            val json = JSONObject(jsonValue)
            SensorsDataLog.adjustContentAndLog(json)
        } else if (type == "game_space_had_personal_certification") {
            // A missing value falls back to the fixed sentinel string. Only a value different from
            // the sentinel starts getCertification(true). That call runs on the schedulers from
            // applySingleSchedulers, and both callbacks are empty, so its result and errors are
            // discarded.
            val certValue = values?.getAsString("game_space_had_personal_cert")
                ?: "\u672a\u5b9e\u540d"
            if (certValue != "\u672a\u5b9e\u540d") {
                PersonalCertificationRepository.getCertification(true)
                    .compose(applySingleSchedulers()).subscribe({}, {})
            }
        }
        // No row URI is produced for either insert path.
        return null
    }

    /**
     * Nothing is ever removed, so the reported count is always 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // Updates are ignored, and zero rows are reported as affected.
        return 0
    }
}
