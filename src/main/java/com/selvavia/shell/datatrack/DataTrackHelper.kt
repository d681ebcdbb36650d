/*
 * Records analytics events for game exposures, home-page module exposures and clicks, page
 * switches, unresponsive buttons and identity verification, assembling field values and handing
 * them to LogUtils. Exposure events are logged once each: rank-page game exposures are tracked in
 * per-page PageWrapper maps keyed by the top page's business id, while home-module exposures are
 * tracked in PageExposedModuleCache keyed by page id. Click and page-switch helpers read per-game
 * values from game.localVar, with fallbacks such as "" or "-1". Verification helpers share state
 * through DataTrackProvider: wrapVerificationPage stores an entry source that later success and
 * failure events prefer over the game's own source.
 */
package com.selvavia.shell.datatrack

import com.lg.common.utils.SPUtils
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.PageSwitchDataHelper
import com.selvavia.core.common.utils.isAppointmentEnable
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.extension.getAdSdkVersion
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.runType
import com.selvavia.core.extension.getTagNameList
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.certification.PersonalCertificationRepository
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Link
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.home.HomeWrapperFragment
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.selvavia.shell.homepage.PageExposedModuleCache
import com.selvavia.shell.main.CommonActivity
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException

class DataTrackHelper {

    /**
     * Holds one page's exposure records as sets, using maps whose value is true. Because the maps
     * are body properties, data-class equality and hashCode depend only on businessId.
     */
    data class PageWrapper(val businessId: String) {
        var module = ConcurrentHashMap<String, Boolean>()
        var exposeWholeModule = ConcurrentHashMap<String, Boolean>()
        /**
         * Keys have the form "source_gameId" and are written by logExposureRankPageContent.
         */
        val exposeGame = ConcurrentHashMap<String, Boolean>()
    }

    companion object {

        private const val SHOW_NUM_PER_ALL = "全部"

        /**
         * Keyed by the top page's business id. Entries are created lazily and never removed here;
         * clearExposeWholeModule only empties their maps.
         */
        private val pageWrapperMap = ConcurrentHashMap<String, PageWrapper>()

        /**
         * Returns null when the top page has no business id, which makes callers skip logging.
         * Otherwise it creates the wrapper on first use and returns the stored one.
         */
        private fun getPageWrapper(): PageWrapper? {
            val currentPageBusinessId =
                GlobalActivityLifecycleObserver.getTopPageBusinessId()
            if (currentPageBusinessId.isEmpty()) {
                // 不应该走到这
                return null
            }
            if (!pageWrapperMap.containsKey(currentPageBusinessId)) {
                pageWrapperMap[currentPageBusinessId] = PageWrapper(currentPageBusinessId)
            }
            return pageWrapperMap[currentPageBusinessId]
        }


        /**
         * Empties all three maps of every page but keeps the wrappers, so rank-page game exposures
         * are logged again afterwards. Home-module exposure records in PageExposedModuleCache are
         * not touched.
         */
        fun clearExposeWholeModule() {
            val iterator = pageWrapperMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.value.module.clear()
                next.value.exposeWholeModule.clear()
                next.value.exposeGame.clear()
            }
        }

        /**
         * Logs a rank-page game exposure at most once per source and game for each top page. For
         * example, source "rank" with game id "42" gives key "rank_42": a repeat on the same page
         * is skipped, but the same game on another page logs again. A null game or a missing top
         * page logs nothing. The position is sent as given, not shifted to 1-based.
         */
        fun logExposureRankPageContent(game: Game?, position: Int, source: String) {
            game ?: return
            val pageWrapper = getPageWrapper() ?: return
            val exposeGame = pageWrapper.exposeGame ?: return
            val key = "${source}_${game.id}"
            if (exposeGame[key] == null) {
                exposeGame[key] = true
                LogUtils.logExposureRankPageContent(
                    source,
                    game.id,
                    game.name,
                    game.category,
                    position.toString(),
                    game.nameSuffix,
                    game.nameTag
                )
            }
        }

