// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge.BridgeWebViewClient). Messages
// travel through BridgeWebView's JavaScript interface, so the client loads pages like a plain WebViewClient.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
