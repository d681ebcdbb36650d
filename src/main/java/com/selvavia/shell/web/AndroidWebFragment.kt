/*
 * Fragment that shows either a web page or an inline HTML string in a WebView, depending on the
 * KEY_URL argument. onViewCreated first applies the WebView settings, then installs a download
 * handler and a client that can show the page title, and only then loads the content. Each load is
 * repeated with the same arguments to the Sensors Data JSHookAop hook. A title passed in the
 * arguments takes priority over the page's own title.
 */
package com.selvavia.shell.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentOrigWebBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class AndroidWebFragment : BaseFragment(R.layout.fragment_orig_web) {

    private val mViewBinding: FragmentOrigWebBinding by viewBinding(FragmentOrigWebBinding::bind)

    /**
     * Title from the "data_plain_title" argument; an empty value lets onPageFinished show the page
     * title instead.
     */
    private var mDefaultTitle = ""

    companion object {
        const val KEY_URL = "key_url"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webview = mViewBinding.webview
        val url = arguments?.getString(KEY_URL)
        // A missing argument becomes "" through orEmpty, which turns on the page-title fallback.
        mDefaultTitle = arguments?.getString("data_plain_title").orEmpty()
        setTitle(mDefaultTitle)
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        // Android 5.0上webview默认不允许加载http与https混合内容，保持不允许其加载混合网络协议内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Android O以上WebView默认开启网页安全浏览
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // A failing setter is only logged, so the remaining settings are still applied.
                webSettings.safeBrowsingEnabled = false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        try {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // The first lambda parameter is the download URL, which is handed to ACTION_VIEW for
        // another app to open; the isAdded check avoids calling startActivity on a detached
        // fragment, where it would throw IllegalStateException.
        webview.setDownloadListener { name, _, _, _, _ ->
            if (isAdded) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(name)))
        }

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reading the title is posted so it runs after this callback; it is skipped when
                // the fragment is not resumed or an explicit title was given.
                view.post {
                    if (isResumed && mDefaultTitle.isEmpty()) {
                        setTitle(view.title.orEmpty())
                    }
                }
            }
        }

        if (url?.startsWith("http") == true) {
            webview.loadUrl(url)
            JSHookAop.loadUrl(webview, url)
        } else {
            webview.loadDataWithBaseURL(null, url!!, "text/html", "utf-8", null)
            JSHookAop.loadDataWithBaseURL(webview, null, url, "text/html", "utf-8", null)
        }
    }
}
