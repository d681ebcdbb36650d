/*
 * Builds and launches Android intents for the app's screens, keeping the extra keys and page
 * values as string constants. Most screens run inside CommonActivity. getCommonActivityIntent
 * creates the intent, each method writes a page constant under INTENT_TYPE plus its own extras,
 * and startCommonActivity adds the default-toolbar flag and starts it. The three get* methods
 * return the intent unstarted instead. A few methods target HomeActivity, ImageViewerActivity, the
 * QQ client or any app that handles a VIEW URL. The object keeps no mutable state, so its methods
 * can be called in any order.
 */
package com.selvavia.core.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bykv.vk.openvk.R
import com.lg.common.extensions.copyTextAndToast
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.QqInstallChecker
import com.selvavia.App
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.data.Update
import com.selvavia.shell.gamedetail.data.GameCommentDestination
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment
import com.selvavia.shell.main.CommonActivity
import com.selvavia.shell.main.HomeActivity
import com.selvavia.shell.main.ImageViewerActivity
import java.util.ArrayList

object IntentUtils {

    /**
     * Extra key for the page selector. Every method that targets CommonActivity or HomeActivity
     * stores one of the page constants that follow under this key.
     */
    const val INTENT_TYPE = "intent_type"
    const val INTENT_HOME = "intent_home"
    const val INTENT_CUSTOM_PAGE = "custom_page"
    const val INTENT_CUSTOM_RANK_PAGE = "custom_rank_page"
    const val INTENT_GAME = "intent_game"
    const val INTENT_GAME_DETAIL = "intent_game_detail"
    const val INTENT_GAME_CATEGORY = "intent_game_category_page"
    const val INTENT_NEWS_PAGE = "intent_news_page"
    const val INTENT_RECOMMEND = "intent_recommend"
    const val INTENT_GAME_LIBRARY = "intent_game_library_page"
    const val INTENT_RANK_COLLECTION_PAGE = "intent_rank_collection_page"
    const val INTENT_GAME_CENTER = "intent_game_center"
    const val INTENT_LOGIN = "intent_login"
    const val INTENT_SEARCH = "intent_search"
    const val INTENT_LOADING = "intent_loading"
    const val INTENT_WEB = "intent_web"
    const val INTENT_ABOUT = "intent_about"
    const val INTENT_ABOUT_USER_INFO = "intent_about_user_info"
    const val INTENT_CHANGE_PROFILE = "intent_change_profile"
    const val INTENT_EDIT_MOBILE = "edit_mobile"
    const val INTENT_MOBILE_REMINDER = "intent_mobile_reminder"
    const val INTENT_WECHAT_REMINDER = "intent_wechat_reminder"
    const val INTENT_ACCOUNT_SECURITY = "intent_account_security" // 账号与安全
    const val INTENT_DELETE_ACCOUNT = "intent_delete_account" // 注销账号
    const val INTENT_SPLASH_AD = "intent_splash_ad"
    const val INTENT_ARTICLE_DETAIL = "intent_article_detail_page" // 新闻详情
    const val INTENT_SETTINGS = "intent_settings"
    const val INTENT_CLEAN_APK = "intent_clean_apk" // 清理安装包
    const val INTENT_MY_APPOINTED = "intent_my_appointed"
    const val INTENT_GIFT_PACK_LIST = "intent_gift_pack_list" // 礼包列表
    const val INTENT_GAME_GIFT_PACK_PAGE = "intent_game_gift_pack_page"  // 单个游戏的礼包页
    const val INTENT_GIFT_PACK_PAGE_FEEDBACK = "intent_gift_pack_feedback_page" // 礼包页反馈问题
    const val INTENT_GAME_COMMENT = "intent_game_comment"
    const val INTENT_GAME_COMMENT_PAGE = "intent_game_comment_page" // 打开游戏评论面板
    const val INTENT_GAME_COMMENT_DETAIL_PAGE = "intent_game_comment_detail_page" // 游戏评论详情
    const val INTENT_REPLY_NOW = "intent_reply_now"
    const val INTENT_DOWNLOAD_CENTER = "intent_download_center" // 下载中心
    const val INTENT_PERSONAL_CERT = "intent_personal_certification" // 实名认证
    const val INTENT_PERSONAL_CERT_TRIGGER = "intent_personal_certification_trigger"
    const val INTENT_RESERVATION_REMINDER = "intent_reservation_reminder"
    const val INTENT_MI_UI_OPT = "intent_mi_ui_opt" // 小米 UI 设置优化
    const val INTENT_FLASH_PLAY_PROTECTION = "flash_play_protection" // 闪玩应用保护
    const val INTENT_IGNORED_UPDATE = "intent_ignored_update" // 查看已忽略的升级列表
    const val INTENT_IMAGE_VIEWER_SOURCE = "intent_image_viewer_source"

