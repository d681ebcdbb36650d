/*
 * Wraps a JsBridge WebView shown in a floating window: it sets up the view's settings, decides
 * where each navigation goes, passes file-chooser requests to an activity, and registers the
 * JavaScript handlers the page calls. Pages are opened through loadUrl, which records any game_id
 * query parameter and appends channel, device and app_version parameters. The recorded game id is
 * later attached to the recommend-click and article-click logs. Opening a deeplink and the page's
 * closeFloatingWeb call both bump the cancelFloatingWeb counter that collectors observe. Handler
 * registration and cache clearing happen only inside the TopCommonActivity block, using the
 * activity it supplies as `it`.
 */
package com.selvavia.shell.floatwindow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.c_2
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lg.common.utils.GsonUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.name
import com.selvavia.core.global.TopCommonActivity
import com.selvavia.core.rxbus.RxBus
import com.selvavia.core.rxbus.RxEvent
import com.selvavia.core.service.FloatingWindowService
import com.selvavia.shell.home.article.ArticleFullScreenDialog
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment.ArticleImageList
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment.WebVideo
import com.selvavia.shell.main.FileChooseResultActivity
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.net.URLEncoder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * All setup runs in init, so the view is ready once constructed. Building a second instance on the
 * same view replaces its web and chrome clients.
 */
class FloatingWebViewUseCase(val webView: BridgeWebView) {

    /**
     * Counts close requests, and 0 means none has been made yet. A StateFlow drops a value equal
     * to its current one, so incrementing makes every request a distinct emission, where a
     * repeated boolean would not.
     */
    private var _cancelFloatingWeb = MutableStateFlow(0)

    val cancelFloatingWeb: StateFlow<Int> = _cancelFloatingWeb

    /**
     * Taken from the application context. Recommend clicks copy their code into it.
     */
    private val clipboardManager = App.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Set only by loadUrl when the URL carries game_id, and otherwise kept from an earlier load.
     * The recommend-click and article-click handlers skip logging while it is null.
     */
    private var gameId: String? = null

    /**
     * Holds the callback from the most recent onShowFileChooser. It is public so the result can be
     * delivered to the page from outside this class.
     */
    var fileValueCallback: ValueCallback<Array<Uri>>? = null

    init {
        webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            displayZoomControls = false
            // Every load bypasses the HTTP cache and goes to the network. The lifecycle observer
            // below also clears the cache on destroy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            javaScriptEnabled = true
        }

        webView.webViewClient = object : c_2(webView) {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any SSL error cancels the load instead of proceeding, so a page with a
                // certificate error never shows.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null URL matches neither of the first two branches, because both compare
                // against true. It therefore falls through to the base client.
                val url = request?.url?.toString()
                // Branch order matters: any URL containing "selvavia", in any case and even an
                // http(s) one, is treated as a deeplink before the host check runs.
                return when {
                    // Deeplink
                    url?.contains("selvavia", ignoreCase = true) == true -> {
                        // The floating frame is asked to close before the deeplink opens an
                        // activity.
                        cancelFloatingWebFrame()
                        handleDeeplink(url)
                    }

                    // Http(s)
                    isValidUrl(url) -> {
                        // Only the host is compared; scheme, port and path are ignored. If the
                        // configured web host and the URL share a host, returning false lets this
                        // WebView load the URL. Any other host opens externally, and returning
                        // true stops the in-view load.
                        val endHost = Uri.parse(EnvHelper.getWebHost()).host
                        val nowHost = Uri.parse(url).host
                        if (endHost == nowHost) {
                            // 同Host，交于WebView处理
                            false
                        } else {
                            // 不同Host，跳到外部浏览器
                            jumpToBrowser(url)
                        }
                    }

                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Hides the floating window before the chooser activity starts.
                RxBus.post(RxEvent.Type.ACTION_HIDE_FLOATING)
                // Returning true below commits to invoking this callback later. Per the
                // WebChromeClient contract, the page's file input gets no result until the
                // callback is invoked.
                fileValueCallback = filePathCallback
                Intent(App.app, FileChooseResultActivity::class.java).apply {
                    // Required because the activity is started from the application context rather
                    // than from an activity.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.app.startActivity(this)
                }
                return true
            }
        }

