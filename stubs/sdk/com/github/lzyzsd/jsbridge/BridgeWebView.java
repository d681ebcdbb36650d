// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge.BridgeWebView). The page calls
// window.WebViewJavascriptBridge.callHandler(name, data[, callbackId]); the named handler runs on the
// main thread and its reply goes back to WebViewJavascriptBridge._handleMessageFromNative.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Pages reach native code through this injected object, not through the URL-scheme message
        // queue that the JsBridge library itself uses.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(String name, String data) {
                callHandler(name, data, null);
            }

            @JavascriptInterface
            public void callHandler(String name, String data, String callbackId) {
                post(() -> {
                    // A name with no registered handler is dropped and gets no reply. The real
                    // BridgeWebView passes such calls to its default handler.
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, reply -> dispatch("responseId", callbackId, reply));
                    }
                });
            }
        }, "WebViewJavascriptBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Sends data to the page's default handler. */
    public void send(String data) {
        dispatch(null, null, data);
    }

    private void dispatch(String idKey, String id, String data) {
        if (idKey != null && id == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("data", data);
            if (idKey != null) {
                message.put(idKey, id);
            }
        } catch (JSONException e) {
            return;
        }
        String js = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleMessageFromNative && "
                + "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        post(() -> evaluateJavascript(js, null));
    }
}
