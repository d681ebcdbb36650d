/*
 * Extension accessors over Game that read each field either from the game's own underscored fields
 * or, when the game is mirrored, from its mirrorData copy, with a default used where the chosen
 * field is null. isGameMirrored picks the branch for most getters and setters: it needs a non-null
 * mirrorData and GameInfoRepository's mark for this id. Setters route writes the same way, so a
 * read after a write looks in the same place. On top of these sit derived values (full name, hot
 * index, video and thumbnail choice, tag JSON), page-source tracking in localVar, APK detail
 * shortcuts, and installed or downloaded checks through DownloadRepository.
 */
package com.selvavia.core.extension

import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GameCustomColumn
import com.selvavia.shell.data.GameGiftPack
import com.selvavia.shell.data.GameSpaceTag
import com.selvavia.shell.data.Link
import com.selvavia.shell.data.Tag
import com.selvavia.shell.data.TagInfo
import org.json.JSONArray

/**
 * Image type strings returned by getVideoThumbType; hasThumb compares against the COVER value.
 */
const val GAME_IMAGE_TYPE_NONE = "NONE"
const val GAME_IMAGE_TYPE_TOP = "TOP_IMAGE"
const val GAME_IMAGE_TYPE_COVER = "COVER_IMAGE"
/**
 * Video type strings returned by getVideoType; hasVideo() treats anything other than NONE as
 * having a video.
 */
const val GAME_VIDEO_TYPE_NONE = "NONE"
const val GAME_VIDEO_TYPE_COVER = "COVER_VIDEO"
const val GAME_VIDEO_TYPE_TOP = "TOP_VIDEO"

/**
 * publishStatus values matched by isGameOnline (release, public beta) and isGameTest (the two beta
 * kinds); any other status counts as neither.
 */
private const val GAME_STATUS_PUBLIC_BETA = "public_beta" // 公测
private const val GAME_STATUS_DELETE_FILE_BETA = "delete_file_beta" // 秒删测试
private const val GAME_STATUS_DELETE_NO_DELETE_FILE_BETA =
    "no_delete_file_beta" // "不删数据测试"
private const val GAME_STATUS_RELEASE = "release"

/**
 * Fallback run type, used whenever runType has no usable value or is forced.
 */
const val GAME_RUN_TYPE_DOWNLOAD = "download"

/**
 * When mirrored, a null field on the mirror gives the default, not the game's own field; the own
 * field is only read when not mirrored.
 */
val Game.cover: Game.Top
    get() =
        if (isGameMirrored()) mirrorData?._cover ?: Game.Top()
        else _cover ?: Game.Top()

val Game.top: Game.Top
    get() =
        if (isGameMirrored()) mirrorData?._top ?: Game.Top()
        else _top ?: Game.Top()

val Game.downloadSwitch: Game.DownloadSwitch
    get() =
        if (isGameMirrored()) mirrorData?._downloadSwitch ?: Game.DownloadSwitch()
        else _downloadSwitch ?: Game.DownloadSwitch()

fun Game.isArticleSwitch(): Boolean =
    if (isGameMirrored()) mirrorData?._isArticleSwitch ?: false
    else _isArticleSwitch ?: false

fun Game.isRecommended(): Boolean =
    if (isGameMirrored()) mirrorData?._isRecommended ?: false
    else _isRecommended ?: false

val Game.updateTime: Long
    get() =
        if (isGameMirrored()) mirrorData?._updateTime ?: 0L
        else _updateTime ?: 0L

val Game.updateSwitch: String
    get() =
        if (isGameMirrored()) mirrorData?._updateSwitch ?: "off"
        else _updateSwitch ?: "off"

val Game.updateDes: String
    get() =
        if (isGameMirrored()) mirrorData?._updateDes ?: ""
        else _updateDes ?: ""

/**
 * The default "off" and any value other than "on" or "alert" count as switched off.
 */
fun Game.isUpdateSwitchOn(): Boolean =
    updateSwitch == "on" || updateSwitch == "alert"

