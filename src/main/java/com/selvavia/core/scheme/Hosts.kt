/*
 * Holds the strings shared by the scheme code: URI hosts that SchemeManager dispatches on,
 * Link.type values that handleShellLinkJump matches (qq and qqqun serve as both), one full
 * game-detail URI, and the unsupported-jump message.
 */
package com.selvavia.core.scheme

object Hosts {

    const val HOME = "home"
    const val QQ = "qq"
    const val QQ_GROUP = "qqgroup"
    const val QQ_QUN = "qqqun"
    const val HYPER_LINK = "hyperlink"

    const val GAME_DETAIL = "game"
    const val ARTICLE = "article"

    const val RANK_PAGE_COLLECTION = "rank_page_collection" // 排行榜集合页
    const val CATEGORY_PAGE = "category_page" // 游戏分类页
    const val RANK_PAGE = "rank_page" // 排行榜详情页
    const val FLOATING_WINDOW_WEB = "web_floating_window" // 浮窗内展示
    const val WEB_IN_APP = "web_inapp" // 内置浏览器打开
    const val WEB_OUT_SIDE = "web_outside" // 外置浏览器打开
    const val LUCKY = "game_library_page" // 进入游戏库
    const val GAME_GIFT_PAGE = "libao_page" // 礼包搜索
    const val CUSTOMIZED_PAGE = "customized_page" // 自定义活页跳转
    const val INDEX_PAGE = "index_page" // 首页
    const val ARTICLE_PAGE = "article_page" // 直接跳转进资讯

    /**
     * Matches the scheme, host and path that the home handler in SchemeManager.default tests
     * before opening game detail.
     */
    const val SCHEME_GAME_DETAIL = "selvavia://home/gameDetail"

    const val UNSUPPORTED_ACTION = "当前版本不支持跳转此位置，请前往闪电龟APP【我的-设置-关于我们】更新至最新版本的闪电龟APP后再试"
}
