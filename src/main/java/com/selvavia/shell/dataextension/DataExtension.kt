/*
 * Helpers for the shell's home page: they send a tapped content item to its destination based on
 * its link type string, set up a section's title bar and its "more" click, and compare old and new
 * game or content objects field by field to tell whether the displayed content changed.
 * handleClick logs the module click through DataTrackHelper and then dispatches. Game, rank and
 * customized pages go to callbacks supplied by the caller, while the other types open pages
 * through IntentUtils inside safeShowDialogFragment. The content click and the "more" click share
 * the same link type constants.
 */
package com.selvavia.shell.dataextension

import android.view.View
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.desc
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.tags
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.databinding.ItemHomePageTitleBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.homepage.HomePageConfigure
import com.selvavia.shell.homepage.HomePageData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Link type strings matched against Content.type and against the show-more link type; only
 * LINK_TYPE_GAME is visible outside this file.
 */
private const val LINK_TYPE_GAME_LIBRARY_PAGE = "game_library_page"
private const val LINK_TYPE_CATEGORY_PAGE = "category_page"
private const val LINK_TYPE_ARTICLE = "article"
private const val LINK_TYPE_ARTICLE_PAGE = "article_page"
private const val LINK_TYPE_RANK_PAGE_COLLECTION = "rank_page_collection"
private const val LINK_TYPE_RECOMMEND_PAGE = "recommend_page"
private const val LINK_TYPE_RANK_PAGE = "rank_page"
const val LINK_TYPE_GAME = "game"
private const val LINK_TYPE_CUSTOMIZED_PAGE = "customized_page"

fun PageContent.Content.handleClick(
    homePageConfigure: HomePageConfigure,
    homePageData: HomePageData,
    childPosition: Int,
    clickToGameDetail: ((gameId: String) -> Unit)? = null,
    clickToCustomPage: ((pageName: String) -> Unit)? = null,
    clickToRankPage: ((rankId: String) -> Unit)? = null
) {
    // todo 确定每一种类型的contentId是否为null
    val contentId = this.contentId.orEmpty()

    // The click is logged before the when, so it is recorded for every type, including a type that
    // matches no branch and therefore navigates nowhere.
    DataTrackHelper.wrapLogClickModular(
        homePageConfigure,
        childPosition,
        homePageData
    )
    // The callback branches do nothing when the caller passes null for that callback.
    when (this.type) {
        LINK_TYPE_GAME -> {
            // 设置pageSwitchData
            DataTrackHelper.wrapGameToPageSwitchDataAndPush(this.game)

            // Page-switch data for the game is pushed before the game detail callback fires.
            clickToGameDetail?.invoke(this.game.id)
        }

        LINK_TYPE_RANK_PAGE -> {
            clickToRankPage?.invoke(contentId)
        }

        LINK_TYPE_CUSTOMIZED_PAGE -> {
            clickToCustomPage?.invoke(contentId)
        }

        LINK_TYPE_RECOMMEND_PAGE -> {
            // Each branch from here on defers navigation to safeShowDialogFragment and passes the
            // lambda argument it straight to IntentUtils.
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                IntentUtils.toRecommendPage(it, contentId, this.contentText)
            }
        }

        LINK_TYPE_RANK_PAGE_COLLECTION -> {
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                IntentUtils.toRankCollectionPage(it, contentId, this.subContentId)
            }
        }

        LINK_TYPE_ARTICLE -> {
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                // This branch uses the raw nullable contentId rather than the orEmpty copy, so a
                // null id opens no article.
                this.contentId?.let { id ->
                    IntentUtils.toArticleDetail(it, id, "II级样式点击")
                }
            }
        }

        LINK_TYPE_ARTICLE_PAGE -> {
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                IntentUtils.toNewsPage(it)
            }
        }

        LINK_TYPE_GAME_LIBRARY_PAGE -> {
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                IntentUtils.toGameLibraryPage(it, contentId, this.contentText)
            }
        }

        LINK_TYPE_CATEGORY_PAGE -> {
            GlobalActivityLifecycleObserver.safeShowDialogFragment {
                IntentUtils.toGameCategoryPage(it, contentId, this.subContentId, this.contentText)
            }
        }
    }
}

/**
 * 配置标题栏显示样式
 * 1. 只显示 标题栏区域
 * 2. 显示更多栏目
 * 3. 显示更多区域，且更多区域可以点击
 */
