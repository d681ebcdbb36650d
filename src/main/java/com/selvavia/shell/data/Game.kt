/*
 * Holds one game record parsed by Gson from server JSON and passed between Android components as a
 * Parcelable. Each JSON key is mapped by @SerializedName onto a nullable underscore-prefixed
 * property, so absent keys stay null or take their default. Nested types such as Material,
 * BetaTime, HotTypeTag and FloatingWindow keep their JSON fields private and expose non-null
 * getters with empty or zero fallbacks. A few properties without @SerializedName, such as
 * isUpdate, isRawFromInternet and localVar, carry client-side state next to the server data. The
 * companion object builds display names and video thumbnail URLs from plain strings.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * mirrorData nests a second Game of the same shape.
 */
@Parcelize
data class Game(
    @SerializedName("_id") val _id: String? = null,
    @SerializedName("active") val _active: Boolean? = null,
    @SerializedName("name") var _name: String? = null,
    @SerializedName("icon") val _icon: String? = null,
    @SerializedName("brief") val _brief: String? = null,
    @SerializedName("des") val _desc: String? = null,
    @SerializedName("column_image") val _topicImage: String? = null,
    @SerializedName("column_name") val _topicName: String? = null,
    @SerializedName("gallery") val _gallery: ArrayList<String>? = null,
    @SerializedName("apk") var _apk: Apk? = null,
    @SerializedName("type_tags") var _tags: ArrayList<Tag>? = null,
    @SerializedName("category")
    var _category: String? = null, // 分类
    @SerializedName("download_switch") val _downloadSwitch: DownloadSwitch? = null,
    @SerializedName("run_type") var _runType: String? = null,
    @SerializedName("recommend_config") val _isRecommended: Boolean? = null,
    @SerializedName("update_switch") val _updateSwitch: String? = null, // 更新
    @SerializedName("update_time") val _updateTime: Long? = null,
    @SerializedName("manufacturer") val _manufacturer: String? = null, // 发行商
    @SerializedName("privacy_policy_url") val _privacyPolicyUrl: String? = null,
    var isUpdate: Boolean = false,
    // 整个Game数据结构是否为直接从服务器获取的原始数据
    var isRawFromInternet: Boolean = true,
    @SerializedName("top") val _top: Top? = null,
    @SerializedName("cover") val _cover: Top? = null,
    // 更新内容的描述
    @SerializedName("update_des") val _updateDes: String? = null,
    @SerializedName("tag_info") val _tag_info: TagInfo? = null,
    // 水平显示预览图
    @SerializedName("horizontal_gallery") val _horizontalGallery: ArrayList<String>? = null,
    var localVar: HashMap<String, String> = HashMap(),
    // 上标文字
    @SerializedName("subscript") val _subscript: List<String>? = null,
    // 厂商自助展示
    @SerializedName("manufacturer_display") val _manufacturerDisplay: Boolean? = null,
    // 游戏热度
    @SerializedName("hot_num") val _hotNum: Int? = null,
    @SerializedName("rank_num") val _rankNum: Int? = null, // 上升排名
    @SerializedName("rank") var _rank: Rank? = null,
    @SerializedName("tips") val _tips: String? = null,
    // 游戏时间轴
    @SerializedName("events") val _events: List<Event>? = null,
    @SerializedName("comments") var _comments: List<GameComment>? = null,
    @SerializedName("score") val _score: Float? = null,
    @SerializedName("libao") val _gameGiftPack: GameGiftPack? = null,
    @SerializedName("tips_row") val _tipsRow: Int? = null,
    @SerializedName("custom_columns") val _customColumns: List<GameCustomColumn>? = null,
    @SerializedName("article_tab_switch") val _isArticleSwitch: Boolean? = null,
    @SerializedName("articles") val _articles: List<Article>? = null,
    @SerializedName("search_links") val _searchLinks: ArrayList<Link>? = null,
    // 变速功能
    @SerializedName("va") val _va: Va? = null,
    // 物料
    @SerializedName("material") val _material: Material? = null,
    @SerializedName("publish_status") val _publishStatus: String? = null,
    @SerializedName("beta_time") val _betaTime: BetaTime? = null,
    @SerializedName("hot_type_tag") val _hotTypeTag: HotTypeTag? = null,
    @SerializedName("name_suffix") var _nameSuffix: String? = null,
    @SerializedName("name_tag") var _nameTag: String? = null,
    @SerializedName("floating_window") val _floatingWindow: FloatingWindow? = null,
    @SerializedName("game_space_tags") val _gameSpaceTags: ArrayList<GameSpaceTag>? = null,
    @SerializedName("name_suffix_symbol") val _nameSuffixSymbol: String? = null,
    @SerializedName("mirror_data") var mirrorData: Game? = null,
    @SerializedName("hide_va_launch_subscript") val _hideVaLaunchSubscript: Boolean? = null,
    @SerializedName("is_cloud_play") val _isCloudPlay: Boolean? = null,
    @SerializedName("icp") private val _icp: String? = null,
) : Parcelable {

    // Declared in the class body rather than the primary constructor, so @Parcelize does not write
    // it into the parcel; after unparcelling it is null again.
    var localMirrorId: String? = null

    // A missing icp value reads as an empty string, never null.
    val icp: String
        get() = _icp ?: ""

    // With no values given, the switch reads as status "on" with empty text.
    @Parcelize
    data class DownloadSwitch(
        var status: String = "on",
        var text: String = ""
    ) : Parcelable {
    }


    @Parcelize
    data class Top(
        var image: String = "",
        var video: String = "",
        var type: String = ""
    ) : Parcelable {
        /**
         * Only the video URL counts: a Top with an image but an empty video returns false.
         */
        fun isValidVideoData(): Boolean {
            return video.isNotEmpty()
        }
    }

    /**
     * 游戏时间轴的时间点的描述
     */
    @Parcelize
    data class Event(
        var content: String,
        @SerializedName("publish_time") var publishTime: Long?,
        @SerializedName("highlight_time") var highlightTime: Long?,
        var isLastEvent: Boolean = false,
    ) : Parcelable

    // Each field defaults to an empty string or 0, so a partial rank object never yields nulls.
    @Parcelize
    data class Rank(
        var type: String = "",
        var link: String = "",
        var text: String = "",
        var value: Int = 0
    ) : Parcelable

    // speed has no default, so Kotlin callers must pass it when constructing a Va.
    @Parcelize
    data class Va(
        // 变速 : true ，非变速：false
        var speed: Boolean
    ) : Parcelable

    @Parcelize
    data class Material(
        @SerializedName("image") private val _image: String? = null
    ) : Parcelable {
        /**
         * A missing image reads as an empty string.
         */
        val image: String
            get() = _image ?: ""
    }

    @Parcelize
    data class BetaTime(
        @SerializedName("start") private val _start: Long? = null,
        @SerializedName("end") private val _end: Long? = null
    ) : Parcelable {

        /**
         * A missing end time reads as 0, so callers cannot tell it apart from an explicit 0.
         */
        val end: Long
            get() = _end ?: 0

        /**
         * A missing start time reads as 0, the same as end.
         */
        val start: Long
            get() = _start ?: 0
    }

    @Parcelize
    data class HotTypeTag(
        @SerializedName("name") private val _name: String? = null,
        @SerializedName("rank") private val _rank: Int? = null
    ) : Parcelable {

        /**
         * A missing name reads as an empty string.
         */
        val name: String
            get() = _name ?: ""

        /**
         * A missing rank reads as 0.
         */
        val rank: Int
            get() = _rank ?: 0
    }

    @Parcelize
    data class FloatingWindow(
        @SerializedName("active") private val _active: Boolean? = null,
        @SerializedName("toast") private val _toast: String? = null,
        @SerializedName("module_type_count") private var _moduleTypeCount: Int = 0
    ) : Parcelable {

        /**
         * A missing active flag reads as false; use isDefault to tell "absent" from "false".
         */
        val active: Boolean
            get() = _active ?: false

        /**
         * _moduleTypeCount is a non-null Int defaulting to 0, so no fallback is needed here.
         */
        val moduleTypeCount: Int
            get() = _moduleTypeCount

        val toast: String
            get() = _toast ?: ""

        /**
         * True only when the active key was absent or null, which the active getter hides by
         * mapping null to false.
         */
        fun isDefault(): Boolean {
            return _active == null
        }
    }

    companion object {
        /**
         * Concatenates name, separator, suffix and tag, skipping blank pieces. For example, name
         * "Foo", suffix "HD", separator "-" and tag "Beta" give "Foo-HD（Beta）".
         */
        fun getFullName(
            name: String?,
            nameSuffix: String?,
            nameTag: String?,
            nameSuffixContract: String?
        ): String {
            // A null name starts the result as an empty string instead of failing.
            var fullName = name ?: ""
            // The separator is added only together with a non-blank suffix, so a blank suffix
            // leaves no stray separator.
            if (!nameSuffix.isNullOrBlank()) {
                fullName += (nameSuffixContract ?: "") + nameSuffix
            }
            // The tag is wrapped in full-width parentheses; a blank or null tag adds nothing.
            return if (!nameTag.isNullOrBlank()) {
                "$fullName（$nameTag）"
            } else {
                fullName
            }
        }

        fun getVideoThumbUrl(videoUrl: String): String {
            // Appends a fixed video/snapshot processing query for the OSS object store, asking for
            // a JPEG frame at time 0; videoUrl itself is not checked.
            return "$videoUrl?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,ar_auto"
        }
    }
}