val Game.topicName: String
    get() =
        if (isGameMirrored()) mirrorData?._topicName ?: ""
        else _topicName ?: ""

val Game.topicImage: String
    get() =
        if (isGameMirrored()) mirrorData?._topicImage ?: ""
        else _topicImage ?: ""

val Game.rankNum: Int
    get() =
        if (isGameMirrored()) mirrorData?._rankNum ?: 0
        else _rankNum ?: 0

val Game.manufacturer: String
    get() =
        if (isGameMirrored()) mirrorData?._manufacturer ?: ""
        else _manufacturer ?: ""

val Game.manufacturerDisplay: Boolean
    get() =
        if (isGameMirrored()) mirrorData?._manufacturerDisplay ?: false
        else _manufacturerDisplay ?: false

/**
 * Unlike most accessors here, no default is applied, so callers get null when the chosen side has
 * no URL.
 */
val Game.privacyPolicyUrl: String?
    get() =
        if (isGameMirrored()) mirrorData?._privacyPolicyUrl
        else _privacyPolicyUrl

val Game.fullName: String
    get() {
        // Example: name "A", suffix "B", symbol "-", tag "C" gives "A-B（C）"; the symbol is only
        // added together with a non-blank suffix, and the tag uses full-width brackets.
        var fullName = name
        if (nameSuffix.isNotBlank()) {
            fullName += nameSuffixSymbol + nameSuffix
        }
        if (nameTag.isNotBlank()) {
            fullName += "（" + nameTag + "）"
        }
        return fullName
    }

var Game.nameTag: String
    get() =
        if (isGameMirrored()) mirrorData?._nameTag ?: ""
        else _nameTag ?: ""
    set(value) {
        // Writes follow the same mirror check as the getter, so a mirrored game's value lands on
        // mirrorData and is read back from there.
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._nameTag = value
            } else {
                this.mirrorData = Game(_nameTag = value)
            }
        } else {
            _nameTag = value
        }
    }

var Game.nameSuffix: String
    get() =
        if (isGameMirrored()) mirrorData?._nameSuffix ?: ""
        else _nameSuffix ?: ""
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._nameSuffix = value
            } else {
                this.mirrorData = Game(_nameSuffix = value)
            }
        } else {
            _nameSuffix = value
        }
    }

val Game.nameSuffixSymbol: String
    get() =
        if (isGameMirrored()) mirrorData?._nameSuffixSymbol ?: ""
        else _nameSuffixSymbol ?: ""

val Game.brief: String
    get() =
        if (isGameMirrored()) mirrorData?._brief ?: ""
        else _brief ?: ""

var Game.category: String
    get() =
        if (isGameMirrored()) mirrorData?._category ?: ""
        else _category ?: ""
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._category = value
            } else {
                this.mirrorData = Game(_category = value)
            }
        } else {
            _category = value
        }
    }

val Game.hotNum: Int
    get() =
        if (isGameMirrored()) mirrorData?._hotNum ?: 0
        else _hotNum ?: 0

/**
 * Values from 10000 up are divided by 10000 and shown with a "w" suffix; e.g. 12345 becomes 1.2345
 * passed to toOneDigits, then "w". Below 10000 the plain number is shown.
 */
fun Game.getHotIndex(): String =
    if (hotNum >= 10_000) {
        (hotNum / 10_000.0).toOneDigits() + "w"
    } else {
        hotNum.toString()
    }

val Game.hotTypeTag: Game.HotTypeTag
    get() =
        if (isGameMirrored()) mirrorData?._hotTypeTag ?: Game.HotTypeTag()
        else _hotTypeTag ?: Game.HotTypeTag()

val Game.material: Game.Material
    get() =
        if (isGameMirrored()) mirrorData?._material ?: Game.Material()
        else _material ?: Game.Material()

val Game.betaTime: Game.BetaTime
    get() =
        if (isGameMirrored()) mirrorData?._betaTime ?: Game.BetaTime()
        else _betaTime ?: Game.BetaTime()

