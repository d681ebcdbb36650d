/*
 * Holds one download record (its source, on-disk location, progress, status and game details),
 * with getters that turn nullable fields into empty strings. Gson maps the JSON keys nameSuffix
 * and nameTag onto the underscored backing fields.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * 注意 displayName 表示用户可见的名称，fileName 表示文件名
 */
data class DownloadEntity(
    var id: String,
    var desc: String = "",

    var url: String = "",
    var etag: String = "",

    var dirPath: String = "",
    var fileName: String = "",
    var displayName: String = "",

    var packageName: String = "",

    var downloadedBytes: Long = 0,
    var totalBytes: Long = 0,
    var progress: Float = 0f,

    var status: String,
    var type: String,

    var lastModifiedTime: Long = 0L,
    var lastPlayedTime: Long = 0L,

    var speed: Float = 0f,

    var version: String = "",

    var icon: String = "",
    var originalIcon: String = "",

    var pageName: String = "",
    var update: Boolean = false,
    var isVaGame: Boolean = false,

    var meta: Meta,
    @SerializedName(value = "nameSuffix")
    var _nameSuffix: String? = null,

    @SerializedName(value = "nameTag")
    var _nameTag: String? = null

) {

    fun getFilePath(): String {
        // Plain concatenation adds no separator, so dirPath must end with one; dirPath "/d/",
        // fileName "a" and file_type ".apk" give "/d/a.apk", while a null file_type adds nothing.
        return "$dirPath$fileName${meta.file_type ?: ""}"
    }

    fun getGameRunType() : String {
        // Although game_run_type is declared non-null, Gson fills fields by reflection and can
        // leave it null, so the fallback still applies.
        return meta.game_run_type ?: ""
    }

    fun getGameType() : String {
        return meta.game_type ?: ""
    }

    fun getNameSuffix(): String {
        return _nameSuffix ?: ""
    }

    fun setNameSuffix(value: String) {
        _nameSuffix = value
    }

    fun getNameTag(): String {
        return _nameTag ?: ""
    }

    fun setNameTag(value: String) {
        _nameTag = value
    }

    /**
     * The path is fixed and does not depend on any field of this record.
     */
    fun getObbFileDir(): String {
        return "/data/user/0/com.selvavia.gamespace/virtual/storage/emulated/0"
    }

    data class Meta(var file_type: String?, var game_type: String?, var game_run_type: String)

}