fun HomePageData.handleShowMoreAndClickMore(
    topArea: ItemHomePageTitleBinding,
    clickMoreCallback: (() -> Unit)? = null
) {
    // The title counts as shown only when showName is true and name is not blank. For example,
    // showName true with name "  " and showMore inactive takes this branch: only the vTop spacer
    // is visible and the click is cleared.
    if ((!(this.data.showName && this.data.name.isNotBlank())) && (!this.data.showMore.active)) {
        // 既不显示标题区域也不显示更多
        topArea.root.setOnClickListener(null)
        topArea.tvTitle.visibility = View.GONE
        topArea.tvMore.visibility = View.GONE
        topArea.vTop.visibility = View.VISIBLE
    } else {
        topArea.vTop.visibility = View.GONE
        val link = this.data.showMore.link
        val linkValue = link?.link
        if (this.data.showName && this.data.name.isNotBlank()) {
            topArea.tvTitle.visibility = View.VISIBLE
            topArea.tvTitle.text = this.data.name
        } else {
            topArea.tvTitle.visibility = View.GONE
        }

        // The more link needs both active and a non-blank link value. If it is active but the link
        // is null or blank, the code goes to the else branch and hides more.
        if (this.data.showMore.active && !linkValue.isNullOrBlank()) {
            topArea.tvMore.visibility = View.VISIBLE
            // The whole root view, not tvMore alone, takes the click, and the caller's callback
            // runs before any navigation.
            topArea.root.setOnClickListener {
                clickMoreCallback?.invoke()
                // Only rank, game and customized types navigate. Any other type still runs the
                // callback and the tracking call. The customized page receives linkValue for both
                // of its arguments.
                when (link?.type) {
                    LINK_TYPE_RANK_PAGE -> {
                        IntentUtils.toCustomRankPage(it.context, linkValue)
                    }

                    LINK_TYPE_GAME -> {
                        IntentUtils.toGameDetail(it.context, linkValue)
                    }

                    LINK_TYPE_CUSTOMIZED_PAGE -> {
                        IntentUtils.toCustomPage(
                            it.context,
                            linkValue,
                            linkValue
                        )
                    }
                }
                // Reports the click to Sensors analytics after the navigation attempt.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            // Clearing the listener explicitly leaves no handler from an earlier call on the same
            // binding.
            topArea.root.setOnClickListener(null)
            topArea.tvMore.visibility = View.GONE
        }
    }
}

/**
 * 判断两个游戏对象是否显示一致
 */
fun Game.isSameGameInUI(newGame: Game): Boolean {
    // Tags match when both are null, or when both are non-null lists of the same size that are
    // equal at every index. For example, [a,b] against [a,c] counts 1 match, not 2, so the result
    // is false; two empty lists give 0 == 0, which is true; one null and one non-null give false.
    return this.id == newGame.id &&
            this.fullName == newGame.fullName &&
            this.isUpdate == newGame.isUpdate &&
            this.desc == newGame.desc &&
            this.icon == newGame.icon &&
            ((this.tags != null && newGame.tags != null && (this.tags?.size ?: 0) == newGame.tags!!.size && this.tags?.withIndex()?.count { (index, tag) ->
                tag == newGame.tags!![index]
            } == newGame.tags!!.size) ||
                    (this.tags == null && newGame.tags == null))
}

/**
 * 判断UI更新到新数据content后，原有数据和新数据的显示内容是否一致，
 * 只判断UI直接显示的数据，如果没用到的数据就不需要判断写进去了
 */
fun PageContent.Content.isSamePageContentContentInUI(newPageContent: PageContent.Content): Boolean {
    // The nested game is compared only when type is "game", so for other types a change in the
    // game field does not count as a UI change.
    return this.contentId == newPageContent.contentId &&
            this.contentText == newPageContent.contentText &&
            this.name == newPageContent.name &&
            this.start == newPageContent.start &&
            this.remark == newPageContent.remark &&
            this.date == newPageContent.date &&
            this.icon == newPageContent.icon &&
            this.image == newPageContent.image &&
            this.type == newPageContent.type &&
            (if (this.type == "game") this.game.isSameGameInUI(newPageContent.game) else true)
}

/**
 * 用于日志打印，当字符串为null或者为空串时，替换为 “-”
 */
fun String?.useEmptyLogStr(): String {
    // Both null and "" become "-", while a whitespace-only string is returned unchanged.
    return if (this.isNullOrEmpty()) return "-" else this
}
