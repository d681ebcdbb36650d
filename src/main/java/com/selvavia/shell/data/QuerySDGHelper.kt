/*
 * Reads single values from the content provider at com.selvavia.core.provider, one URI per value,
 * and keeps each in a public mutable field so that later calls skip the query. Each reader returns
 * the cached value if it is set; otherwise it queries, takes column 0 of the last row, closes the
 * cursor in finally and swallows any exception. An empty string, or -1 for the login flag, marks a
 * value as not yet read, so an empty answer is asked for again on the next call.
 * notifyGameSpaceHadPersonalCertification writes through insert instead. reflashActiveGame parses
 * a game row from JSON and caches it for one game id at a time.
 */
package com.selvavia.shell.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.lg.common.extensions.ApplicationHolder
import com.lg.common.utils.GsonUtils

object QuerySDGHelper {
    const val URI_IS_USER_LOGIN = "content://com.selvavia.core.provider/is_user_login"
    const val URI_API_ENV = "content://com.selvavia.core.provider/api_env"
    const val URI_CHANNEL = "content://com.selvavia.core.provider/channel"
    const val URI_APP_VERSION = "content://com.selvavia.core.provider/app_version"
    const val URI_GID = "content://com.selvavia.core.provider/gid"
    const val URI_ACCESS_TOKEN = "content://com.selvavia.core.provider/access_token"
    const val URI_INSERT_GAME_SPACE_HAD_PERSONAL_CERT =
        "content://com.selvavia.core.provider/game_space_had_personal_certification"
    const val URI_INSERT_DATA_TRACK_JSON =
        "content://com.selvavia.core.provider/sensors_data_track_json"
    const val URI_ACTIVATE_GAME = "content://com.selvavia.core.provider/activeGame"
    const val URI_CERTIFICATION_TOAST = "content://com.selvavia.core.provider/certification_toast"
    const val URI_CERTIFICATION_MINOR_TOAST =
        "content://com.selvavia.core.provider/certification_minor_toast"

    const val URI_SENSORS_DATA_ANONYMOUS_ID =
        "content://com.selvavia.core.provider/sensors_data_anonymous_id"

    /**
     * Cached provider values; because the fields are public vars, any caller can overwrite them or
     * reset one to empty to force a fresh query.
     */
    var GID: String = ""
    var sensorsDataAnonymousId: String = ""
    var channel: String = ""
    var appVersion: String = ""
    var api_env: String = ""
    /**
     * -1 means not yet read, 1 means logged in, and any other number from the provider counts as
     * logged out.
     */
    var isUserLogin = -1
    var accessToken = ""
    var personalCertificationToast = ""
    var personalCertificationMinorToast = ""
    /**
     * Maps a package name to the run type from column 2 of the activeGame row; reflashActiveGame
     * reuses its cached entity only if this map has an entry for the package.
     */
    var actRunTypeMap = hashMapOf<String, String>()
    /**
     * Holds the entity for the most recently requested game only.
     */
    private var _gameDownloadEntity: DownloadEntity? = null

    fun queryGid(context: Context): String {
        if (GID.isNotEmpty()) {
            return GID
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_GID), null, null, null, null)
            if (cursor != null) {
                // If several rows come back, the last one's value is kept; if there are none, GID
                // stays empty.
                while (cursor.moveToNext()) {
                    val deviceID = cursor.getString(0)
                    GID = deviceID
                }
                // Reached with a cursor that had no rows as well, and then returns the still-empty
                // GID, so the next call queries again.
                return GID
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        // Reached when the resolver or cursor is null or the query threw.
        return ""
    }


