/*
 * Routes deep-link URIs to per-host handlers and turns encoded hyperlink payloads into in-app
 * navigation. handle checks the scheme, looks up the host in a map filled by register, and
 * delegates, toasting Hosts.UNSUPPORTED_ACTION for unregistered hosts. default() builds the
 * selvavia manager, whose hyperlink handler decodes a JSON Link and passes it to
 * handleShellLinkJump to pick a destination.
 */
package com.selvavia.core.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.GsonUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.base64Decode
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.shell.data.Link
import com.selvavia.shell.floatwindow.FloatingWindowInternal
import com.selvavia.shell.main.SplashActivity
import java.net.URLDecoder

/**
 * scheme must equal uri.scheme exactly; a URI with any other scheme is dropped without feedback.
 */
class SchemeManager(private val scheme: String): SchemeHandler {

    /**
     * Keyed by host, one handler per host; registering an existing host replaces its handler.
     */
    private val handlers = mutableMapOf<String, SchemeHandler>()

    /**
     * Lets callers write host in manager to test registration before dispatching, as
     * WXSchemeHandler does.
     */
    operator fun contains(host: String) = handlers.containsKey(host)

    override fun handle(context: Context, uri: Uri) {
        if (scheme == uri.scheme) {
            // A URI without a host looks up null, finds nothing and ends in the toast.
            val handler = handlers[uri.host]
            if (handler != null) {
                handler.handle(context, uri)
            } else {
                ToastHelper.toast(Hosts.UNSUPPORTED_ACTION)
            }
        }
    }

    fun register(host: String, handler: SchemeHandler) {
        handlers[host] = handler
    }

    fun unRegister(host: String) {
        handlers.remove(host)
    }

    fun register(host: String, handler: (Context, Uri) -> Unit) {
        handlers[host] = DefaultSchemeHandler(handler)
    }