        /**
         * Logs a single item's exposure inside a home module, then the module's own exposure.
         * isKingKongIcon picks which content list childPosition indexes, and an out-of-range index
         * returns before anything is logged.
         */
        @JvmStatic
        fun wrapExposeModule(
            homePageConfigure: HomePageConfigure,
            childPosition: Int,
            data: HomePageData, // 模块
            isKingKongIcon: Boolean = false
        ) {
            val module: PageContent = data.data
            val contentList = if (isKingKongIcon) module.contentKingKongIcon else module.content
            if (childPosition < 0 || childPosition >= contentList.size) {
                return
            }
            val pageContent: PageContent.Content = contentList[childPosition]
            val game = pageContent.game

            val pager = PageExposedModuleCache.getPager(homePageConfigure.pageId)
            val cache = pager.content
            // For example, module "m1" at moduleLocation 2, child 0 and contentId "c9" gives
            // "m1_2_0_c9", stored in the page's content cache from PageExposedModuleCache.
            val key = "${module.id}_${data.moduleLocation}_${childPosition}_${pageContent.contentId}"
            val isExposed = cache[key] ?: false
            if (!isExposed) {
                // 开始曝光
                cache[key] = true
                // The display name falls back from the content name to the content text, and then
                // to the game name.
                val pageContentName = when {
                    pageContent.name.isNotBlank() -> pageContent.name
                    pageContent.contentText.isNotBlank() -> pageContent.contentText
                    else -> game.name
                }
                val source = homePageConfigure.getSource(pageContent.contentText)
                // Without a game id both type and runType are empty. With one, type is "启动" for a
                // VA game and "下载" otherwise.
                val type = if (game.id.isNotBlank()) {
                    if (game.isVaGame()) "启动" else "下载"
                } else ""
                val runType = if (game.id.isNotBlank()) {
                    SDGGameController.getRealGameRunTypeText(game)
                } else ""
                val loadNum = pageContent.loadNum
                // Zero or negative counts report SHOW_NUM_PER_ALL. For example, 6 reports "6".
                val showNum =
                    if (pageContent.showNumPerTime > 0) "${pageContent.showNumPerTime}" else SHOW_NUM_PER_ALL
                LogUtils.logExposureModule(
                    source,
                    module.id,
                    module.name,
                    (data.moduleLocation + 1).toString(),
                    data.moduleStyle,
                    game.id,
                    game.name,
                    game.category,
                    type,
                    runType,
                    (childPosition + 1).toString(),
                    pageContentName,
                    loadNum,
                    showNum,
                    game.nameSuffix,
                    game.nameTag,
                    pageContent.ad,
                    pageContent.groupId,
                    pageContent.modelId
                )
            }
            // Runs even when the child was already exposed. The callee keeps its own per-module
            // record, so only the first exposed child of a module also produces a module exposure.
            wrapExposureWholeModule(homePageConfigure, data, pageContent)
        }

        /**
         * Logs a module exposure once per module id in the page's module cache. The source comes
         * from the text of the content that triggered it, and the location is reported 1-based.
         */
        @JvmStatic
        fun wrapExposureWholeModule(
            homePageSource: HomePageConfigure, data: HomePageData, content: PageContent.Content
        ) {
            val module: PageContent = data.data
            val pager = PageExposedModuleCache.getPager(homePageSource.pageId)
            val cache = pager.module
            val isExposed = cache[module.id] ?: false
            if (isExposed) {
                return
            }
            cache[module.id] = true
            val source = homePageSource.getSource(content.contentText)
            LogUtils.logExposureWholeModule(
                source,
                module.id,
                module.name,
                (data.moduleLocation + 1).toString(),
                data.moduleStyle
            )
        }