val Game.gameSpaceTags: ArrayList<GameSpaceTag>
    get() =
        if (isGameMirrored()) mirrorData?._gameSpaceTags ?: ArrayList()
        else _gameSpaceTags ?: ArrayList()

/**
 * Gives a JSON array of tag names, e.g. tags named x and y give ["x","y"]; an empty list gives [].
 */
fun Game.getGameSpaceTagJson(): String = JSONArray(gameSpaceTags.map { it.name }).toString()

val Game.floatingWindow: Game.FloatingWindow
    get() =
        if (isGameMirrored()) mirrorData?._floatingWindow ?: Game.FloatingWindow()
        else _floatingWindow ?: Game.FloatingWindow()

val Game.customColumns: List<GameCustomColumn>?
    get() =
        if (isGameMirrored()) mirrorData?._customColumns
        else _customColumns

val Game.gameGiftPack: GameGiftPack
    get() =
        if (isGameMirrored()) mirrorData?._gameGiftPack ?: GameGiftPack()
        else _gameGiftPack ?: GameGiftPack()

// 是否是官服游戏
fun Game.isGameOnline(): Boolean =
    GAME_STATUS_RELEASE == publishStatus || GAME_STATUS_PUBLIC_BETA == publishStatus

// 是否是测试游戏
fun Game.isGameTest(): Boolean =
    GAME_STATUS_DELETE_FILE_BETA == publishStatus || GAME_STATUS_DELETE_NO_DELETE_FILE_BETA == publishStatus

fun Game.isExtPlugin(): Boolean = id == "com.selvavia.shell.addon"

// 有镜像数据且仓库标记该游戏为镜像时，读写镜像数据
fun Game.isGameMirrored(): Boolean =
    this.mirrorData != null && GameInfoRepository.isGameMirrored(id)
/**
 * The JvmName keeps the property getter's JVM signature distinct from the isGameMirrored()
 * function of the same name, which would otherwise clash.
 */
@get:JvmName("isGameMirroredProperty") val Game.isGameMirrored: Boolean get() = isGameMirrored()

val Game.mirrorId: String
    get() = this.localMirrorId ?: if (isGameMirrored()) mirrorData?._id ?: "" else ""

val Game.publishStatus: String
    get() = if (isGameMirrored()) mirrorData?._publishStatus ?: "" else _publishStatus ?: ""

val Game.hideVaLaunchSubscript: Boolean
    get() =
        if (isGameMirrored()) mirrorData?._hideVaLaunchSubscript ?: false
        else _hideVaLaunchSubscript ?: false

val Game.va: Game.Va?
    get() = if (isGameMirrored()) mirrorData?._va else _va

var Game.rank: Game.Rank?
    get() = if (isGameMirrored()) mirrorData?._rank
    else _rank
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._rank = value
            } else {
                this.mirrorData = Game(_rank = value)
            }
        } else {
            _rank = value
        }
    }

var Game.tags: ArrayList<Tag>?
    get() = if (isGameMirrored()) mirrorData?._tags
    else _tags
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._tags = value
            } else {
                this.mirrorData = Game(_tags = value)
            }
        } else {
            _tags = value
        }
    }

val Game.searchLinks: ArrayList<Link>
    get() =
        if (isGameMirrored()) mirrorData?._searchLinks ?: ArrayList()
        else _searchLinks ?: ArrayList()

val Game.tag_info: TagInfo
    get() =
        if (isGameMirrored()) mirrorData?._tag_info ?: TagInfo()
        else _tag_info ?: TagInfo()

val Game.score: Float
    get() =
        if (isGameMirrored()) mirrorData?._score ?: 0.0f
        else _score ?: 0.0f

var Game.comments: List<GameComment>
    get() =
        if (isGameMirrored()) mirrorData?._comments ?: emptyList()
        else _comments ?: emptyList()
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._comments = value
            } else {
                this.mirrorData = Game(_comments = value)
            }
        } else {
            _comments = value
        }
    }

val Game.events: List<Game.Event>?
    get() =
        if (isGameMirrored()) mirrorData?._events
        else _events