    /**
     * Extra keys for the data a page needs. Each is written only by the builders below that pass
     * that kind of value, for example INTENT_DATA_GAME_ID by toGameDetail and toLoading.
     */
    const val INTENT_DATA_UPDATE = "data_update"
    const val INTENT_DATA_GAME = "data_game"
    const val INTENT_DATA_PLAIN_TEXT = "data_plain_text" // 存储 String
    const val INTENT_DATA_TITLE = "data_plain_title"
    const val INTENT_TO_LOGIN_DATA = "to_login_data" // 存储 ToLoginData
    const val INTENT_DATA_GAME_ID = "data_game_id"
    const val INTENT_GAME_COMMENT_DESTINATION = "intent_game_comment_destination"
    const val INTENT_DATA_PLAYER_ID = "PlayerId"
    const val INTENT_DATA_COLLECTION_PAGE_ID = "data_rank_page_collection_id" // 榜单合集页使用
    const val INTENT_DATA_CUSTOM_RANK_PAGE_ID = "data_custom_rank_page_id"
    const val INTENT_DATA_LAUNCH_TYPE = "data_launch_type" // 启动方式
    const val INTENT_DATA_CODE_ID = "data_code_id"
    const val INTENT_DATA_SELECTED_TAB_INDEX = "data_selected_tab_index"
    const val INTENT_DATA_GAME_CHECK_MIRROR_CHANGED = "data_game_check_mirror_is_changed"
    const val INTENT_DOWNLOAD_CENTER_SELECTED_INDEX = "intent_download_center_selected_index"
    const val INTENT_IS_FROM_MANAGE_SPACE = "intent_is_from_manage_space"
    const val INTENT_TO_GAME_DETAIL = "intent_to_game_detail"

    const val KEY_ARTICLE_DETAIL_SOURCE = "key_article_detail_source"

    const val INTENT_GAME_DETAIL_SOURCE = "intent_game_detail_source"

    /**
     * FRAGMENT_SHOW_AS_STYLE is always written as the integer 2 here, by the custom rank,
     * category, library, rank collection and news builders.
     */
    const val FRAGMENT_TAB_NAME = "fragment_nest_home_tab_name"
    const val FRAGMENT_SHOW_AS_STYLE = "fragment_show_as_style" // 页面展示的风格

    const val PAGE_TITLE = "page_title"
    const val PAGE_ID = "page_id"
    const val KEY_SOURCE = "key_source" // 页面来源
    const val KEY_ARTICLE_ID = "key_article_id"
    const val KEY_CLEAN_PAGE_SOURCE = "intent_clean_page_source"

    const val INTENT_GIFT_PACK_PAGE_ID = "intent_gift_pack_page_id"
    const val INTENT_GIFT_PACK_SOURCE = "intent_gift_pack_source"
    const val INTENT_GAME_CATEGORY_TITLE = "intent_game_category_title"
    const val INTENT_GAME_CATEGORY_SELECT_POSITION = "intent_game_category_select_position"

    /**
     * Holds a color resource id, not a color value. Every builder here that sets it passes
     * R.color.white.
     */
    const val INTENT_TOOLBAR_BACKGROUND_COLOR_RES = "INTENT_TOOLBAR_BACKGROUND_COLOR_RES"
    const val INTENT_USE_DEFAULT_TOOLBAR = "intent_use_default_toolbar"

