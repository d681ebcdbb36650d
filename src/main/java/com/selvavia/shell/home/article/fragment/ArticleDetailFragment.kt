/*
 * Shows one article in a WebView inside a scroll view and reports reading, clicks and login
 * prompts to ArticleDetailViewModel. onCreate reads the article id, source and page configuration
 * from the arguments and builds the page URL. onViewCreated wires the observers and calls
 * setupWebView, which registers the JS bridge handlers, loads the page and starts a load timeout.
 * Link taps from the page go to deep link handling, the outside browser or the bridge client.
 * onDestroy turns the deepest scroll position into a read ratio for logging, then cancels pending
 * callbacks and releases the video player.
 */
package com.selvavia.shell.home.article.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.GsonUtils
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.EventObserver
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.base64Decode
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.shell.R
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.Link
import com.selvavia.shell.databinding.FragmentArticleDetailBinding
import com.selvavia.shell.home.article.ArticleFullScreenDialog
import com.selvavia.shell.home.article.ArticlePlayer
import com.selvavia.shell.home.article.ArticlePlayerHolder
import com.selvavia.shell.home.article.CustomCallbackWebView
import com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel
import com.selvavia.shell.homepage.HomePageConfigure
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class ArticleDetailFragment : Hilt_ArticleDetailFragment(0) {

    companion object {

        /**
         * Fallback delay in milliseconds: after this long the page is marked loaded even if the
         * web page never sends EVENT_LOAD_API_COMPLETE.
         */
        private const val LOAD_TIME_OUT_DURATION = 5000L

        /**
         * Upper bound for the read ratio logged in onDestroy.
         */
        private const val MAX_READ_PROGRESS = 1f

        private const val HTTP_PREFIX = "http"

        private const val HTTPS_PREFIX = "https"

        private const val PARAMS_VERSION = "&version="

        private const val PARAMS_CHANNEL = "&channel="

        private const val PARAMS_APP_VERSION = "&app_version="

        /**
         * Path appended to EnvHelper.getWebHost(); the article id follows directly after "id=", so
         * the host must end with a slash for the URL to be valid.
         */
        private const val ARTICLE_URL = "web/article/index.html?id="

        private const val DEEP_LINK_SCHEMA = "selvavia"

        /**
         * Labels passed to logArticleDetailClick to tell which link type, menu action or page
         * action was used.
         */
        private const val BUTTON_LINK_WEB_IN_APP = "跳转富文本-内链"
        private const val BUTTON_LINK_WEB_OUT_APP = "跳转富文本-外链"
        private const val BUTTON_LINK_GAME = "跳转富文本-游戏"
        private const val BUTTON_LINK_QQ = "跳转富文本-QQ"
        private const val BUTTON_LINK_QQ_GROUP = "跳转富文本-QQ群"
        private const val BUTTON_LINK_QQ_DIALOG = "跳转富文本-悬浮窗"
        private const val BUTTON_LINK_RANK = "跳转富文本-榜单"
        private const val BUTTON_LINK_CUSTOM = "跳转富文本-自定义页面"
        private const val BUTTON_RICH_INSERT_GAME = "打开游戏详情"
        private const val BUTTON_COPY = "复制"
        private const val BUTTON_SHARE = "分享"
        private const val BUTTON_VIEW_IMAGE = "查看图片"
        private const val BUTTON_PLAY_FULL_VIDEO = "全屏播放视频"
        const val BUTTON_SAVE_IMAGE = "保存图片"

        /**
         * Bridge handler names; they must match the names the web page calls.
         */
        private const val EVENT_PLAY_VIDEO = "playVideo"
        private const val EVENT_NAVIGATE_TO_IMAGE_VIEWER_PAGE = "navigateToImageViewerPage"
        private const val EVENT_LOAD_API_COMPLETE = "load_complete"

        const val BANNER_CLICK_SOURCE = "banner点击事件"

        const val ARTICLE_CLICK_SOURCE = "文章点击事件"

        const val CLICKABLE_TEXT = "超链接文本"

        const val HOME_MODULE_CLICK = "II级样式点击"

        const val SEARCH_RESULT_LINK_SOURCE = "搜索结果资讯点击事件"

        const val GAME_DETAIL_ARTICLE_SOURCE = "游戏详情资讯点击事件"

        const val GAME_DETAIL_SOURCE = "闪电资讯"

        private const val LOGIN_SOURCE = "资讯点赞"
    }

    /**
     * Passed to the image viewer so it can attribute the images to this article and entry source.
     */
    @Parcelize
    data class ArticleSource(
        val articleId: String,
        val articleTitle: String,
        val source: String,
    ) : Parcelable

    /**
     * JSON payload of EVENT_NAVIGATE_TO_IMAGE_VIEWER_PAGE. Gson fills the private nullable fields,
     * and the public getters replace a missing list with an empty one and a missing index with 0.
     */
    data class ArticleImageList(
        /** 当前点击的图片index */
        @SerializedName("position")
        private val _position: Int? = null,
        /** 所有图片 */
        @SerializedName("images")
        private val _images: List<String>? = null,
    ) {
        val images get() = _images ?: emptyList()
        val position get() = _position ?: 0
    }

    /**
     * JSON payload of EVENT_PLAY_VIDEO; a missing video becomes a default Article.Video.
     */
    data class WebVideo(
        @SerializedName("position")
        private val _position: Int? = null,
        @SerializedName("video")
        private val _video: Article.Video? = null,
    ) {
        val video get() = _video ?: Article.Video()
        val position get() = _position ?: 0
    }

    private lateinit var binding: FragmentArticleDetailBinding

    private lateinit var homePageConfigure: HomePageConfigure

    /**
     * Largest scrollY seen so far; onDestroy uses it instead of the final position, so scrolling
     * back up does not lower the logged progress.
     */
    private var maxScrollHeight: Int = 0

    private var url = ""

    private var articleId = ""

    private var source = ""

    private val viewModel: ArticleDetailViewModel by viewModels()

    /**
     * Created on first access, and stays null if the fragment has no context at that moment; every
     * caller therefore handles null.
     */
    private val articlePlayer by lazy {
        context?.let { ArticlePlayer(it) }
    }

    /**
     * Main-thread handler that holds only the load timeout, so clearing all of its callbacks
     * cancels just that timeout.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageConfigure = HomePageConfigure.newInstance(arguments, "article")
        articleId = arguments?.getString("key_article_id") ?: ""
        source = arguments?.getString("key_article_detail_source") ?: ""
        // Page URL, for example article id 42 gives host +
        // "web/article/index.html?id=42&version=...&channel=...&app_version=...", with the channel
        // and app version taken from App.
        url =
            EnvHelper.getWebHost()
                .plus(ARTICLE_URL)
                .plus(articleId)
                .plus(PARAMS_VERSION)
                .plus("v2d5")
                .plus(PARAMS_CHANNEL)
                .plus(App.channel)
                .plus(PARAMS_APP_VERSION)
                .plus(App.appVersion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentArticleDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state; only toLoadSuccess from the bridge event or from the
        // timeout ends it.
        viewModel.toLoading()
        // With uiType 3 the fragment shows its own toolbar and title; any other value hides it and
        // sets the title through setTitle instead.
        if (homePageConfigure.uiType == 3) {
            binding.layoutTitle.toolbar.visibility = View.VISIBLE
            binding.layoutTitle.tvTitle.setText(R.string.game_article)
        } else {
            binding.layoutTitle.toolbar.visibility = View.GONE
            setTitle(R.string.article_detail_title)
        }
        setupWebView()
        viewModel.loginDestination.observe(viewLifecycleOwner, EventObserver {
            showLoginDialog()
        })
        viewModel.showErrorTipAction.observe(viewLifecycleOwner, EventObserver {
            context?.also { context ->
                ToastHelper.showToast(requireContext(), it)
            }
        })
        viewModel.loadArticle(articleId)
        // Tracks only the deepest scroll offset, which onDestroy reads.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (maxScrollHeight < scrollY) {
                maxScrollHeight = scrollY
            }
        })
        binding.webView.setOnActionItemCLickListener(object : CustomCallbackWebView.OnActionItemClickListener {
            override fun onActionItemCLicked(item: MenuItem?) {
                // Matches the item's string form against the copy and share labels; any other
                // item, or a null item (which becomes "null"), is not logged.
                when (val actionTitle = item.toString()) {
                    BUTTON_COPY, BUTTON_SHARE -> {
                        viewModel.logArticleDetailClick(source, actionTitle)
                    }
                }
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Caching is off, so each visit fetches the page again; JavaScript has to be enabled for
        // the bridge handlers to work.
        binding.webView.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            displayZoomControls = false
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
        }
        binding.webView.webViewClient = object : BridgeWebViewClient(binding.webView) {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error stops the load instead of continuing.
                handler.cancel() // 证书校验失败时取消加载
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // The order of these checks matters. Any URL that contains "selvavia" anywhere,
                // in any letter case, goes to the deep link handler, even if it is an http link.
                // Other http(s) links open outside the WebView. Everything else goes to the bridge
                // client.
                return if (url.contains(DEEP_LINK_SCHEMA, true)) {
                    handleDeeplink(url)
                } else if (url.isValidUrl()) {
                    jumpToBrowser(url)
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        // The page sends the image list and the tapped index as JSON; bad JSON is printed and
        // dropped, and an empty list opens nothing and logs nothing.
        binding.webView.registerHandler(EVENT_NAVIGATE_TO_IMAGE_VIEWER_PAGE) { data: String, _ ->
            val articleImageList = try {
                GsonUtils.getGson().fromJson<ArticleImageList?>(data, object : TypeToken<ArticleImageList>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            articleImageList?.also { imageList ->
                context?.also { ctx ->
                    if (imageList.images.isNotEmpty()) {
                        viewModel.logArticleDetailClick(source, BUTTON_VIEW_IMAGE)
                        IntentUtils.toImageViewer(
                            ctx,
                            null,
                            ArrayList(imageList.images),
                            imageList.position,
                            true,
                            ArticleSource(articleId, viewModel.articleTitle, source)
                        )
                    }
                }
            }
        }
        // Parses the video payload, stores this fragment's player in ArticlePlayerHolder so the
        // full-screen dialog can use it, then opens the dialog.
        binding.webView.registerHandler(EVENT_PLAY_VIDEO) { data, _ ->
            val webData = try {
                GsonUtils.getGson().fromJson<WebVideo?>(data, object : TypeToken<WebVideo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            webData?.also {
                context?.also { ctx ->
                    viewModel.logArticleDetailClick(source, BUTTON_PLAY_FULL_VIDEO)
                    ArticlePlayerHolder.articlePlayer = articlePlayer
                    ArticleFullScreenDialog.start(ctx, it.video)
                }
            }
        }
        // The page reports that it has loaded: cancel the pending timeout so toLoadSuccess is not
        // called twice, then mark success.
        binding.webView.registerHandler(EVENT_LOAD_API_COMPLETE) { _, _ ->
            handler.removeCallbacksAndMessages(null)
            viewModel.toLoadSuccess()
        }
        // The timeout is posted right after loadUrl, so the loading state ends within
        // LOAD_TIME_OUT_DURATION even if the page never reports.
        binding.webView.loadUrl(url)
        handler.postDelayed({
            viewModel.toLoadSuccess()
        }, LOAD_TIME_OUT_DURATION)
    }

    /**
     * Always returns true, so the WebView never loads the deep link itself. The activity is
     * started before any parsing, so the link opens whatever the logging below does.
     */
    private fun handleDeeplink(url: String): Boolean {
        val data = Uri.parse(url + "&intent_game_detail_source=$GAME_DETAIL_SOURCE")
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                this.data = data
            }
        )
        // Only hyperlink links that carry data are logged. The value is base64-decoded, then
        // URL-decoded, then parsed as a Link. If any step fails or gives null, the method returns
        // without logging.
        if (data.authority == "hyperlink" && data.queryParameterNames.contains("data")) {
            val dataString = try {
                data.getQueryParameter("data")?.base64Decode()
            } catch (e: Exception) {
                null
            } ?: return true
            val link = try {
                GsonUtils.fromJson(URLDecoder.decode(dataString, "UTF-8"), Link::class.java)
            } catch (e: Exception) {
                null
            } ?: return true
            // Maps the link type to a log label. "game" is split by category, and both rank types
            // share one label. Unknown types give "" and are skipped below.
            val string = when (link.type) {
                "web_inapp" -> BUTTON_LINK_WEB_IN_APP
                "web_outside" -> BUTTON_LINK_WEB_OUT_APP
                "game" -> {
                    if (link.category == "rich_insert") {
                        BUTTON_RICH_INSERT_GAME
                    } else {
                        BUTTON_LINK_GAME
                    }
                }
                "qq" -> BUTTON_LINK_QQ
                "qqqun" -> BUTTON_LINK_QQ_GROUP
                "web_floating_window" -> BUTTON_LINK_QQ_DIALOG
                "rank_page" -> BUTTON_LINK_RANK
                "rank_page_collection" -> BUTTON_LINK_RANK
                "customized_page" -> BUTTON_LINK_CUSTOM
                else -> ""
            }
            if (string.isNotBlank()) viewModel.logArticleDetailClick(source, string)
        }
        return true
    }

    /**
     * Because "https" also starts with "http", the first test, which ignores case, already accepts
     * every http or https URL.
     */
    private fun String.isValidUrl(): Boolean {
        return this.startsWith(HTTP_PREFIX, true) || this.startsWith(HTTPS_PREFIX)
    }

    /**
     * Returns true once the attempt is made, even when there is no context and nothing opens. It
     * returns false only if logging or opening throws, and then the WebView loads the URL itself.
     */
    private fun jumpToBrowser(url: String): Boolean {
        try {
            context?.also { ctx ->
                viewModel.logArticleDetailClick(source, BUTTON_LINK_WEB_OUT_APP)
                IntentUtils.toWebOutSide(ctx, url)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Uses LOGIN_SOURCE and the article id as the login data, so the login prompt is tied to this
     * article.
     */
    private fun showLoginDialog() {
        context?.also {
            TokenRepository.showRequireLoginDialog(
                it,
                TokenRepository.ToLoginData(
                    LOGIN_SOURCE, _articleId = articleId
                )
            )
        }
    }

    /**
     * Read ratio = (deepest scroll + visible scroll height) / content height. For example, with a
     * scroll of 600, a viewport of 800 and content of 2000, the ratio is 1400 / 2000 = 0.7. A
     * scroll of 1500 gives 2300 / 2000 = 1.15, which is capped to 1.
     */
    override fun onDestroy() {
        val contentHeight = binding.clContainer.height
        val readHeight = maxScrollHeight + binding.scrollView.height
        // A zero content or read height logs 0 and avoids dividing by zero.
        var readProgress = if (contentHeight == 0 || readHeight == 0) 0f else readHeight.toFloat() / contentHeight
        if (readProgress > MAX_READ_PROGRESS) {
            readProgress = MAX_READ_PROGRESS
        }
        viewModel.logArticleRead(readProgress, source)
        // Clears the WebView cache including disk files, drops the pending load timeout so it
        // cannot fire after destruction, and frees the video player if one was created.
        binding.webView.clearCache(true)
        handler.removeCallbacksAndMessages(null)
        articlePlayer?.release()
        super.onDestroy()
    }
}