val Game.articles: List<Article>
    get() =
        if (isGameMirrored()) mirrorData?._articles ?: emptyList()
        else _articles ?: emptyList()

val Game.horizontalGallery: ArrayList<String>?
    get() =
        if (isGameMirrored()) mirrorData?._horizontalGallery
        else _horizontalGallery

val Game.tipsRow: Int
    get() {
        return if (isGameMirrored()) {
            val count = mirrorData?._tipsRow
            // Accepted range is 1 to 10 inclusive; null, 0 or 12 all fall back to 4. The same
            // bounds apply on both mirror and own branches.
            if (count != null && count <= TIPS_LINS_MAX && count >= TIP_LINS_MIN) {
                count
            } else {
                TIPS_LINS_DEFAULT
            }
        } else {
            val count = _tipsRow
            if (count != null && count <= TIPS_LINS_MAX && count >= TIP_LINS_MIN) {
                count
            } else {
                TIPS_LINS_DEFAULT
            }
        }
    }

val Game.id: String
    get() = _id ?: ""

var Game.name: String
    get() =
        if (isGameMirrored()) mirrorData?._name ?: ""
        else _name ?: ""
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                // Goes through the name extension setter of the mirror object, which applies the
                // mirror check to that object's own mirrorData and id.
                this.mirrorData?.name = value
            } else {
                this.mirrorData = Game(_name = value)
            }
        } else {
            _name = value
        }
    }

val Game.active: Boolean
    get() =
        if (isGameMirrored()) mirrorData?._active ?: true
        else _active ?: true

val Game.icon: String
    get() =
        if (isGameMirrored()) mirrorData?._icon ?: ""
        else _icon ?: ""

val Game.desc: String
    get() =
        if (isGameMirrored()) mirrorData?._desc ?: ""
        else _desc ?: ""

val Game.tips: String
    get() =
        if (isGameMirrored()) mirrorData?._tips ?: ""
        else _tips ?: ""

val Game.apk: Apk?
    get() =
        if (isGameMirrored()) mirrorData?._apk
        else _apk

val Game.gallery: ArrayList<String>
    get() =
        if (isGameMirrored()) mirrorData?._gallery ?: ArrayList()
        else _gallery ?: ArrayList()

var Game.runType: String
    get() =
        if (isGameMirrored()) mirrorData?._runType ?: GAME_RUN_TYPE_DOWNLOAD
        else if (MetaUtil.isCpu32()) GAME_RUN_TYPE_DOWNLOAD // 32位设备强制下载
        else {
            if (_runType == "auto_match") {
                GAME_RUN_TYPE_DOWNLOAD
            } else {
                _runType ?: GAME_RUN_TYPE_DOWNLOAD
            }
        }
    set(value) {
        if (isGameMirrored()) {
            if (this.mirrorData != null) {
                this.mirrorData?._runType = value
            } else {
                this.mirrorData = Game(_runType = value)
            }
        } else {
            _runType = value
        }
    }

fun Game.putPageSource(
    source: String,
    moduleId: String,
    moduleName: String,
    moduleSequence: String,
    moduleStyle: String,
    seq: String
) {
    // Tag names become the List's toString form, e.g. "[x, y]", stored under tagName; with no tags
    // the entry is "". getTagNameList later overwrites this key with JSON form.
    val tagName = this.tags?.map {
        it.name ?: ""
    }
    // All seven keys are overwritten on each call, so the latest source wins.
    this.localVar["source"] = source
    this.localVar["module_id"] = moduleId
    this.localVar["module_name"] = moduleName
    this.localVar["module_sequence"] = moduleSequence
    this.localVar["module_style"] = moduleStyle
    this.localVar["sequence"] = seq
    this.localVar["tagName"] = tagName?.toString() ?: ""
}

fun Game.putPageSource(pageSource: String?) {
    // A null source leaves any earlier "source" entry unchanged.
    if (pageSource != null) {
        this.localVar["source"] = pageSource
    }
}

