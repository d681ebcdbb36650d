/*
 * Models one page module, a style key plus its content items, parsed by Gson and passed between
 * Android components as a Parcelable. Raw JSON values sit in private nullable properties, and
 * public getters swap a missing value for an empty list, false, 0, an empty string or a newly
 * built default object. The companion turns a Location's style key into a display label and,
 * through filter, decides whether a module has enough items for its style. Content, Location, Tag
 * and Guide are nested value types built the same way.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageContent(
    @SerializedName("_id") val id: String = "",
    val name: String = "",
    val style: String,
    @SerializedName("show_more")
    private val _showMore: ShowMore? = null,
    @SerializedName("show_name")
    private val _showName: Boolean? = null,
    @SerializedName("content")
    private var _content: ArrayList<Content>? = null,
    @SerializedName("content_kingkong_icon")
    private val _contentKingKongIcon: ArrayList<Content>? = null,

    var location: Location? = null,

    // 轮播样式 默认：展示两侧
    @SerializedName("banner_style") var bannerStyle: String = BANNER_STYLE_NOT_CLOSE_SLIDES,
    // 每次展示数量
    @SerializedName("show_num_per_time")
    private val _showNumPerTime: Int? = null,

    @SerializedName("guides") private val _guides: List<Guide>? = null
) : Parcelable {

    /**
     * The getter and setter share _content. When _content is null, each read returns a new empty
     * list, so items added to that list are lost; assign a list through the setter to keep it.
     * Once it is set, reads return that same list, and changes to it show in the page.
     */
    var content: ArrayList<Content>
        get() {
            return _content ?: arrayListOf()
        }
        set(value) {
            _content = value
        }

    /**
     * Icon items shown next to the banner in the banner_kingkong_icon style; empty when the JSON
     * has none, which makes that style fail in filter.
     */
    val contentKingKongIcon: List<Content>
        get() {
            return _contentKingKongIcon ?: emptyList()
        }

    /**
     * Empty when guides is missing or null.
     */
    val guides: List<Guide>
        get() {
            return _guides ?: emptyList()
        }

    /**
     * Builds a new ShowMore, with active false and no link, on each read when the JSON has none,
     * so setting link on that object is not kept.
     */
    val showMore: ShowMore
        get() {
            return _showMore ?: ShowMore()
        }

    /**
     * False when show_name is absent or null.
     */
    val showName: Boolean
        get() {
            return _showName ?: false
        }

    /**
     * 0 when show_num_per_time is absent or null.
     */
    val showNumPerTime: Int
        get() {
            return _showNumPerTime ?: 0
        }

    // 分批展示时的起始位置
    @IgnoredOnParcel
    var startPosition = 0

    /**
     * Show-more switch and its link; active reads false unless the JSON sets it to true.
     */
    @Parcelize
    data class ShowMore(
        @SerializedName("active")
        private val _active: Boolean? = null,
        var link: Link? = null
    ) : Parcelable {
        val active
            get() = _active ?: false
    }

    /**
     * One item of a module, parsed from an element of content or content_kingkong_icon. Its
     * constructor vars, including parentPageContent, are part of equals, hashCode, copy and the
     * Parcel, so a set parentPageContent is written out together with the whole parent page.
     */
    @Parcelize
    data class Content(
        @SerializedName("_id")
        private var _id: String? = null,

        val type: String = "",

        @SerializedName("game")
        private val _game: Game? = null,

        @SerializedName("content_id")
        val contentId: String? = null,

        @SerializedName("content_id2")
        private val _subContentId: String? = null,

        @SerializedName("content_text")
        val contentText: String = "",

        val image: String = "",

        val icon: String = "",

        val name: String = "",

        val start: Boolean = false,

        val date: Long = 0L, 

        val remark: String = "",

        var style: String = "",        // 下面的字段为扩展字段，主要用于存储游戏的位置信息
        var childLocation: Location? = null,

        var sumModuleGame: Int = 0,

        var parentPageContent: PageContent? = null,

        var parentLocation: Location? = null,

        @SerializedName("show_material")
        private val _showMaterial: String? = null,

        @SerializedName("tags")
        private val _tags: List<Tag>? = null,

        @SerializedName("is_recommend")
        private val _isRecommend: Boolean? = null,

        @SerializedName("publish_status")
        private val _publishStatus: String? = null,

        @SerializedName("card_color")
        val cardColor: String? = null,

        @SerializedName("ad")
        private val _ad: Boolean? = null,
        @SerializedName("group_id") private val _groupId: String? = null,
        @SerializedName("model_id") private val _modelId: String? = null
    ) : Parcelable {
        // Declared in the class body, so it is left out of equals, hashCode, copy and the Parcel;
        // a copied or unparcelled item starts at 0 again.
        var loadNum: Long = 0L

        // Separate from PageContent.showNumPerTime and, like loadNum, a body property, so each
        // copy or unparcelled item starts at 0.
        var showNumPerTime: Int = 0

        // Empty string when _id is absent.
        val id: String
            get() = _id ?: ""

        // A new default Game on each read when the item has no game.
        val game: Game
            get() = _game ?: Game()

        val ad: Boolean
            get() = _ad ?: false

        val groupId: String
            get() = _groupId ?: ""

        val publishStatus: String
            get() = _publishStatus ?: ""

        val modelId: String
            get() = _modelId ?: ""

        val subContentId: String
            get() = _subContentId ?: ""

        // Falls back to SHOW_MATERIAL_DEFAULT, so an absent show_material reads the same as an
        // explicit default value.
        val showMaterial: String
            get() = _showMaterial ?: SHOW_MATERIAL_DEFAULT

        // Empty when tags is absent; each Tag is sorted by its is... predicates.
        val tags: List<Tag>
            get() = _tags ?: emptyList()

        val isRecommend: Boolean
            get() = _isRecommend ?: false

        // The known show_material values; only SHOW_MATERIAL_DEFAULT is used in this file, as the
        // fallback of showMaterial.
        companion object {
            const val SHOW_MATERIAL_DEFAULT = "default"
            const val SHOW_MATERIAL_COVER_IMAGE = "cover_image"
            const val SHOW_MATERIAL_COVER_VIDEO = "cover_video"
            const val SHOW_MATERIAL_TOP_IMAGE = "top_image"
            const val SHOW_MATERIAL_TOP_VIDEO = "top_video"
            const val SHOW_MATERIAL_MATERIAL_IMAGE = "material_image"
        }
    }

    /**
     * Where a module or item sits on a page. Every field has a default, so Location() is valid,
     * with both sequences at -1 and pageType index_page.
     */
    @Parcelize
    data class Location(
        val moduleId: String = "",
        val moduleName: String = "",
        val moduleStyle: String = "",
        val moduleSequence: Int = -1,
        val sequence: Int = -1,
        val isCustomPage: Boolean = false,
        val pageName: String = "首页",
        val pageType: String = "index_page",
        val uiType: Int = 1,
        val tabName: String = "",
        val title: String = ""
    ) : Parcelable {
        /**
         * Looks moduleStyle up in moduleStyleMap. Example: "banner" yields
         * CONTENT_MODULE_STYLE_BANNER, while "recent_play" has no entry and yields
         * CONTENT_MODULE_STYLE_UNKNOWN.
         */
        val style: String
            get() = moduleStyleMap[moduleStyle] ?: CONTENT_MODULE_STYLE_UNKNOWN
    }

    companion object {
        /**
         * Label that Location.style returns whenever moduleStyle has no entry in moduleStyleMap,
         * such as recent_play or custom_page_title.
         */
        const val CONTENT_MODULE_STYLE_UNKNOWN = "未知样式"

        // App 首页模块样式
        const val CONTENT_STYLE_RECENT_PLAY = "recent_play" // 最近在玩
        const val CONTENT_STYLE_SLIDE_LIST = "slide_list" // 滑动列表式
        const val CONTENT_STYLE_LONG_LIST = "long_list" // 特殊样式-长列表式
        const val CONTENT_STYLE_LONG_LIST_RECOMMEND = "long_list_recommend" // 推荐样式-长列表式
        const val CONTENT_STYLE_CARD_TIMELINE = "card_timeline" // 卡片时间轴
        const val CONTENT_STYLE_CARD_LANE = "card_lane" // 卡片式
        const val CONTENT_STYLE_FOLD_SLIDE_IMAGE = "fold_slide_image" // 折叠滑动大图式
        const val CONTENT_STYLE_VIDEO_SMALL_LANE = "video_small_lane" // 视频小卡片式
        const val CONTENT_STYLE_VIDEO_MEDIUM_LANE = "video_medium_lane" // 视频中卡片式
        const val CONTENT_STYLE_VIDEO_LARGE_LANE = "video_large_lane" // 视频大卡片式
        const val CONTENT_STYLE_VIDEO_LARGE_LANE_RECOMMEND = "video_large_lane_recommend" // 推荐样式-视频大卡片式
        const val CONTENT_STYLE_DOUBLE_ROW_CARD = "double_row_card" // 双列卡片式
        const val CONTENT_STYLE_DOUBLE_ROW_CARD_RECOMMEND = "double_row_card_recommend" // 推荐样式-双列卡片式

        const val CONTENT_STYLE_ICON_LANE = "icon_lane" // 图标泳道式
        const val CONTENT_STYLE_HORIZONTAL_TIMELINE = "horizontal_timeline" // 横向时间轴式
        const val CONTENT_STYLE_STATIC_DYNAMIC_CARD = "static_dynamic_card" // 静态动态式
        const val CONTENT_STYLE_STATIC_DYNAMIC_CARD_RECOMMEND =
            "static_dynamic_card_recommend" // 推荐样式-静态动态卡片式

        const val CONTENT_STYLE_KINGKONG_ICON = "kingkong_icon" // 金刚区图标式
        const val CONTENT_STYLE_IMAGE_LANE = "image_lane" // 大图泳道合集式
        const val CONTENT_STYLE_KINGKONG_TILE = "kingkong_tile" // 金刚区瓷片式
        const val CONTENT_STYLE_BANNER_KINGKONG_ICON = "banner_kingkong_icon" // 轮播图加金刚区图标式
        const val CONTENT_STYLE_BANNER = "banner"// 轮播图式
        const val CONTENT_STYLE_IMAGE_VIDEO_LANE = "image_video_lane" // 图片/视频式
        const val CONTENT_STYLE_ICON_CARD_LANE = "icon_card_lane" // 图标卡片式
        const val CONTENT_STYLE_KINGKONG_MULTILINE = "kingkong_multiline" // 多行金刚区
        const val CONTENT_STYLE_KINGKONG_MULTILINE_GUIDE = "kingkong_multiline_guide" // 金刚区（新手引导版）
        const val CONTENT_STYLE_VERTICAL_TIMELINE = "vertical_timeline" // 垂直时间轴式
        /**
         * The only style constant left out of homePageStyles, moduleStyleMap and the filter rules,
         * so a page of this style fails filter and its Location reports the unknown label.
         */
        const val CONTENT_STYLE_CUSTOM_PAGE_TITLE = "custom_page_title" // 自定义页标题

        // 首页所有模块样式
        val homePageStyles: Array<String> = arrayOf(
                CONTENT_STYLE_RECENT_PLAY,
                CONTENT_STYLE_SLIDE_LIST,
                CONTENT_STYLE_LONG_LIST,
                CONTENT_STYLE_LONG_LIST_RECOMMEND,
                CONTENT_STYLE_CARD_LANE,
                CONTENT_STYLE_FOLD_SLIDE_IMAGE,
                CONTENT_STYLE_VIDEO_SMALL_LANE,
                CONTENT_STYLE_VIDEO_MEDIUM_LANE,
                CONTENT_STYLE_VIDEO_LARGE_LANE,
                CONTENT_STYLE_VIDEO_LARGE_LANE_RECOMMEND,
                CONTENT_STYLE_DOUBLE_ROW_CARD,
                CONTENT_STYLE_DOUBLE_ROW_CARD_RECOMMEND,
                CONTENT_STYLE_ICON_LANE,
                CONTENT_STYLE_HORIZONTAL_TIMELINE,
                CONTENT_STYLE_STATIC_DYNAMIC_CARD,
                CONTENT_STYLE_STATIC_DYNAMIC_CARD_RECOMMEND,
                CONTENT_STYLE_BANNER_KINGKONG_ICON,
                CONTENT_STYLE_BANNER,
                CONTENT_STYLE_KINGKONG_ICON,
                CONTENT_STYLE_IMAGE_LANE,
                CONTENT_STYLE_KINGKONG_TILE,
                CONTENT_STYLE_VERTICAL_TIMELINE,
                CONTENT_STYLE_KINGKONG_MULTILINE,
                CONTENT_STYLE_ICON_CARD_LANE,
                CONTENT_STYLE_IMAGE_VIDEO_LANE,
                CONTENT_STYLE_CARD_TIMELINE,
                CONTENT_STYLE_KINGKONG_MULTILINE_GUIDE
            )

        // 轮播样式 展示两侧
        const val BANNER_STYLE_NOT_CLOSE_SLIDES = "not_close_sides"

        // 轮播样式 不展示两侧
        const val BANNER_STYLE_CLOSE_SLIDES = "close_sides"

        // App 首页模块名称
        private const val CONTENT_MODULE_STYLE_RECOMMEND_STATIC_DYNAMIC_CARD = "推荐样式-静态动态卡片"
        /**
         * These labels are private and appear only as values of moduleStyleMap, so callers reach
         * them through Location.style.
         */
        private const val CONTENT_MODULE_STYLE_RECOMMEND_DOUBLE_ROW_CARD = "推荐样式-双列卡片"

        private const val CONTENT_MODULE_STYLE_RECOMMEND_VIDEO_LARGE_LANE = "推荐样式-视频大卡片泳道"
        private const val CONTENT_MODULE_STYLE_SLIDE_LIST = "Ⅰ级样式-滑动列表式"
        private const val CONTENT_MODULE_STYLE_RECOMMEND_LONG_LIST = "推荐样式-长列表式"
        private const val CONTENT_MODULE_STYLE_LONG_LIST = "特殊样式-长列表式"
        private const val CONTENT_MODULE_STYLE_CARD_LANE = "Ⅰ级样式-卡片泳道"
        private const val CONTENT_MODULE_STYLE_FOLD_SLIDE_IMAGE = "Ⅰ级样式-折叠滑动大图"
        private const val CONTENT_MODULE_STYLE_VIDEO_SMALL_LANE = "Ⅰ级样式-视频小卡片泳道"
        private const val CONTENT_MODULE_STYLE_VIDEO_MEDIUM_LANE = "Ⅰ级样式-视频中卡片泳道"
        private const val CONTENT_MODULE_STYLE_VIDEO_LARGE_LANE = "Ⅰ级样式-视频大卡片泳道"
        private const val CONTENT_MODULE_STYLE_DOUBLE_ROW_CARD = "Ⅰ级样式-双列卡片"

        private const val CONTENT_MODULE_STYLE_ICON_LANE = "Ⅰ级样式-图标泳道"
        private const val CONTENT_MODULE_STYLE_HORIZONTAL_TIMELINE = "Ⅰ级样式-横向时间轴"
        private const val CONTENT_MODULE_STYLE_STATIC_DYNAMIC_CARD = "Ⅰ级样式-静态动态卡片"
        private const val CONTENT_MODULE_STYLE_CARD_TIMELINE = "卡片时间轴"
        private const val CONTENT_MODULE_STYLE_ICON_CARD_LANE = "图标卡片泳道"
        private const val CONTENT_MODULE_STYLE_IMAGE_VIDEO_LANE = "图片/视频泳道"
        private const val CONTENT_MODULE_STYLE_VERTICAL_TIMELINE = "特殊样式-竖式时间轴"
        private const val CONTENT_MODULE_STYLE_BANNER_KINGKONG_ICON = "II级样式-轮播banner+金刚区图标"
        private const val CONTENT_MODULE_STYLE_BANNER = "II级样式-轮播banner"
        private const val CONTENT_MODULE_STYLE_KINGKONG_ICON = "II级样式-金刚区图标"
        private const val CONTENT_MODULE_STYLE_KINGKONG_TILE = "II级样式-金刚区瓷片"
        private const val CONTENT_MODULE_STYLE_IMAGE_LANE = "II级样式-大图泳道合集"
        private const val CONTENT_MODULE_STYLE_KINGKONG_MULTILINE = "II级样式-多行金刚区"
        private const val CONTENT_MODULE_STYLE_KINGKONG_MULTILINE_GUIDE =
            "金刚区（新手引导版）"
        /**
         * Keys are the wire style values and values the display labels; it covers every entry of
         * homePageStyles except recent_play. A style added to homePageStyles without an entry here
         * reads as CONTENT_MODULE_STYLE_UNKNOWN.
         */
        val moduleStyleMap = mapOf(
            Pair(CONTENT_STYLE_SLIDE_LIST, CONTENT_MODULE_STYLE_SLIDE_LIST),
            Pair(CONTENT_STYLE_LONG_LIST, CONTENT_MODULE_STYLE_LONG_LIST),
            Pair(CONTENT_STYLE_LONG_LIST_RECOMMEND, CONTENT_MODULE_STYLE_RECOMMEND_LONG_LIST),
            Pair(CONTENT_STYLE_CARD_LANE, CONTENT_MODULE_STYLE_CARD_LANE),
            Pair(CONTENT_STYLE_FOLD_SLIDE_IMAGE, CONTENT_MODULE_STYLE_FOLD_SLIDE_IMAGE),
            Pair(CONTENT_STYLE_VIDEO_SMALL_LANE, CONTENT_MODULE_STYLE_VIDEO_SMALL_LANE),
            Pair(CONTENT_STYLE_VIDEO_MEDIUM_LANE, CONTENT_MODULE_STYLE_VIDEO_MEDIUM_LANE),
            Pair(CONTENT_STYLE_VIDEO_LARGE_LANE, CONTENT_MODULE_STYLE_VIDEO_LARGE_LANE),
            Pair(
                CONTENT_STYLE_VIDEO_LARGE_LANE_RECOMMEND,
                CONTENT_MODULE_STYLE_RECOMMEND_VIDEO_LARGE_LANE
            ),
            Pair(CONTENT_STYLE_DOUBLE_ROW_CARD, CONTENT_MODULE_STYLE_DOUBLE_ROW_CARD),
            Pair(CONTENT_STYLE_ICON_LANE, CONTENT_MODULE_STYLE_ICON_LANE),
            Pair(CONTENT_STYLE_HORIZONTAL_TIMELINE, CONTENT_MODULE_STYLE_HORIZONTAL_TIMELINE),
            Pair(
                CONTENT_STYLE_DOUBLE_ROW_CARD_RECOMMEND,
                CONTENT_MODULE_STYLE_RECOMMEND_DOUBLE_ROW_CARD
            ),
            Pair(CONTENT_STYLE_STATIC_DYNAMIC_CARD, CONTENT_MODULE_STYLE_STATIC_DYNAMIC_CARD),
            Pair(
                CONTENT_STYLE_STATIC_DYNAMIC_CARD_RECOMMEND,
                CONTENT_MODULE_STYLE_RECOMMEND_STATIC_DYNAMIC_CARD
            ),
            Pair(CONTENT_STYLE_BANNER_KINGKONG_ICON, CONTENT_MODULE_STYLE_BANNER_KINGKONG_ICON),
            Pair(CONTENT_STYLE_BANNER, CONTENT_MODULE_STYLE_BANNER),
            Pair(CONTENT_STYLE_KINGKONG_ICON, CONTENT_MODULE_STYLE_KINGKONG_ICON),
            Pair(CONTENT_STYLE_IMAGE_LANE, CONTENT_MODULE_STYLE_IMAGE_LANE),
            Pair(CONTENT_STYLE_KINGKONG_TILE, CONTENT_MODULE_STYLE_KINGKONG_TILE),
            Pair(CONTENT_STYLE_VERTICAL_TIMELINE, CONTENT_MODULE_STYLE_VERTICAL_TIMELINE),
            Pair(CONTENT_STYLE_KINGKONG_MULTILINE, CONTENT_MODULE_STYLE_KINGKONG_MULTILINE),
            Pair(CONTENT_STYLE_ICON_CARD_LANE, CONTENT_MODULE_STYLE_ICON_CARD_LANE),
            Pair(CONTENT_STYLE_IMAGE_VIDEO_LANE, CONTENT_MODULE_STYLE_IMAGE_VIDEO_LANE),
            Pair(CONTENT_STYLE_CARD_TIMELINE, CONTENT_MODULE_STYLE_CARD_TIMELINE),
            Pair(
                CONTENT_STYLE_KINGKONG_MULTILINE_GUIDE,
                CONTENT_MODULE_STYLE_KINGKONG_MULTILINE_GUIDE
            ),
        )

        /**
         * One rule of the module check: a page passes when its style equals style exactly and its
         * content list holds at least minQuantity items. It is open so a style can add conditions,
         * as the banner_kingkong_icon rule does.
         */
        open class PageFilter(private val style: String, private val minQuantity: Int) {

            // True means the page meets the rule, not that it is removed. It counts through the
            // content getter, so a null list counts as 0 items; with minQuantity 0, as for
            // recent_play, every page of that style passes.
            open fun isFilter(page: PageContent): Boolean {
                return page.style == style && page.content.size >= minQuantity
            }

        }

        // 过滤异常数据切片用于页面展示。
        // 对于不合格的切片在页面中不予显示。具体规则是：
        // 1. 最小内容数量 比如实际内容数量少于最小数量的将会被过滤掉。
        private val filterPages = setOf(
            PageFilter("recent_play", 0),
            PageFilter("slide_list", 2),
            PageFilter("static_dynamic_card", 1),
            PageFilter("static_dynamic_card_recommend", 1),
            PageFilter("fold_slide_image", 3),
            PageFilter("double_row_card", 2),
            PageFilter("double_row_card_recommend", 2),
            PageFilter("icon_lane", 4),
            PageFilter("horizontal_timeline", 4),
            PageFilter("icon_card_lane", 2),
            PageFilter("image_video_lane", 2),
            PageFilter("card_lane", 3),
            PageFilter("video_medium_lane", 2),
            PageFilter("video_large_lane", 1),
            PageFilter("video_large_lane_recommend", 1),
            PageFilter("video_small_lane", 3),
            object : PageFilter("banner_kingkong_icon", 1) {
                // Adds a second count: besides at least one banner item, contentKingKongIcon must
                // hold 4 or more entries. Example: 2 banners and 3 icons gives 3 > 3, false, so
                // the page fails.
                override fun isFilter(page: PageContent): Boolean {
                    return page.style == "banner_kingkong_icon" && page.content.size >= 1 && page.contentKingKongIcon.size > 3
                }
            }, // 轮播图加金刚区图标，金刚区图标需多于 3 个
            PageFilter("banner", 1),
            PageFilter("kingkong_icon", 3),
            PageFilter("image_lane", 1),
            PageFilter("kingkong_tile", 2),
            PageFilter("kingkong_multiline", 3),
            PageFilter("kingkong_multiline_guide", 3),
            PageFilter("vertical_timeline", 1),
            PageFilter("long_list", 2),
            PageFilter("long_list_recommend", 2),
            PageFilter("card_timeline", 1),
        )

        /**
         * True when some rule in filterPages matches the page. A style with no rule, such as
         * custom_page_title or an unknown value, always gives false. The rules hold string
         * literals, so changing a CONTENT_STYLE_ value needs the matching literal changed too.
         * Example: slide_list with 1 item fails 1 >= 2; icon_lane with 4 items passes.
         */
        fun filter(page: PageContent): Boolean {
            return filterPages.any { it.isFilter(page) }
        }

    }

    /**
     * A label on a content item. The predicates compare type, and for some also name, with the
     * companion constants; a missing type reads as empty and matches none of them.
     */
    @Parcelize
    data class Tag(
        @SerializedName("name") private val _name: String? = null,

        // 类型：data、special、custom、business、score
        @SerializedName("type") private val _type: String? = null,

        @SerializedName("color") private val _color: String? = null,

        @SerializedName("rank") private val _rank: Rank? = null
    ) : Parcelable {
        /**
         * Needs TAG_TYPE_SPECIAL, unlike isHotTag, which needs TAG_TYPE_DATA and a different name.
         */
        fun isSpecialHotTag(): Boolean {
            return type == TAG_TYPE_SPECIAL && name == SPECIAL_TAG_NAME_HOT
        }

        fun isDataTag(): Boolean {
            return type == TAG_TYPE_DATA
        }

        /**
         * isRankTag, isHotTag and isTagRankTag all need TAG_TYPE_DATA and differ only in the name
         * they require, so at most one is true for a tag, and isDataTag is true for each of them.
         */
        fun isRankTag(): Boolean {
            return type == TAG_TYPE_DATA && name == TAG_NAME_RANKING
        }

        // 热度标签
        fun isHotTag(): Boolean {
            return type == TAG_TYPE_DATA && name == TAG_NAME_HOT
        }

        // 标签排行标签
        fun isTagRankTag(): Boolean {
            return type == TAG_TYPE_DATA && name == TAG_NAME_TAG_RANKING
        }

        fun isCustomTag(): Boolean {
            return type == TAG_TYPE_CUSTOM
        }

        fun isScoreTag(): Boolean {
            return type == TAG_TYPE_SCORE
        }

        fun isBusinessTag(): Boolean {
            return type == TAG_TYPE_BUSINESS
        }

        // 除游戏状态、更新以外的业务标签
        fun isBusinessTag2(): Boolean {
            // Each business tag is either this or isBusinessTag1, never both.
            return isBusinessTag() && !isBusinessTag1()
        }

        // 游戏状态或更新业务标签
        fun isBusinessTag1(): Boolean {
            // Compares _name directly; a null name matches neither constant, so the result is
            // false.
            return type == TAG_TYPE_BUSINESS && (BUSINESS_TAG_NAME_GAME_STATUS == _name || BUSINESS_TAG_NAME_UPDATE == _name)
        }

        /**
         * The game-status half of isBusinessTag1, leaving out the update name.
         */
        fun isBusinessGameStatus(): Boolean {
            return type == TAG_TYPE_BUSINESS && BUSINESS_TAG_NAME_GAME_STATUS == _name
        }

        val name: String
            get() = _name.orEmpty()

        val type: String
            get() = _type.orEmpty()

        val color: String
            get() = _color.orEmpty()

        /**
         * A new Rank with empty strings and value 0 when the tag has none.
         */
        val rank: Rank
            get() {
                return _rank ?: Rank()
            }

        @Parcelize
        data class Rank(
            @SerializedName("type") private val _type: String? = null,
            @SerializedName("link") private val _link: String? = null,
            @SerializedName("text") private val _text: String? = null,
            @SerializedName("value") private val _value: Int? = null
        ) : Parcelable {
            val type: String
                get() = _type.orEmpty()

            val link: String
                get() = _link.orEmpty()

            val text: String
                get() = _text.orEmpty()

            /**
             * 0 when value is absent or null.
             */
            val value: Int
                get() = _value?.toInt() ?: 0
        }

        /**
         * Name and type values compared with the JSON; of the public business names, only
         * GAME_STATUS and UPDATE are used in this file.
         */
        companion object {
            private const val SPECIAL_TAG_NAME_HOT = "hot"
            private const val TAG_NAME_RANKING = "榜单排行"
            private const val TAG_NAME_HOT = "热度"
            private const val TAG_NAME_TAG_RANKING = "标签排行"

            const val BUSINESS_TAG_NAME_TEST = "测试"
            const val BUSINESS_TAG_NAME_SURGE = "飙升"
            const val BUSINESS_TAG_NAME_RECOMMEND = "推荐"
            const val BUSINESS_TAG_NAME_HOT = "热门"
            const val BUSINESS_TAG_NAME_GAME_STATUS = "游戏状态"
            const val BUSINESS_TAG_NAME_UPDATE = "更新"
            const val BUSINESS_TAG_NAME_ONLINE = "上线"
            const val TAG_TYPE_SPECIAL = "special"
            const val TAG_TYPE_BUSINESS = "business"
            const val TAG_TYPE_SCORE = "score"
            const val TAG_TYPE_DATA = "data"
            const val TAG_TYPE_CUSTOM = "custom"
        }
    }

    // 金刚区多行 - 引导类型
    @Parcelize
    data class Guide(
        @SerializedName("_id")
        private val _id: String? = null,
        @SerializedName("text")
        private val _text: String? = null
    ) : Parcelable {
        
        companion object {
            const val GUIDE_ID_ALL = "all" // 全部游戏ID
        }

        /**
         * id and text read as empty strings when the JSON omits them.
         */
        val id get() = _id.orEmpty()

        val text get() = _text.orEmpty()

    }
}