    /**
     * Starting an activity from a non-Activity Context, such as the Application, needs
     * FLAG_ACTIVITY_NEW_TASK on Android. The flag is added only in that case, so launches from an
     * Activity stay in the caller's task.
     */
    private fun getCommonActivityIntent(context: Context): Intent {
        val intent = Intent(context, CommonActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    /**
     * The toolbar extra is written just before startActivity, so the method must come last, after
     * all other extras are set. toHome also passes a HomeActivity intent through here, so that
     * intent carries the flag too.
     */
    private fun startCommonActivity(context: Context, intent: Intent, useDefaultToolbar: Boolean) {
        intent.putExtra(INTENT_USE_DEFAULT_TOOLBAR, useDefaultToolbar)
        context.startActivity(intent)
    }

    /**
     * Like the other two get* methods, this returns the intent unstarted. The caller must start
     * it, and INTENT_USE_DEFAULT_TOOLBAR is never written.
     */
    fun getDeleteAccountPage(
        context: Context,
    ): Intent {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_DELETE_ACCOUNT)
        return intent
    }

    fun getGameCommentDetailIntent(
        context: Context,
        triple: Triple<GameComment, Game, Boolean>,
    ): Intent {
        val intent = getCommonActivityIntent(context)
        // The Triple is read by position: first the comment, then the game, then the reply-now
        // flag. Swapping its types changes which extra each value lands in.
        val (comment, game, replyNow) = triple
        intent.putExtra(INTENT_TYPE, INTENT_GAME_COMMENT_DETAIL_PAGE)
        // These putExtra calls compile only because GameComment and Game match one of Intent's
        // Parcelable or Serializable overloads.
        intent.putExtra(INTENT_GAME_COMMENT, comment)
        intent.putExtra(INTENT_GAME, game)
        intent.putExtra(INTENT_REPLY_NOW, replyNow)
        return intent
    }

    fun getGameCommentIntent(
        context: Context,
        destination: GameCommentDestination,
    ): Intent {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_COMMENT_PAGE)
        intent.putExtra(INTENT_GAME_COMMENT_DESTINATION, destination)
        return intent
    }