fun Game.putAllPageSource(map: HashMap<String, String>) {
    // Existing keys with the same names are replaced by the map's values.
    this.localVar.putAll(map)
}

fun Game.getPageSource(): String? {
    return this.localVar["source"]
}

val Game.hasVideo: Boolean
    get() = cover.isValidVideoData() || top.isValidVideoData()

fun Game.hasVideo(): Boolean = getVideoType() != GAME_VIDEO_TYPE_NONE

/**
 * True only when the cover image is non-empty; a game with just a top image returns TOP_IMAGE and
 * so gives false.
 */
fun Game.hasThumb(): Boolean = getVideoThumbType() == GAME_IMAGE_TYPE_COVER

val Game.isValid: Boolean
    get() = id.isNotBlank()

val Game.isShowScore: Boolean
    get() =
        score > 0f
/**
 * The JvmName gives Java a separate name from the isShowScore property getter, avoiding a
 * signature clash.
 */
@JvmName("isShowScoreFun") fun Game.isShowScore(): Boolean = isShowScore

val Game.isCloudPlay: Boolean
    get() =
        if (isGameMirrored()) mirrorData?._isCloudPlay ?: false
        else if (MetaUtil.isCpu32()) { // 不支持32位
            false
        } else {
            _isCloudPlay ?: false
        }

// 本地游戏是否已安装
fun Game.isLocalInstalled(): Boolean {
    // VA games always return false here; for other games the package name from apk is checked,
    // which is "" when apk is null.
    return !this.isVaGame() && DownloadRepository.isInstalled(false, this.getPackageName())
}

// VA游戏是否已下载
fun Game.isVaDownloaded(): Boolean {
    // Non-VA games always return false; VA games are checked by both id and package name.
    return this.isVaGame() && DownloadRepository.isVaDownloaded(this.id, this.getPackageName())
}

/**
 * These apk shortcuts return "" or null when the game has no apk data on the chosen side.
 */
fun Game.getSource(): String = apk?.source ?: ""

fun Game.getVersion(): String = apk?.version ?: "" // 版本
@get:JvmName("versionProperty") val Game.version: String get() = getVersion()

fun Game.getPackageName(): String = apk?.packageName ?: "" // 包名
@get:JvmName("packageNameProperty") val Game.packageName: String get() = getPackageName()

fun Game.getUrl(): String = apk?.url ?: "" // 下载链接
@get:JvmName("urlProperty") val Game.url: String get() = getUrl()

fun Game.getProtect(): ArrayList<String>? = apk?.protect // 壳类型

fun Game.getJiagu(): ArrayList<String>? = apk?.jiagu // 加固信息

fun Game.getBit(): ArrayList<String>? = apk?.bit // 位数

fun Game.getSign(): String = apk?.sign ?: "" // 签名

fun Game.getSize(): String = apk?.size ?: "" // 安装包大小

fun Game.getAdSdkVersion(): String = apk?.adSdkVersion ?: "" // 广告sdk版本
@get:JvmName("adSdkVersionProperty") val Game.adSdkVersion: String get() = getAdSdkVersion()

fun Game.addComment(gameComment: GameComment) {
    // Works on a copy and assigns it back through the comments setter so the mirror routing
    // applies; in every branch the new comment ends up at index 0.
    val comments = this.comments.toMutableList()
    if (comments.isEmpty()) {
        comments.add(gameComment)
    } else if (comments.size == 1) {
        comments.add(0, gameComment)
    } else {
        comments.add(0, gameComment)
    }
    this.comments = comments
}

fun Game.removeComment(gameComment: GameComment) {
    // Matching is by comment id, and only the first match is removed; an unknown id leaves the
    // list untouched.
    val index = this.comments.indexOfFirst { it.id == gameComment.id }
    if (index != -1) {
        val comments = this.comments.toMutableList()
        comments.removeAt(index)
        this.comments = comments
    }
}

private const val SHOW_HOT_TAG_MIN_VALUE = 500

val Game.isShowHot: Boolean
    get() = hotNum >= SHOW_HOT_TAG_MIN_VALUE

