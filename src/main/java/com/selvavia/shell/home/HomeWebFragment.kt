/*
 * Shows either a URL or raw HTML from the fragment arguments inside a `WebView` built in code and
 * placed in the binding's container. The title comes from the arguments, or from the loaded page
 * when the arguments give none. The fragment forwards its pause and resume calls to the `WebView`
 * and drops it when the view is destroyed. Full-screen custom views are attached to the activity's
 * content root, and downloads are handed to an external `ACTION_VIEW` intent.
 */
package com.selvavia.shell.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.utils.setTitle
import com.selvavia.core.widget.nestscroll.NestVerticalWebView
import com.selvavia.shell.databinding.FragmentHomeWebBinding

class HomeWebFragment : BaseFragment(0) {

    private lateinit var binding: FragmentHomeWebBinding

    private var webView: WebView? = null
    private var mDefaultTitle: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the `WebView` and nulling the reference means the next `onViewCreated` builds a
     * fresh one; until then `onPause` and `onResume` do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.flContainer.removeAllViews()
        webView?.clearHistory()
        webView = null
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing URL becomes an empty string, which fails the `http` check below and loads as
        // empty HTML.
        val url = arguments?.getString(KEY_URL) ?: ""
        val pageTitle = arguments?.getString("data_plain_title") ?: ""
        // A non-empty title here stops `onPageFinished` from replacing it with the page's own
        // title.
        mDefaultTitle = pageTitle
        setTitle(pageTitle)
        webView = NestVerticalWebView(requireContext())
        binding.flContainer.addView(webView)
        webView?.settings?.let {
            it.javaScriptEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // With this mode, a secure page does not load insecure subresources.
                it.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    it.safeBrowsingEnabled = false
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.domStorageEnabled = true
            // The layout algorithm is set inside a try, so a failure is only logged and the rest
            // of the setup continues.
            try {
                it.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The download listener can fire after the fragment is detached, so it checks `isAdded`
        // because `startActivity` throws when the fragment is not attached.
        webView?.setDownloadListener { downloadUrl, _, _, _, _ ->
            if (isAdded) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                startActivity(intent)
            }
        }

        // This is shared by both chrome-client callbacks: `onShowCustomView` stores the view and
        // `onHideCustomView` removes that same view.
        var fullScreenView: View? = null
        val content: ViewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content)!!

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                content.removeView(fullScreenView)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                fullScreenView = view
                // Removing the view first keeps a view that is already attached to `content` from
                // being added a second time.
                content.removeView(view)
                content.addView(view)
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Posting defers the title read until after this callback. It applies only while
                // the fragment is resumed and no title was supplied, so a background load leaves
                // the title alone.
                view.post {
                    if (isResumed && mDefaultTitle.isEmpty()) {
                        val title = view.title
                        setTitle(title ?: "")
                    }
                }
            }
        }

        // The prefix `http` also matches `https`. Anything else is treated as HTML markup and
        // loaded with a null base URL.
        if (url.startsWith("http")) {
            webView?.loadUrl(url)
        } else {
            webView?.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    companion object {
        const val KEY_URL = "key_url"
    }
}