    fun toAbout(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_ABOUT)
        startCommonActivity(context, intent, true)
    }

    fun toAboutUserInfoPage(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_ABOUT_USER_INFO)
        startCommonActivity(context, intent, true)
    }

    /**
     * Builds the intent directly rather than through getCommonActivityIntent, so no
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context. toChangeProfile, toLogin and
     * toMIUiOpt are built the same way.
     */
    fun toAccountSecurity(context: Context) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_ACCOUNT_SECURITY)
        startCommonActivity(context, intent, true)
    }

    fun toArticleDetail(
        context: Context,
        articleId: String,
        source: String,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_ARTICLE_DETAIL)
        // The article id is stored twice, under KEY_ARTICLE_ID and PAGE_ID. A reader of either key
        // gets the same value.
        intent.putExtra(KEY_ARTICLE_ID, articleId)
        intent.putExtra(PAGE_ID, articleId)
        intent.putExtra(KEY_ARTICLE_DETAIL_SOURCE, source)
        startCommonActivity(context, intent, true)
    }

    fun toChangeProfile(
        context: Context,
    ) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_CHANGE_PROFILE)
        startCommonActivity(context, intent, false)
    }

    fun toCleanPage(
        context: Context,
        isFromDialog: Boolean = false
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_CLEAN_APK)
        // The boolean is stored under a key named as a source, so true means the page was opened
        // with isFromDialog set.
        intent.putExtra(KEY_CLEAN_PAGE_SOURCE, isFromDialog)
        startCommonActivity(context, intent, false)
    }

    fun toCustomPage(
        context: Context,
        pageId: String,
        title: String = "",
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_CUSTOM_PAGE)
        intent.putExtra(PAGE_ID, pageId)
        // The title is written even when it is the default empty string, so the extra is always
        // present.
        intent.putExtra(PAGE_TITLE, title)
        startCommonActivity(context, intent, false)
    }

    fun toCustomRankPage(context: Context, rankPageId: String) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_CUSTOM_RANK_PAGE)
        intent.putExtra(INTENT_DATA_CUSTOM_RANK_PAGE_ID, rankPageId)
        intent.putExtra(FRAGMENT_SHOW_AS_STYLE, 2)
        startCommonActivity(context, intent, false)
    }

    fun toDownloadCenterPage(context: Context, index: Int, source: String) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_DOWNLOAD_CENTER)
        // index is passed through unchanged as the tab to preselect. No range check is made here.
        intent.putExtra(INTENT_DOWNLOAD_CENTER_SELECTED_INDEX, index)
        intent.putExtra(INTENT_TOOLBAR_BACKGROUND_COLOR_RES, R.color.white)
        intent.putExtra(KEY_SOURCE, source)
        startCommonActivity(context, intent, true)
    }

    fun toEditMobile(context: Context) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_EDIT_MOBILE)
        startCommonActivity(context, intent, true)
    }

    fun toFlashPlayProtection(context: Context) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_FLASH_PLAY_PROTECTION)
        startCommonActivity(context, intent, true)
    }

    fun toGameCategoryPage(
        context: Context,
        id: String,
        subContentId: String,
        title: String?,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_CATEGORY)
        // This key is a string literal rather than a constant, so renaming it needs a search for
        // the literal.
        intent.putExtra("key_page_id", id)
        intent.putExtra(INTENT_GAME_CATEGORY_TITLE, title)
        // The tab name is built by string template, for example title "动作" gives "分类:动作". A null
        // title gives "分类:null", because Kotlin templates print null as that text.
        intent.putExtra(FRAGMENT_TAB_NAME, "分类:$title")
        // subContentId is stored as a String, even though the key's name speaks of a position.
        intent.putExtra(INTENT_GAME_CATEGORY_SELECT_POSITION, subContentId)
        intent.putExtra(FRAGMENT_SHOW_AS_STYLE, 2)
        intent.putExtra(INTENT_TOOLBAR_BACKGROUND_COLOR_RES, R.color.white)
        startCommonActivity(context, intent, false)
    }

    fun toGameCenter(context: Context, selectedTabIndex: Int = 0) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_CENTER)
        intent.putExtra(INTENT_DATA_SELECTED_TAB_INDEX, selectedTabIndex)
        // The check is against AppCompatActivity rather than Activity. A plain Activity that is
        // not an AppCompatActivity therefore also gets FLAG_ACTIVITY_NEW_TASK.
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra(INTENT_TOOLBAR_BACKGROUND_COLOR_RES, R.color.white)
        startCommonActivity(context, intent, false)
    }

    fun toGameDetail(
        context: Context,
        gameId: String,
        playerId: String = "",
        source: String? = null,
        checkMirrorIsChanged: Boolean = false,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_DETAIL)
        intent.putExtra(INTENT_DATA_GAME_ID, gameId)
        // All four extras are written even at their defaults: false, an empty playerId and a null
        // source.
        intent.putExtra(INTENT_DATA_GAME_CHECK_MIRROR_CHANGED, checkMirrorIsChanged)
        intent.putExtra(INTENT_DATA_PLAYER_ID, playerId)
        intent.putExtra(INTENT_GAME_DETAIL_SOURCE, source)
        startCommonActivity(context, intent, false)
    }

    fun toGameGiftPack(
        context: Context,
        pageId: String,
        game: Game?,
        source: String?,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_GIFT_PACK_PAGE)
        intent.putExtra(INTENT_GIFT_PACK_PAGE_ID, pageId)
        // A null game is still written, so the key exists with a null value.
        intent.putExtra(INTENT_GAME, game)
        intent.putExtra(INTENT_GIFT_PACK_SOURCE, source)
        startCommonActivity(context, intent, false)
    }

    fun toGameLibraryPage(context: Context, id: String, title: String?) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GAME_LIBRARY)
        intent.putExtra(PAGE_ID, id)
        intent.putExtra(PAGE_TITLE, title)
        intent.putExtra(FRAGMENT_SHOW_AS_STYLE, 2)
        startCommonActivity(context, intent, false)
    }

    fun toGiftPackFeedback(context: Context, giftPacks: ArrayList<GiftPack>, game: Game?) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_GIFT_PACK_PAGE_FEEDBACK)
        // An ArrayList resolves to Intent's Serializable overload of putExtra, not to
        // putParcelableArrayListExtra.
        intent.putExtra(INTENT_GIFT_PACK_LIST, giftPacks)
        intent.putExtra(INTENT_GAME, game)
        startCommonActivity(context, intent, false)
    }

    fun toHome(context: Context, update: Update? = null, gameId: String? = null) {
        // Targets HomeActivity rather than CommonActivity and does not use
        // getCommonActivityIntent.
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_HOME)
        // The update is stored even when null. gameId is added only when it is non-null, so a
        // missing key means no game detail was requested.
        intent.putExtra(INTENT_DATA_UPDATE, update)
        if (gameId != null) {
            intent.putExtra(INTENT_TO_GAME_DETAIL, gameId)
        }
        // Assigning flags replaces every flag set before. The intent carries only
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which moves a running HomeActivity in the task to the
        // front instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startCommonActivity(context, intent, false)
    }

    fun toIgnoredUpdatePage(context: Context, source: String) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_IGNORED_UPDATE)
        intent.putExtra(KEY_SOURCE, source)
        startCommonActivity(context, intent, true)
    }

    fun toImageViewer(
        context: Context,
        view: View? = null,
        imageList: ArrayList<String>,
        position: Int,
        canSave: Boolean = false,
        source: ArticleDetailFragment.ArticleSource? = null
    ) {
        // The intent comes from ImageViewerActivity.getIntent, and only the source extra is added
        // here.
        val intent = ImageViewerActivity.getIntent(context, imageList, position, view, canSave)
        intent.putExtra(INTENT_IMAGE_VIEWER_SOURCE, source)
        // Started directly rather than through startCommonActivity, so no toolbar extra is written
        // and no task flag is added here.
        context.startActivity(intent)
    }

    fun toLoading(context: Context, gameId: String) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_LOADING)
        intent.putExtra(INTENT_DATA_GAME_ID, gameId)
        // addFlags ORs bits into the existing flags. If getCommonActivityIntent already set
        // FLAG_ACTIVITY_NEW_TASK for a non-Activity context, setting it again changes nothing.
        if (context == App.app || context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startCommonActivity(context, intent, false)
    }

    fun toLogin(
        context: Context,
        toLoginData: TokenRepository.ToLoginData?
    ) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_LOGIN)
        // A null toLoginData is written as a null extra rather than left out.
        intent.putExtra(INTENT_TO_LOGIN_DATA, toLoginData)
        startCommonActivity(context, intent, false)
    }

    fun toMIUiOpt(context: Context) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra(INTENT_TYPE, INTENT_MI_UI_OPT)
        startCommonActivity(context, intent, true)
    }

    fun toMobileReminder(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_MOBILE_REMINDER)
        startCommonActivity(context, intent, false)
    }

    fun toMyAppointedPage(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_MY_APPOINTED)
        // Pairs a white toolbar color with the default toolbar, which is true here.
        intent.putExtra(INTENT_TOOLBAR_BACKGROUND_COLOR_RES, R.color.white)
        startCommonActivity(context, intent, true)
    }

    fun toNewsPage(context: Context) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_NEWS_PAGE)
        intent.putExtra(FRAGMENT_SHOW_AS_STYLE, 2)
        startCommonActivity(context, intent, true)
    }

    fun toPersonalCertification(
        context: Context,
        trigger: String
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_PERSONAL_CERT)
        // The trigger string is passed through unchanged for the certification page to read.
        intent.putExtra(INTENT_PERSONAL_CERT_TRIGGER, trigger)
        startCommonActivity(context, intent, true)
    }

    /**
     * Opens a QQ chat through the mqqwpa scheme when QQ or TIM is installed. Otherwise the number
     * is passed to copyTextAndToast with a message that includes it.
     */
    fun toQQ(context: Context, qqNumber: String? = null) {
        if (QqInstallChecker.isQqOrTimInstalled(context)) {
            // A null qqNumber is ignored silently here as well, so !! below never
            // throws. Numbers starting with "400" or "800" get chat_type=crm. Every other
            // number gets wpa, for example "4001234567" -> crm and "12345" -> wpa.
            if (qqNumber == null) return
            val url =
                "mqqwpa://im/chat?chat_type=${if (qqNumber!!.startsWith("400") || qqNumber.startsWith("800")) "crm" else "wpa"}&uin=${qqNumber}&version=1&src_type=web"
            // The URI carries only ACTION_VIEW and data, so whichever installed app handles the
            // mqqwpa scheme receives it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This uses the same AppCompatActivity test as toGameCenter to decide on
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // No handler check is made before startActivity, unlike in toQQGroup and toWebOutSide.
            context.startActivity(intent)
        } else {
            // A null number is ignored silently on this branch as well, where QQ is absent.
            if (qqNumber == null) return
            qqNumber.copyTextAndToast("已复制 QQ $qqNumber")
        }
    }

    /**
     * 跳转到QQ群界面
     */
    fun toQQGroup(context: Context, groupNumber: String? = null): Boolean {
        // isNullOrEmpty rejects both null and "". Either way the method returns false without a
        // toast.
        if (groupNumber.isNullOrEmpty()) return false
        if (QqInstallChecker.isQqOrTimInstalled(context)) {
            val intent = Intent()
            // The group number is appended unescaped at the end of an already percent-encoded
            // query.
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$groupNumber")
            // The result is true only when startActivity returns without throwing. Any exception,
            // such as no handler for the scheme, is caught and gives false.
            return try {
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                // 未安装手Q或安装的版本不支持
                false
            }
        } else {
            // When QQ or TIM is missing, the user sees a toast and the method then falls through
            // to return false.
            ToastHelper.toast("请安装QQ客户端")
        }
        return false
    }

    fun toRankCollectionPage(context: Context, rankCollectionId: String, rankPageId: String?) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_RANK_COLLECTION_PAGE)
        intent.putExtra(INTENT_DATA_COLLECTION_PAGE_ID, rankCollectionId)
        // The rank page id is added only when non-empty. For example, null or "" leaves the key
        // absent, while "12" is stored.
        if (!rankPageId.isNullOrEmpty()) {
            intent.putExtra(INTENT_DATA_CUSTOM_RANK_PAGE_ID, rankPageId)
        }
        intent.putExtra(FRAGMENT_SHOW_AS_STYLE, 2)
        startCommonActivity(context, intent, false)
    }

    fun toRecommendPage(
        context: Context,
        pageId: String,
        title: String
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_RECOMMEND)
        intent.putExtra(PAGE_ID, pageId)
        // "key_title" is a literal key, unlike PAGE_TITLE, which the other title-carrying builders
        // use.
        intent.putExtra("key_title", title)
        startCommonActivity(context, intent, false)
    }

    fun toReservationReminder(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_RESERVATION_REMINDER)
        startCommonActivity(context, intent, true)
    }

    fun toSearch(
        context: Context,
        defaultKeyword: String,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_SEARCH)
        intent.putExtra(INTENT_DATA_PLAIN_TEXT, defaultKeyword)
        startCommonActivity(context, intent, false)
        // The search access is logged only after startActivity returns. If starting throws,
        // nothing is logged.
        LogUtils.logAccessToSearch()
    }

    fun toSettings(context: Context) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_SETTINGS)
        startCommonActivity(context, intent, true)
    }

    fun toSplashAd(context: Context, codeBit: String, launchType: String) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_SPLASH_AD)
        // codeBit is stored under INTENT_DATA_CODE_ID, and launchType under
        // INTENT_DATA_LAUNCH_TYPE.
        intent.putExtra(INTENT_DATA_LAUNCH_TYPE, launchType)
        intent.putExtra(INTENT_DATA_CODE_ID, codeBit)
        startCommonActivity(context, intent, false)
    }

    fun toWeb(context: Context, url: String, title: String = "", openInNewActivityStack: Boolean = false) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_WEB)
        intent.putExtra(INTENT_DATA_TITLE, title)
        // The URL goes under the literal key "key_url". The title uses INTENT_DATA_TITLE, not
        // PAGE_TITLE.
        intent.putExtra("key_url", url)
        // NEW_TASK together with MULTIPLE_TASK starts a fresh task each time, even when a task for
        // CommonActivity already exists. Without MULTIPLE_TASK, NEW_TASK alone would reuse that
        // task.
        if (openInNewActivityStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        startCommonActivity(context, intent, true)
    }

    fun toWebOutSide(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)

        // When no app resolves the VIEW intent, the method returns silently. Nothing is started,
        // and the caller is not told.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun toWechatReminder(
        context: Context,
    ) {
        val intent = getCommonActivityIntent(context)
        intent.putExtra(INTENT_TYPE, INTENT_WECHAT_REMINDER)
        startCommonActivity(context, intent, true)
    }
}