    /**
     * Same cache-then-query pattern as queryGid, for the anonymous id column.
     */
    fun querySensorsDataAnonymous(context: Context): String {
        if (sensorsDataAnonymousId.isNotEmpty()) {
            return sensorsDataAnonymousId
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_SENSORS_DATA_ANONYMOUS_ID), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val anonymousId = cursor.getString(0)
                    sensorsDataAnonymousId = anonymousId
                }
                return sensorsDataAnonymousId
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    /**
     * Same cache-then-query pattern as queryGid, for the channel.
     */
    fun queryChannel(context: Context): String {
        if (channel.isNotEmpty()) {
            return channel
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_CHANNEL), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    channel = cursor.getString(0)
                }
                return channel
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    /**
     * Same cache-then-query pattern as queryGid, for the app version.
     */
    fun queryAppVersion(context: Context): String {
        if (appVersion.isNotEmpty()) {
            return appVersion
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_APP_VERSION), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    appVersion = cursor.getString(0)
                }
                return appVersion
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    // Always asks the provider; the environment is not cached between calls
    fun queryEnv(context: Context): String {
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_API_ENV), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val env = cursor.getString(0)
                    api_env = env
                }
                // With a cursor but no rows, this returns whatever api_env held from an earlier
                // call, not an empty string.
                return api_env
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    /**
     * Any integer read is cached, including 0, so a logged-out answer is also never asked again.
     * For example, provider returns 0, isUserLogin becomes 0, and later calls return false without
     * querying until the field is reset to -1.
     */
    fun queryIsUserLogin(context: Context): Boolean {
        if (isUserLogin != -1) {
            return isUserLogin == 1
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_IS_USER_LOGIN), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val isLogin = cursor.getInt(0)
                    isUserLogin = isLogin
                }
                return isUserLogin == 1
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return false
    }

    fun queryAccessToken(context: Context): String {
        if (accessToken.isNotEmpty()) {
            return accessToken
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_ACCESS_TOKEN), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val token = cursor.getString(0)
                    accessToken = token
                }
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        // Unlike the other readers, this returns the field on every path; when nothing was read it
        // is still empty, so the result matches theirs.
        return accessToken
    }

    /**
     * Stores status under the key game_space_had_personal_cert; the returned URI is ignored and
     * failures are swallowed, so the caller gets no sign of success.
     */
    fun notifyGameSpaceHadPersonalCertification(context: Context, status: String) {
        try {
            val contentResolver = context.contentResolver
            if (contentResolver != null) {
                val uri = Uri.parse(URI_INSERT_GAME_SPACE_HAD_PERSONAL_CERT)
                val values = ContentValues()
                values.put("game_space_had_personal_cert", status)
                contentResolver.insert(uri, values)
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Same cache-then-query pattern as queryGid, for the certification toast text.
     */
    fun queryPersonCertificationToast(context: Context): String {
        if (personalCertificationToast.isNotEmpty()) {
            return personalCertificationToast
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_CERTIFICATION_TOAST), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val toast = cursor.getString(0)
                    personalCertificationToast = toast
                }
                return personalCertificationToast
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    /**
     * Same cache-then-query pattern as queryGid, for the minor certification toast text.
     */
    fun queryPersonCertificationMinorToast(context: Context): String {
        if (personalCertificationMinorToast.isNotEmpty()) {
            return personalCertificationMinorToast
        }
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            cursor = contentResolver?.query(Uri.parse(URI_CERTIFICATION_MINOR_TOAST), null, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val toast = cursor.getString(0)
                    personalCertificationMinorToast = toast
                }
                return personalCertificationMinorToast
            }
        } catch (e: Exception) {
            // ignored
        } finally {
            cursor?.close()
        }
        return ""
    }

    // Reuses the cached entity only when it belongs to the requested game and package
    fun reflashActiveGame(packageName: String, gameId: String): DownloadEntity? {
        // Queries when no entity is cached, when no run type is recorded for this package, or when
        // the cached entity has another id. For example, cached id "A" and gameId "B" means a
        // query, while "A" with a recorded run type for the package means the cache is returned.
        if (_gameDownloadEntity == null || actRunTypeMap[packageName] == null || _gameDownloadEntity?.id != gameId) {
            // Dropped only when the id differs; a refresh for the same game keeps the old entity
            // if the query yields no rows.
            if (_gameDownloadEntity?.id != gameId) _gameDownloadEntity = null
            var cursor: Cursor? = null
            try {
                // Uses the application-wide context from ApplicationHolder, since no Context is
                // passed in.
                val contentResolver = ApplicationHolder.app.contentResolver
                // The package name goes in the selection slot and gameId as its only argument; how
                // they filter rows depends on the provider.
                cursor = contentResolver?.query(Uri.parse(URI_ACTIVATE_GAME), null, packageName, arrayOf(gameId), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column 1 holds the game as JSON and column 2 the run type; with several
                        // rows, the last row wins for both.
                        val gameInfo = cursor.getString(1)
                        _gameDownloadEntity = GsonUtils.fromJson(gameInfo, DownloadEntity::class.java)
                        val actRunType = cursor.getString(2)
                        actRunTypeMap[packageName] = actRunType
                    }
                }
            } catch (e: Exception) {
                // ignored
            } finally {
                cursor?.close()
            }
        }
        // With no rows or an error, the entity cached for this game, or null, is returned, never
        // the one cached for another game.
        return _gameDownloadEntity
    }

}
