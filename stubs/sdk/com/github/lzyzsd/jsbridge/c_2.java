// Stand-in for JsBridge's obfuscated twin of BridgeWebViewClient (com.github.lzyzsd.jsbridge.c_2).
package com.github.lzyzsd.jsbridge;

public class c_2 extends BridgeWebViewClient {
    public c_2(BridgeWebView webView) {
        super(webView);
    }
}
