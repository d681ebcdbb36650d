/*
 * A Room-stored, parcelable record of one game package download. Its columns hold the URL, on-disk
 * location, byte counts, status and timestamps. A string map, meta, carries many more attributes
 * through paired put/get accessors, each with its own default for a missing key. The init block
 * makes sure meta always gets a task id. The path properties build the package file path from
 * dirPath, fileName and the file type kept in meta. The xApk getters then look for "apk" and "obb"
 * folders beside that file, and clearXApkFolder deletes those folders.
 */
package com.selvavia.core.download

import android.os.Environment
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.lg.common.utils.FileUtils
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.GameSpaceTag
import com.selvavia.shell.data.Tag
import java.io.File
import java.util.UUID
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

@Keep
@Parcelize
@Entity(tableName = "DownloadEntity")
data class DownloadEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    var desc: String = "",
    var url: String = "",
    var etag: String = "",
    var dirPath: String = "",
    var fileName: String = "",
    var displayName: String = "",
    var nameSuffix: String = "",
    var nameSuffixSymbol: String = "",
    var nameTag: String = "",
    var packageName: String = "",
    var downloadedBytes: Long = 0L,
    var totalBytes: Long = 0L,
    var progress: Float = 0f,
    var status: ApkStatus = ApkStatus.UNKNOWN,
    var type: GameType = GameType.NORMAL,
    var lastModifiedTime: Long = 0L,
    var lastPlayedTime: Long = 0L,
    var speed: Float = 0f,
    var version: String = "",
    var icon: String = "",
    var originalIcon: String = "",
    var pageName: String = "",
    var update: Boolean = false,
    /** 对应VA中的游戏 VA启动 */
    var isVaGame: Boolean = false,
    @TypeConverters(TagConverter::class)
    var tagList: ArrayList<Tag> = arrayListOf(),
    @TypeConverters(MapConverter::class)
    var meta: HashMap<String, String> = hashMapOf(),
    var actualDownloadTime: Long = 0L,
    var lastSamplingTime: Long = 0L,
    @TypeConverters(ApkStatusConverter::class)
    var lastStatus: ApkStatus = ApkStatus.UNKNOWN,
    var lastSamplingBytes: Long = 0L,
    @TypeConverters(SpeedConverter::class)
    var samplingSpeedList: ArrayList<String> = arrayListOf(),
    @TypeConverters(GameSpaceTagConverter::class)
    var gameSpaceTags: ArrayList<GameSpaceTag> = arrayListOf(),
    val isCloudPlay: Boolean = false,
    var ignoredUpdateTime: Long = 0,
    var hasDownloadSeen: Boolean = false,
    var hasUpdatableSeen: Boolean = false,
    var isImportedFromLocal: Boolean = false,
    // 是否已经是拷贝的版本
    var isCopy: Boolean = false,
    var lastDownloadTime: Long = 0L,
    var updateNotificationTime: Long = 0L,
    var isDeleted: Boolean = false,
    // 热门数量
    val hotNum: Int = 0,
) : Parcelable {

    // Runs on every construction, including when Parcelize rebuilds the object. An existing task
    // id in meta is kept, and only a missing or empty one is replaced with a random UUID.
    init {
        if (meta[TASK_ID].isNullOrEmpty()) {
            meta[TASK_ID] = UUID.randomUUID().toString()
        }
    }

    // Keys into the meta map used by the accessors below. The redirected URL and the module fields
    // use literal key strings in their own accessors instead.
    companion object {
        const val PATH_PARAM_CHANNEL = "path_param_channel"
        const val PATH_PARAM_API_VERSION = "path_param_api_version"
        const val TASK_ID = "task_id"
        const val ENABLE_DOWNLOAD_HEADER_PARAM = "enable_download_header_param"
        const val APK_SOURCE = "apk_source"
        const val PAGE_SOURCE = "page_source"
        const val SUBSCRIPT = "subscript"
        const val TEMP_FILE_NAME = "temp_file_name"
        // 标记下载来源是否已经被主动触发
        const val TRIGGERED_DOWNLOAD_LOG = "triggered_download_log"
        const val GAME_TYPE = "game_type"
        const val AD_SDK_VERSION = "ad_sdk_version"
        const val DISPLAYED_SIZE = "displayed_size"
        const val GAME_RUN_TYPE = "game_run_type"
        const val DIVIDEND_TYPE_KEY = "dividend_type_key"
        const val FILE_TYPE = "file_type"
        const val PREVIOUS_GAME_RUN_TYPE = "previous_game_run_type"
        const val SEQUENCE = "sequence"
        const val IS_LAUNCH_VA_GAME_NEED_GAME_SPACE_PLUGIN64 = "is_launch_va_game_need_game_space_plugin64"
        const val GAME_MIRROR_ID = "game_mirror_id"
        const val IS_SPEEDBOX = "is_speedbox"
        const val HEADER_DEVICE_ID = "header_device_id"
        const val HIDE_VA_LAUNCH_SUBSCRIPT = "hide_va_launch_subscript"
    }

    // Both paths come back empty unless the package file at filePath still exists. Call this
    // before deleting that file, or the unzipped folders are left behind.
    fun clearXApkFolder() {
        val apkDirPath = xApkUnZippedApkPath
        val obbDirPath = xApkUnZippedObbPath
        if (apkDirPath.isNotEmpty()) {
            val dir = File(apkDirPath)
            if (dir.exists()) {
                FileUtils.deleteFile(dir)
            }
        }
        if (obbDirPath.isNotEmpty()) {
            val dir = File(obbDirPath)
            if (dir.exists()) {
                FileUtils.deleteFile(dir)
            }
        }
    }

    // VA 游戏的 obb 文件放在 VA 的目录下，否则放在外部存储根目录
    val obbFileDir: String get() {
        return if (isVaGame) {
            VaHelper.getObbFilePath()
        } else {
            Environment.getExternalStorageDirectory().absolutePath
        }
    }

    // A missing or empty value gives false. Otherwise toBoolean is true only for "true" in any
    // letter case, so "1" or "yes" also gives false.
    fun getIsLaunchVaGameNeedGameSpacePlugin64(): Boolean {
        return meta[IS_LAUNCH_VA_GAME_NEED_GAME_SPACE_PLUGIN64].orEmpty().let {
            if (it.isEmpty()) false else it.toBoolean()
        }
    }

    // A missing key gives false. A stored value counts as true only if it equals "true" in any
    // letter case.
    fun getIsSpeedBox(): Boolean {
        return meta[IS_SPEEDBOX]?.toBoolean() ?: false
    }

    // Example: dirPath "/d/", fileName "g" and fileType ".xapk" give filePath "/d/g.xapk". If that
    // file exists, the result is "/d/apk/", but only when listFiles on that folder is non-null,
    // which means it is a readable directory. Otherwise the result is "".
    val xApkUnZippedApkPath: String
        get() {
            val targetFile = File(filePath)
            if (targetFile.isDirectory.not() && targetFile.exists()) {
                val parentPath = targetFile.parentFile.absolutePath
                val apkDirPath = if (parentPath.isNotEmpty()) {
                    parentPath + File.separator + "apk" + File.separator
                } else {
                    return ""
                }
                if (apkDirPath.isNotEmpty()
                    && File(apkDirPath).exists()
                    && File(apkDirPath).listFiles() != null
                ) {
                    return apkDirPath
                } else {
                    return ""
                }
            } else {
                return ""
            }
        }

    // Works the same way as xApkUnZippedApkPath but looks for the "obb" sibling folder. For
    // "/d/g.xapk" it yields "/d/obb/" or "".
    val xApkUnZippedObbPath: String
        get() {
            val targetFile = File(filePath)
            if (targetFile.isDirectory.not() && targetFile.exists()) {
                val parentPath = targetFile.parentFile.absolutePath
                val obbDirPath = if (parentPath.isNotEmpty()) {
                    parentPath + File.separator + "obb" + File.separator
                } else {
                    return ""
                }
                if (obbDirPath.isNotEmpty()
                    && File(obbDirPath).exists()
                    && File(obbDirPath).listFiles() != null
                ) {
                    return obbDirPath
                } else {
                    return ""
                }
            } else {
                return ""
            }
        }

    // Any file type other than ".apk" maps to ".xapk", including an empty one, while a missing
    // type defaults to ".apk". dirPath is joined without a separator, so it must end with one:
    // "/d/" + "g" + ".apk" gives "/d/g.apk".
    val filePath: String get() {
        val fileSuffix = if (fileType != ".apk") ".xapk" else ".apk"
        return dirPath + fileName + fileSuffix
    }

    // Mirroring is decided by GameInfoRepository from id alone.
    fun isGameMirrored(): Boolean {
        return GameInfoRepository.isGameMirrored(id)
    }

    // The symbol is added only together with a non-blank suffix, and the tag is wrapped in
    // full-width parentheses. Example: "Foo", "-", "HD", "Beta" gives "Foo-HD（Beta）".
    val fullName: String
        get() {
            var fName = displayName
            if (!nameSuffix.isBlank()) {
                fName += "$nameSuffixSymbol$nameSuffix"
            }
            if (!nameTag.isBlank()) {
                fName += "（$nameTag）"
            }
            return fName
        }

    // Any non-zero time counts as ignored. Setting ignoredUpdateTime back to 0 clears it.
    val ignoredUpdate: Boolean
        get() = ignoredUpdateTime != 0L

    // A null argument is stored as an empty string, so the getter cannot tell null apart from
    // never set.
    fun putEnableDownloadServerHeaderParam(result: String?) {
        meta[ENABLE_DOWNLOAD_HEADER_PARAM] = result.orEmpty()
    }
    fun getEnableDownloadServerHeaderParam(): String {
        return meta[ENABLE_DOWNLOAD_HEADER_PARAM].orEmpty()
    }

    fun putPathParamChannel(channel: String?) {
        meta[PATH_PARAM_CHANNEL] = channel.orEmpty()
    }
    fun getPathParamChannel(): String {
        return meta[PATH_PARAM_CHANNEL].orEmpty()
    }
    fun putPathParamAPIVer(apiVer: String?) {
        meta[PATH_PARAM_API_VERSION] = apiVer.orEmpty()
    }
    fun getPathParamAPIVer(): String {
        return meta[PATH_PARAM_API_VERSION].orEmpty()
    }
    // Not empty after construction unless the meta entry is later removed or blanked.
    val taskId: String get() {
        return meta[TASK_ID].orEmpty()
    }
    fun putApkSource(pageSource: String) {
        meta[APK_SOURCE] = pageSource
    }
    val apkSource: String get() {
        val apkSource = meta[APK_SOURCE] ?: ""
        return apkSource
    }
    fun putPageSource(pageSource: String?) {
        meta[PAGE_SOURCE] = pageSource.orEmpty()
    }
    val pageSource: String get() {
        return meta[PAGE_SOURCE].orEmpty()
    }

    // A null list is stored as "[]", and if serialization throws, "[]" is kept instead.
    // getSubscript reads this value back.
    fun putSubscript(subscript: List<String>?) {
        var list = "[]"
        try {
            list = GsonUtils.toJson(subscript ?: emptyList<String>())
        } catch (e: Exception) {
        }
        meta[SUBSCRIPT] = list
    }

    fun putTempFileName(tempFileName: String) {
        meta[TEMP_FILE_NAME] = tempFileName
    }

    // Falls back to fileName only when no value was ever put; a stored empty string is returned as
    // is.
    val tempFileName: String get() {
        return meta[TEMP_FILE_NAME] ?: fileName
    }

    // Returns the text "true" or "false" rather than a Boolean, and an absent key reads as
    // "false".
    val triggeredDownloadLog: String get() {
        return meta[TRIGGERED_DOWNLOAD_LOG] ?: "false"
    }

    fun setTriggeredDownloadLog() {
        meta[TRIGGERED_DOWNLOAD_LOG] = "true"
    }

    fun putGameType(gameType: String) {
        meta[GAME_TYPE] = gameType
    }

    val gameType: String get() {
        return meta[GAME_TYPE].orEmpty()
    }

    fun putAdSdkVersion(adSdkVersion: String) {
        meta[AD_SDK_VERSION] = adSdkVersion
    }

    val adSdkVersion: String get() {
        return meta[AD_SDK_VERSION].orEmpty()
    }

    fun putDisplayedSize(size: String) {
        meta[DISPLAYED_SIZE] = size
    }

    fun getDisplayedSize(): String {
        return meta[DISPLAYED_SIZE].orEmpty()
    }

    fun putGameRunType(runType: String) {
        meta[GAME_RUN_TYPE] = runType
    }

    val gameRunType: String get() {
        return meta[GAME_RUN_TYPE].orEmpty()
    }

    fun putFileType(fileType: String) {
        meta[FILE_TYPE] = fileType
    }

    // Defaults to ".apk" when absent. filePath uses this value to choose the file extension.
    val fileType: String get() {
        return meta[FILE_TYPE] ?: ".apk"
    }

    fun putPreviousGameRunType(runType: String) {
        meta[PREVIOUS_GAME_RUN_TYPE] = runType
    }

    fun getPreviousGameRunType(): String {
        return meta[PREVIOUS_GAME_RUN_TYPE].orEmpty()
    }

    // A null sequence is stored as "-1", the same value the getter returns for a missing key.
    fun putSequence(sequence: String?) {
        meta[SEQUENCE] = sequence ?: "-1"
    }

    val sequence: String get() {
        return meta[SEQUENCE] ?: "-1"
    }

    fun setRedirectedUrl(redirectedUrl: String) {
        meta["download_redirected_url"] = redirectedUrl
    }

    // Unlike most getters here, this returns null when no redirected URL was set.
    val redirectedUrl: String? get() {
        return meta["download_redirected_url"]
    }

    // A JSON array of the tag names, with null names turned into empty strings. Tags named "A" and
    // null give ["A",""].
    val tagNameList: String get() {
        return JSONArray(tagList.map {
            it.name ?: ""
        }).toString()
    }

    // A missing key, a parse exception or a null parse result all give an empty list.
    fun getSubscript(): List<String> {
        meta[SUBSCRIPT]?.let {
            val list: List<String>? = try {
                GsonUtils.fromJsonList(it)
            } catch (e: Exception) {
                emptyList()
            }
            if (list != null) {
                return list
            }
        }
        return emptyList()
    }
    // The JvmName gives this getter a different JVM name, so it does not clash with the
    // getSubscript() function.
    @get:JvmName("subscriptProperty") val subscript: List<String> get() = getSubscript()

    // Serializes the gameSpaceTags names as JSON array text, in list order.
    val gameSpaceTagList: String get() {
        return JSONArray(gameSpaceTags.map { it.name }).toString()
    }

    fun putHeaderDeviceId(headerDeviceId: String?) {
        meta[HEADER_DEVICE_ID] = headerDeviceId.orEmpty()
    }
    fun getHeaderDeviceId(): String {
        return meta[HEADER_DEVICE_ID].orEmpty()
    }
    fun putGameMirrorId(mirrorId: String) {
        meta[GAME_MIRROR_ID] = mirrorId
    }

    val gameMirrorId: String get() {
        return meta[GAME_MIRROR_ID].orEmpty()
    }
    // Stored as "true" or "false", which getIsSpeedBox reads back.
    fun putIsSpeedBox(isSpeedBox: Boolean) {
        meta[IS_SPEEDBOX] = isSpeedBox.toString()
    }

    fun putHideVaLaunchSubscript(hide: Boolean) {
        meta[HIDE_VA_LAUNCH_SUBSCRIPT] = hide.toString()
    }

    // An absent key gives false, and so does any stored text other than "true" in any letter case.
    fun getHideVaLaunchSubscript(): Boolean {
        return try {
            meta[HIDE_VA_LAUNCH_SUBSCRIPT]?.toBoolean() ?: false
        } catch (e: Exception) {
            false
        }
    }
    // Renamed on the JVM for the same reason as subscriptProperty: to avoid a clash with
    // getHideVaLaunchSubscript().
    @get:JvmName("hideVaLaunchSubscriptProperty") val hideVaLaunchSubscript: Boolean get() = getHideVaLaunchSubscript()

    // Example: id "42" and packageName "com.x" give "42-com.x".
    val copyId: String get() {
        return "$id-$packageName"
    }

    // The raw string is stored unchecked. The getter returns true only for "true" in any letter
    // case.
    fun putIsLaunchVaGameNeedGameSpacePlugin64(isLaunchVaGameNeedGameSpacePlugin64: String) {
        meta[IS_LAUNCH_VA_GAME_NEED_GAME_SPACE_PLUGIN64] = isLaunchVaGameNeedGameSpacePlugin64
    }

    fun putModuleStyle(moduleStyle: String?) {
        meta["module_style"] = moduleStyle.orEmpty()
    }

    val moduleStyle: String get() {
        return meta["module_style"].orEmpty()
    }

    // A null value is stored as "-1", the same default the getter returns for a missing key.
    fun putModuleSequence(moduleSequence: String?) {
        meta["module_sequence"] = moduleSequence ?: "-1"
    }

    val moduleSequence: String get() {
        return meta["module_sequence"] ?: "-1"
    }

    fun putModuleName(moduleName: String?) {
        meta["module_name"] = moduleName.orEmpty()
    }

    val moduleName: String get() {
        return meta["module_name"].orEmpty()
    }

    fun putModuleId(moduleId: String?) {
        meta["module_id"] = moduleId.orEmpty()
    }

    val moduleId: String get() {
        return meta["module_id"].orEmpty()
    }

    // A lastPlayedTime of 0 means never played, so lastModifiedTime is used instead. Played at 500
    // and modified at 900 gives 500; never played gives 900.
    fun getTimeForSorting(): Long {
        return if (lastPlayedTime == 0L) {
            lastModifiedTime
        } else {
            lastPlayedTime
        }
    }


}