        // Everything in this block uses `it` as the context for starting screens and as the
        // lifecycle owner.
        TopCommonActivity {
            webView.registerHandler("navigateToImageViewerPage") { data, _ ->
                var imageList: ArticleImageList? = null
                // Each handler below parses its JSON the same way. A parse failure only prints the
                // stack trace and leaves the value null, so that message is ignored. The second
                // handler parameter is never used, so nothing is sent back to the page.
                try {
                    imageList = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<ArticleImageList>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An empty image list opens no viewer.
                imageList?.let { fontImageList ->
                    if (fontImageList.images.isNotEmpty()) {
                        IntentUtils.toImageViewer(
                            it,
                            null,
                            ArrayList(fontImageList.images),
                            fontImageList.position,
                            true
                        )
                    }
                }
            }
            // The video field of the parsed payload is handed to the full-screen dialog.
            webView.registerHandler("playVideo") { data, _ ->
                var video: WebVideo? = null
                try {
                    video = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<WebVideo>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                video?.let { webVideo ->
                    ArticleFullScreenDialog.start(it, webVideo.video)
                }
            }
            // Lets the page close the frame through the same counter that deeplinks use.
            webView.registerHandler("closeFloatingWeb") { _, _ ->
                cancelFloatingWebFrame()
            }
            // The click's code is copied to the clipboard even when gameId is null; only the log
            // call depends on gameId.
            webView.registerHandler("floatingWindowRecommendClick") { data, _ ->
                var content: RecommendClick? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<RecommendClick>() {}.type
                    )
                } catch (e: Exception) {
                  e.printStackTrace()
                }
                content?.let { click ->
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("" , click.code))
                    // The game name comes from the download repository lookup, and is empty when
                    // the game is not found.
                    gameId?.let { id ->
                        LogUtils.logFloatingWindowRecommendClick(
                            clickId = click.code,
                            clickName = click.name,
                            gameId = id,
                            gameName = DownloadRepository.findGameById(id)?.name ?: ""
                        )
                    }
                }
            }
            // This log uses the payload's own game id rather than the one recorded by loadUrl, so
            // it does not wait for loadUrl to have seen game_id.
            webView.registerHandler("floatingWindowArticleRead") { data, _ ->
                var content: ArticleRead? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<ArticleRead>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content?.let { articleRead ->
                    LogUtils.logFloatingWindowArticleRead(
                        articleId = articleRead.articleId,
                        articleTitle = articleRead.articleTitle,
                        progress = articleRead.progress,
                        readTime = articleRead.readTime,
                        gameId = articleRead.gameId,
                        gameName = DownloadRepository.findGameById(articleRead.gameId)?.name ?: ""
                    )
                }
            }
            // Like the recommend click, this logs only after loadUrl has recorded a game id.
            webView.registerHandler("floatingWindowClickArticle") { data, _ ->
                var content: ArticleClick? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<ArticleClick>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content?.let { articleClick ->
                    gameId?.let { id ->
                        LogUtils.logFloatingWindowArticleClick(
                            articleId = articleClick.articleId,
                            articleTitle = articleClick.articleTitle,
                            gameId = id,
                            gameName = DownloadRepository.findGameById(id)?.name ?: ""
                        )
                    }
                }
            }
            webView.registerHandler("floatingWindowPageLoad") { data, _ ->
                var content: PageType? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<PageType>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // pageType is never null here, so a missing type still reaches webpageChange, as
                // an empty string.
                content?.pageType?.let { pageType ->
                    FloatingWindowService.webpageChange(pageType)
                }
            }
            // The payload's own game id is used for both the log and the name lookup.
            webView.registerHandler("floatingWindowRecVideoView") { data, _ ->
                var content: RecommendVideoView? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<RecommendVideoView>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content?.let { recVideoView ->
                    LogUtils.logFloatingWindowRecVideoView(
                        gameId = recVideoView.gameId,
                        gameName = DownloadRepository.findGameById(recVideoView.gameId)?.name ?: "",
                        videoName = recVideoView.videoName,
                        isPlaybackComplete = recVideoView.isPlayBackComplete,
                        playTs = recVideoView.playTs
                    )
                }
            }
            // Same pattern as the video view: it uses the payload's game id and only the image
            // name.
            webView.registerHandler("floatingWindowRecImageView") { data, _ ->
                var content: RecommendImageView? = null
                try {
                    content = GsonUtils.getGson().fromJson(
                        data,
                        object : TypeToken<RecommendImageView>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                content?.let { recImageView ->
                    LogUtils.logFloatingWindowRecImageView(
                        gameId = recImageView.gameId,
                        gameName = DownloadRepository.findGameById(recImageView.gameId)?.name ?: "",
                        imageName = recImageView.imageName
                    )
                }
            }
            it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Passing true clears disk files as well as the in-memory cache when the
                    // activity is destroyed.
                    webView.clearCache(true)
                }
            })
        }

    }

    /**
     * Always returns true, so the WebView never loads the deeplink itself. The activity is
     * launched only if the TopCommonActivity block runs. The source parameter is joined with "&",
     * which reads as a separate parameter when the deeplink already has a query.
     */
    private fun handleDeeplink(url: String): Boolean {
        TopCommonActivity {
            Intent(
                Intent.ACTION_VIEW,
                "$url&intent_game_detail_source=闪电资讯".toUri()
            ).apply { it.startActivity(this) }
        }
        return true
    }

    /**
     * The first check is case-insensitive and already covers "https". A null URL gives false.
     */
    private fun isValidUrl(url: String?): Boolean {
        return url?.startsWith("http", ignoreCase = true) == true
                || url?.startsWith("https") == true
    }

    /**
     * Always reports the URL as handled. A null URL is passed on as an empty string.
     */
    private fun jumpToBrowser(url: String?): Boolean {
        TopCommonActivity {
            IntentUtils.toWebOutSide(it, url?:"")
        }
        return true
    }

    /**
     * See the field above: each call yields a new value, so repeated close requests are never
     * merged.
     */
    private fun cancelFloatingWebFrame() {
        _cancelFloatingWeb.value += 1
    }

    /**
     * For a URL whose query is game_id=7, gameId becomes "7". The loaded URL keeps the original
     * query and gains channel, device and app_version after it.
     */
    fun loadUrl(url: String) {
        // Append the common parameters to the url
        val uri = url.toUri()
        val game = uri.getQueryParameter("game_id")
        if (game != null) {
            gameId = game
        }
        // Parameters are appended, not replaced, so a URL that already has one of these names ends
        // up with it twice.
        val webUrl = uri.buildUpon().apply {
            appendQueryParameter("channel", URLEncoder.encode(App.channel))
            appendQueryParameter("device", URLEncoder.encode(App.deviceID))
            appendQueryParameter("app_version", URLEncoder.encode(App.appVersion))
        }.toString()

        webView.loadUrl(webUrl)
        // The analytics hook receives exactly the URL the WebView loaded.
        JSHookAop.loadUrl(webView, webUrl)
    }

    /**
     * 悬浮窗文章点击埋点
     */
    data class ArticleClick(
        @SerializedName("article_id") private val _articleId: String?,
        @SerializedName("article_title") private val _articleTitle: String?,
    ) {
        /**
         * Gson leaves the private backing fields null for keys that are missing or null. The
         * getters turn that into an empty string, so callers never see null.
         */
        val articleId get() = _articleId ?: ""
        val articleTitle get() = _articleTitle ?: ""
    }

    /**
     * 悬浮窗文章阅读埋点
     */
    data class ArticleRead(
        @SerializedName("article_id") private val _articleId: String?,
        @SerializedName("article_title") private val _articleTitle: String?,
        @SerializedName("progress") private val _progress: Int?,
        @SerializedName("read_time") private val _readTime: Int?,
        @SerializedName("game_id") private val _gameId: String?,
        @SerializedName("game_name") private val _gameName: String?,
    ) {
        /**
         * Numbers fall back to 0 and strings to an empty string. A missing read_time therefore
         * logs as 0.
         */
        val articleId get() = _articleId ?: ""
        val articleTitle get() = _articleTitle ?: ""
        val progress get() = _progress ?: 0
        val readTime get() = _readTime ?: 0
        val gameId get() = _gameId ?: ""
        val gameName get() = _gameName ?: ""
    }

    /**
     * 悬浮盘推荐点击埋点
     */
    data class RecommendClick(
        @SerializedName("name") private val _name: String?,
        @SerializedName("code") private val _code: String?,
    ) {
        /**
         * Both fallbacks are empty strings, so a click without a code puts an empty string on the
         * clipboard.
         */
        val name get() = _name ?: ""
        val code get() = _code ?: ""
    }

    /**
     * 悬浮窗页面访问埋点
     */
    data class PageType(
        @SerializedName("type") private var _pageType: String? = null,
    ) {
        /**
         * Gives an empty string for a missing "type" key, which is why the page-load handler
         * always forwards a value.
         */
        val pageType get() = _pageType ?: ""
    }

    /**
     * 悬浮窗推荐位视频查看埋点
     */
    data class RecommendVideoView(
        @SerializedName("game_id") private var _gameId: String? = null,
        @SerializedName("game_name") private var _gameName: String? = null,
        @SerializedName("video_name") private var _videoName: String? = null,
        @SerializedName("is_playback_complete") private var _isPlayBackComplete: Boolean? = null,
        @SerializedName("play_ts") private var _playTs: Int? = null
    ) {
        val gameId get() = _gameId ?: ""
        val gameName get() = _gameName ?: ""
        val videoName get() = _videoName ?: ""
        /**
         * A missing or null flag counts as not completed.
         */
        val isPlayBackComplete get() = _isPlayBackComplete == true
        val playTs get() = _playTs ?: 0
    }

    /**
     * 悬浮窗推荐位图片查看埋点
     */
    data class RecommendImageView(
        @SerializedName("game_id") private var _gameId: String? = null,
        @SerializedName("game_name") private var _gameName: String? = null,
        @SerializedName("image_name") private var _imageName: String? = null,
    ) {
        /**
         * A missing game_id makes the game name lookup run with an empty id.
         */
        val gameId get() = _gameId ?: ""
        val gameName get() = _gameName ?: ""
        val imageName get() = _imageName ?: ""
    }
}