    companion object {

        private const val DEFAULT_SCHEME = "selvavia"
        private const val SCHEMA_PATH_GAME_DETAIL = "/gameDetail"
        private const val GAME_SOURCE = "富文本"

        /**
         * Each call builds a new manager, so handlers registered on one instance are not seen by
         * another.
         */
        fun default(): SchemeManager {
            return SchemeManager(DEFAULT_SCHEME).apply {
                register(Hosts.HOME) { context, uri ->
                    val toGameDetail = uri.path == SCHEMA_PATH_GAME_DETAIL
                    val id = if (toGameDetail) uri.getQueryParameter("id") else null

                    // With more than one entry reported by the observer the jump is made directly,
                    // falling back to home when id is null; otherwise the splash screen starts and
                    // receives id, possibly null, as an extra.
                    if (GlobalActivityLifecycleObserver.getStackSize() > 1) {
                        if (toGameDetail && id != null) {
                            IntentUtils.toGameDetail(context, id)
                        } else {
                            IntentUtils.toHome(context)
                        }
                    } else {
                        context.startActivity(Intent(context, SplashActivity::class.java).apply {
                            putExtra("intent_to_game_detail", id)
                            // Android requires this flag when starting an activity from a
                            // non-Activity context, which context may be.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    }
                }
                register(Hosts.QQ) { context, uri ->
                    IntentUtils.toQQ(context, uri.path)
                }
                register(Hosts.QQ_GROUP) { context, uri ->
                    IntentUtils.toQQGroup(context, uri.path)
                }
                // Unlike qqgroup, the group comes from the key query parameter, null when absent.
                register(Hosts.QQ_QUN) { context, uri ->
                    val key = uri.getQueryParameter("key")
                    IntentUtils.toQQGroup(context, key)
                }
                register(Hosts.HYPER_LINK) { context, uri ->
                    handleHyperlink(context, uri)
                }
            }
        }

        /**
         * Acts only when the authority equals hyperlink exactly; any other authority, including
         * one with a port, falls through silently.
         */
        fun handleHyperlink(context: Context, uri: Uri) {
            when (uri.authority) {
                Hosts.HYPER_LINK -> {
                    if (uri.queryParameterNames.contains("data")) {
                        var source: String? = null
                        val dataEncoded = uri.getQueryParameter("data")
                        // Base64-decoded, then URL-decoded as UTF-8; an exception in either step
                        // yields null instead of propagating.
                        val data = runCatching { URLDecoder.decode(dataEncoded?.base64Decode(), "UTF-8") }.getOrNull()
                        // After this toast data stays null, so the jump below is skipped.
                        if (data == null) ToastHelper.toast(Hosts.UNSUPPORTED_ACTION)
                        if (uri.queryParameterNames.contains("intent_game_detail_source")) {
                            val intentSource = uri.getQueryParameter("intent_game_detail_source")
                            if (intentSource != null) source = intentSource
                        }
                        if (data != null) {
                            // A null Gson result fails at link!! and, like malformed JSON or an
                            // exception thrown while navigating, is caught and becomes the same
                            // toast.
                            try {
                                val link = GsonUtils.fromJson(data, Link::class.java)
                                handleShellLinkJump(context, link!!, source)
                            } catch (e: Exception) {
                                ToastHelper.toast(Hosts.UNSUPPORTED_ACTION)
                            }
                        }
                    } else {
                        ToastHelper.toast(Hosts.UNSUPPORTED_ACTION)
                    }
                }
            }
        }

        /**
         * Most branches pass an empty string when link is null, while the floating-window and
         * gift-pack branches return without acting; unmatched types toast UNSUPPORTED_ACTION.
         */
        fun handleShellLinkJump(context: Context, entity: Link, source: String? = null) {
            when (entity.type) {
                Hosts.RANK_PAGE_COLLECTION -> {
                    IntentUtils.toRankCollectionPage(context, entity.link ?: "", "")
                }

                Hosts.CATEGORY_PAGE -> {
                    IntentUtils.toGameCategoryPage(context, entity.link ?: "", "", entity.linkText)
                }

                Hosts.RANK_PAGE -> {
                    IntentUtils.toCustomRankPage(context, entity.link  ?: "")
                }

                Hosts.FLOATING_WINDOW_WEB -> {
                    if (entity.link == null) return
                    val window = entity.link?.let { FloatingWindowInternal(it) }
                    window?.show()
                }

                Hosts.WEB_IN_APP -> {
                    IntentUtils.toWeb(context, entity.link ?: "", entity.text ?: "", false)
                }

                Hosts.WEB_OUT_SIDE -> {
                    IntentUtils.toWebOutSide(context, entity.link ?: "")
                }

                Hosts.LUCKY -> {
                    IntentUtils.toGameLibraryPage(context, entity.link ?: "", entity.linkText)
                }

                Hosts.GAME_GIFT_PAGE -> {
                    if (entity.link == null) return
                    IntentUtils.toGameGiftPack(context, entity.link!!, null, "搜索结果")
                }

                Hosts.CUSTOMIZED_PAGE -> {
                    IntentUtils.toCustomPage(context, entity.link ?: "", entity.text ?: "")
                }

                Hosts.INDEX_PAGE -> {
                    // Back navigation comes first; the RxBus event with 0 is posted only
                    // afterwards.
                    GlobalActivityLifecycleObserver.backToHome()
                    RxBus.post(RxEvent.Type.ACTION_CHANGE_HOME_INDEX_PAGE, 0)
                }

                Hosts.ARTICLE_PAGE -> {
                    // 直接跳转进资讯
                    IntentUtils.toNewsPage(context)
                }

                Hosts.ARTICLE -> {
                    IntentUtils.toArticleDetail(context, entity.link ?: "", "搜索结果资讯点击事件")
                }

                Hosts.GAME_DETAIL -> {
                    // 仅保留"闪电资讯"来源，其余来源统一记为富文本
                    val gameSource = if (source == "闪电资讯") source else GAME_SOURCE
                    IntentUtils.toGameDetail(context, entity.link ?: "", "", gameSource, false)
                }

                Hosts.QQ -> {
                    IntentUtils.toQQ(context, entity.link)
                }

                Hosts.QQ_QUN -> {
                    IntentUtils.toQQGroup(context, entity.link)
                }
                else -> {
                    ToastHelper.toast(Hosts.UNSUPPORTED_ACTION)
                }
            }
        }
    }
}