fun Game.getVideoUrl(): String {
    // Cover video is preferred: it is returned whenever valid, and the top video only when the
    // cover has none. The order matches getVideoType.
    val hasCoverVideo = cover.isValidVideoData()
    val hasTopVideo = top.isValidVideoData()
    if (!hasCoverVideo && !hasTopVideo) {
        return ""
    }
    if (hasCoverVideo && hasTopVideo) {
        return cover.video
    }
    if (!hasCoverVideo && hasTopVideo) {
        return top.video
    }
    if (hasCoverVideo && (!hasTopVideo)) {
        return cover.video
    }
    return ""
}

val Game.subscript: List<String>?
    get() {
        return if (isGameMirrored()) {
            mirrorData?._subscript
        } else {
            _subscript
        }
    }

fun Game.getVideoType(): String {
    val hasCoverVideo = cover.isValidVideoData()
    val hasTopVideo = top.isValidVideoData()
    if (!hasCoverVideo && !hasTopVideo) {
        return GAME_VIDEO_TYPE_NONE
    }
    if (hasCoverVideo && hasTopVideo) {
        return GAME_VIDEO_TYPE_COVER
    }
    if (!hasCoverVideo && hasTopVideo) {
        return GAME_VIDEO_TYPE_TOP
    }
    if (hasCoverVideo && (!hasTopVideo)) {
        return GAME_VIDEO_TYPE_COVER
    }
    return GAME_VIDEO_TYPE_NONE
}

fun Game.getVideoThumbType(): String {
    // Thumbnails need only a non-empty image string, independent of whether the matching video is
    // valid.
    val hasCoverThumb = cover.image.isNotEmpty()
    val hasTopThumb = top.image.isNotEmpty()
    if (!hasCoverThumb && !hasTopThumb) {
        return GAME_IMAGE_TYPE_NONE
    }
    if (hasCoverThumb && hasTopThumb) {
        return GAME_IMAGE_TYPE_COVER
    }
    if (!hasCoverThumb && hasTopThumb) {
        return GAME_IMAGE_TYPE_TOP
    }
    if (hasCoverThumb && (!hasTopThumb)) {
        return GAME_IMAGE_TYPE_COVER
    }
    return GAME_IMAGE_TYPE_NONE
}

fun Game.getVideoThumbUrl(): String {
    // Same preference as getVideoThumbType: cover image when present, else top image, else "".
    val hasCoverThumb = cover.image.isNotEmpty()
    val hasTopThumb = top.image.isNotEmpty()
    if (!hasCoverThumb && !hasTopThumb) {
        return ""
    }
    if (hasCoverThumb && hasTopThumb) {
        return cover.image
    }
    if (!hasCoverThumb && hasTopThumb) {
        return top.image
    }
    if (hasCoverThumb && (!hasTopThumb)) {
        return cover.image
    }
    return ""
}

fun Game.getTagNameList(): String {
    val tagNameList = this.tags?.map {
        it.name ?: ""
    }
    // The JSON string is stored under tagName, replacing the plain list form written by
    // putPageSource, then read back as the result.
    return JSONArray(tagNameList).toString().also {
        this.localVar["tagName"] = it
    }.run {
        this@getTagNameList.localVar["tagName"] ?: ""
    }
}
@get:JvmName("tagNameListProperty") val Game.tagNameList: String get() = getTagNameList()

/**
 * Inclusive bounds and default row count used by tipsRow.
 */
const val TIPS_LINS_MAX = 10

const val TIPS_LINS_DEFAULT = 4

const val TIP_LINS_MIN = 1

fun Game.getOriginSize(): Long {
    // Returns 0 when apk or its originSize is missing.
    return apk?.originSize ?: 0L
}
@get:JvmName("originSizeProperty") val Game.originSize: Long get() = getOriginSize()

fun Game.getApkSize(): Long =
    (this.getSize().toFloatOrNull() ?: 0f).times(1024f * 1024f).toLong()

// The call forms that callers use beside the properties above