        /**
         * Starts from six localVar fields, defaulting the two sequence fields to "-1" and the rest
         * to "". Caller entries are copied afterwards, so they override these defaults before the
         * map is pushed as the current page's switch data.
         */
        @JvmStatic
        fun wrapGameToPageSwitchDataAndPush(game: Game, data: HashMap<String, String>? = null) {
            val dataMap: HashMap<String, String> = HashMap()
            dataMap["source"] = game.localVar["source"] ?: ""
            dataMap["module_id"] = game.localVar["module_id"] ?: ""
            dataMap["module_name"] = game.localVar["module_name"] ?: ""
            dataMap["module_sequence"] = game.localVar["module_sequence"] ?: "-1"
            dataMap["module_style"] = game.localVar["module_style"] ?: ""
            dataMap["sequence"] = game.localVar["sequence"] ?: "-1"
            data?.run {
                for (entry in this) {
                    dataMap[entry.key] = entry.value
                }
            }
            PageSwitchDataHelper.pushCurrentPageData(dataMap)
        }

        /**
         * Adds progress, play_ts and tag_content, each defaulting to "-1", then the caller's data,
         * and delegates. Because the delegate copies this whole map after its own defaults, these
         * keys survive, and caller data can also override source or module fields.
         */
        @JvmStatic
        fun wrapGameWithPlayerToPageSwitchDataAndPush(
            game: Game, data: HashMap<String, String>? = null
        ) {
            val dataMap: HashMap<String, String> = HashMap()
            dataMap["progress"] = game.localVar["progress"] ?: "-1"
            dataMap["play_ts"] = game.localVar["play_ts"] ?: "-1"
            dataMap["tag_content"] = game.localVar["tag_content"] ?: "-1"
            data?.let { dataMap.putAll(it) }
            wrapGameToPageSwitchDataAndPush(game, dataMap)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun wrapLogButtonNoResponse(game: Game, button: String) {
            // 排除掉一些非下载的点击事件
            val buttonText = when {
                button.contains("继续") -> "继续"
                button.contains("打开") -> "打开"
                button.contains("安装") -> "安装"
                button.contains("更新") -> "更新"
                button.contains("下载") -> "下载"
                button.contains("开始游戏") -> "开始游戏"
                else -> return
            }
            val source = game.localVar["source"] ?: ""
            LogUtils.logButtonNoResponse(
                game.id,
                game.name,
                game.category,
                game.runType,
                source,
                buttonText,
                game.nameSuffix,
                game.nameTag
            )
        }

        /**
         * Logs a click on a module item. Unlike wrapExposeModule, childPosition is checked against
         * module.content only. Positions are reported 1-based, and progress and play_ts fall back
         * to "-1".
         */
        @JvmStatic
        fun wrapLogClickModular(
            homePageConfigure: HomePageConfigure,
            childPosition: Int,
            data: HomePageData,
            triggerDownload: Boolean = false,
            gameClickTriggerType: String = "进入详情"
        ) {
            val module: PageContent = data.data
            if (childPosition < 0 || childPosition >= module.content.size) {
                return
            }
            val pageContent: PageContent.Content = module.content[childPosition]
            val game: Game = pageContent.game
            var triggerType = gameClickTriggerType
            if (game.id.isNotBlank()) {
                // A "更新游戏" click records the game id in DataTrackProvider.gameUpdatingId. A later
                // "下载游戏" click for the same id is then reported as "更新游戏". Nothing here removes
                // the id from that map.
                if (gameClickTriggerType == "更新游戏") {
                    DataTrackProvider.gameUpdatingId[game.id] = true
                }
                if (gameClickTriggerType == "下载游戏" && DataTrackProvider.gameUpdatingId.containsKey(
                        game.id
                    )
                ) {
                    // 之前收到过更新的转义，这里就把下载改为更新
                    triggerType = "更新游戏"
                }
            }
            // Collection and page-like content reports its contentText, game content reports the
            // game name, and any other type reports an empty name.
            val contentName = when (pageContent.type) {
                "rank_page_collection", "article", "rank_page", "article_page", "customized_page", "category_page", "game_library_page" -> pageContent.contentText
                "game" -> game.name
                else -> ""
            }
            // Counts the "game" entries across the whole module, not just the ones before the
            // clicked item.
            val size: Int = module.content.size
            var gameNum = 0
            for (index in 0 until size) {
                val content: PageContent.Content = module.content[index]
                if ("game" == content.type) {
                    gameNum += 1
                }
            }
            val source: String = homePageConfigure.getSource(pageContent.contentText)
            val clickType = if (game.id.isNotBlank()) {
                if (game.isVaGame()) "启动" else "下载"
            } else ""
            val runType = if (game.id.isNotBlank()) {
                SDGGameController.getRealGameRunTypeText(game)
            } else ""
            LogUtils.logClickModular(
                source,
                game.id,
                game.name,
                game.category,
                module.id,
                module.name,
                (data.moduleLocation + 1).toString(),
                (childPosition + 1).toString(),
                triggerDownload,
                clickType,
                runType,
                contentName,
                game.localVar["progress"] ?: "-1",
                game.localVar["play_ts"] ?: "-1",
                game.getTagNameList(),
                data.data.style,
                gameNum,
                triggerType,
                game.isAppointmentEnable(),
                game.getAdSdkVersion(),
                game.nameSuffix,
                game.nameTag,
            )
        }

        /**
         * Logs a click on a module's "more" entry. A missing link gives empty text, and the source
         * comes from getSource() without content text.
         */
        @JvmStatic
        fun wrapLogClickModularMore(data: HomePageData, homePageSource: HomePageConfigure) {
            val link: Link? = data.data.showMore.link
            val text = link?.text ?: ""
            val source = homePageSource.getSource()
            LogUtils.logModuleClickMore(
                source,
                data.data.id,
                data.data.name,
                (data.moduleLocation + 1).toString(),
                text
            )
        }

        /**
         * Logs a failed verification. Without a game, the trigger type is "主动认证" and the game
         * fields are empty. With a game, the trigger type comes from
         * DataTrackProvider.gamePersonCertTriggerType, or "" if absent.
         */
        @JvmStatic
        fun wrapVerificationFailed(
            game: Game?,
            failedReason: String = "",
            failDetail: String,
            isFirstCert: Boolean,
            name: String,
            idNumber: String,
            isLocal: Boolean
        ) {
            val status = PersonalCertificationRepository.personalCertificationStatus
            val requestType: String = if (game == null) {
                "主动认证"
            } else {
                SDGGameController.getRealGameRunTypeText(game)
            }
            val triggerType: String = if (game == null) {
                // 为null为主动要求
                "主动认证"
            } else {
                DataTrackProvider.gamePersonCertTriggerType[game.id] ?: ""
            }
            val certType = if (isFirstCert) "首次认证" else "修改认证"
            // Prefers the entry source saved by wrapVerificationPage, which is non-empty only
            // after the page was opened without a game. Otherwise it uses the game's localVar
            // source, or "".
            val source = if (DataTrackProvider.gamePersonCreateCertSource.isNullOrEmpty()) {
                game?.localVar?.get("source") ?: ""
            } else {
                DataTrackProvider.gamePersonCreateCertSource ?: ""
            }
            LogUtils.logVerificationFail(
                source,
                game?.id ?: "",
                game?.name ?: "",
                game?.category ?: "",
                game?.runType ?: "",
                triggerType,
                game?.getTagNameList() ?: "",
                status,
                certType,
                game?.nameSuffix ?: "",
                game?.nameTag ?: "",
                name,
                idNumber,
                failedReason,
                failDetail,
                isLocal
            )
        }

        /**
         * Logs the verification page being opened and stores the game in DataTrackProvider. The
         * branch chosen also sets or clears gamePersonCreateCertSource, which decides the source
         * of the later success and failure events.
         */
        @JvmStatic
        fun wrapVerificationPage(game: Game?) {
            DataTrackProvider.gamePersonCreateCertGame = game
            if (game == null) {
                val fragment =
                    (GlobalActivityLifecycleObserver.getTopActivity()
                        ?.get() as? CommonActivity)?.getContentFragment() as? HomeWrapperFragment
                val currentMenu = fragment?.currentMenu
                // If the top activity is not a CommonActivity showing a HomeWrapperFragment,
                // currentMenu is null and the else branch reports "设置页". For the rank menu, a null
                // topListOfGame interpolates as "榜单->null".
                val str = when (currentMenu) {
                    "index_page" -> "首页"
                    "me" -> "我的"
                    "rank_page_collection" -> {
                        val topListOfGame = fragment?.topListOfGame
                        "榜单->${topListOfGame?.getCurrentTitle()}"
                    }

                    else -> "设置页"
                }
                LogUtils.logVerificationPage(
                    str,
                    "主动进入",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    SPUtils.getString(
                        "sp_personal_certification_type", "未实名"
                    ) ?: "未实名",
                    "",
                    ""
                )
                // Saved so that success and failure events after an unprompted entry report the
                // page the user came from.
                DataTrackProvider.gamePersonCreateCertSource = str
            } else {
                LogUtils.logVerificationPage(
                    game.localVar["source"] ?: "",
                    DataTrackProvider.gamePersonCertTriggerType[game.id] ?: "",
                    game.id,
                    game.name,
                    game.category,
                    game.runType,
                    SDGGameController.getRealGameRunTypeText(game),
                    game.getTagNameList(),
                    SPUtils.getString(
                        "sp_personal_certification_type", "未实名"
                    ) ?: "未实名",
                    game.nameSuffix,
                    game.nameTag
                )
                // Cleared so that later success and failure events fall back to the game's own
                // source.
                DataTrackProvider.gamePersonCreateCertSource = null
            }
        }

        /**
         * Logs the minor-verification popup for a game, doing nothing when game is null. The
         * source and tag list are read from DataTrackProvider.getGame(game.id), not from the
         * passed game, so they are empty when the provider has no entry for that id.
         */
        @JvmStatic
        fun wrapVerificationPopMinorShow(game: Game?) {
            game ?: return
            LogUtils.logVerificationPopMinorShow(
                DataTrackProvider.getGame(game.id)?.localVar?.get("source") ?: "",
                DataTrackProvider.gamePersonCertTriggerType[game.id] ?: "",
                game.id,
                game.name,
                game.category,
                DataTrackProvider.getGame(game.id)?.getTagNameList() ?: "",
                game.runType,
                SDGGameController.getRealGameRunTypeText(game),
                game.nameSuffix,
                game.nameTag
            )
        }

        /**
         * Mirrors wrapVerificationFailed for the trigger type, certification type and source
         * rules. In place of the failure details and personal fields, it reports which
         * verification system succeeded.
         */
        @JvmStatic
        fun wrapVerificationSuccess(
            game: Game?, isFirstCert: Boolean, verificationSystem: String
        ) {
            val status = PersonalCertificationRepository.personalCertificationStatus
            val requestType: String = if (game == null) {
                "主动认证"
            } else {
                SDGGameController.getRealGameRunTypeText(game)
            }
            val triggerType: String = if (game == null) {
                // 为null为主动要求
                "主动认证"
            } else {
                DataTrackProvider.gamePersonCertTriggerType[game.id] ?: ""
            }
            val certType = if (isFirstCert) "首次认证" else "修改认证"
            val source = if (DataTrackProvider.gamePersonCreateCertSource.isNullOrEmpty()) {
                game?.localVar?.get("source") ?: ""
            } else {
                DataTrackProvider.gamePersonCreateCertSource ?: ""
            }
            LogUtils.logVerificationSuccess(
                source,
                game?.id ?: "",
                game?.name ?: "",
                game?.category ?: "",
                game?.runType ?: "",
                triggerType,
                game?.getTagNameList() ?: "",
                status,
                certType,
                game?.nameSuffix ?: "",
                game?.nameTag ?: "",
                verificationSystem
            )
        }
    }
}
