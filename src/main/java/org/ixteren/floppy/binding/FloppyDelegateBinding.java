/*
 * Fills a BridgeRegistry with eighteen named handlers, all with distinct names, each forwarding
 * its context, method name, arguments and callback unchanged to one static method on a bridge
 * class. Results go back through the callback rather than a return value, so every target decides
 * when and how to answer. The registry key for each entry is the same string as the static method
 * it reaches, which keeps the lookup name and the Java method easy to match when adding or
 * renaming an entry. bind must run on a registry before any of these names can be dispatched, and
 * it keeps no state of its own.
 */
package org.ixteren.floppy.binding;

import com.selvavia.jsbridge.handler.AnonymousIdBridge;
import com.selvavia.jsbridge.handler.DeviceInfoBridge;
import com.selvavia.jsbridge.handler.DialogBridge;
import com.selvavia.jsbridge.handler.ImageBridge;
import com.selvavia.jsbridge.handler.LogBridge;
import com.selvavia.jsbridge.handler.MobileStorageBridge;
import com.selvavia.jsbridge.handler.NavigationBridge;
import com.selvavia.jsbridge.handler.PolicyBridge;
import com.selvavia.jsbridge.handler.TokenBridge;

import floppy.bridge.api.core.BridgeCallback;
import floppy.bridge.api.core.BridgeHandler;
import floppy.bridge.api.core.BridgeRegistry;

class FloppyDelegateBinding {
    public static void bind(final BridgeRegistry bridgeRegistry) {
        // The four token entries all go to TokenBridge, one static method per name, so fetching,
        // refreshing and clearing tokens share one class.
        bridgeRegistry.register("getAccessToken", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                TokenBridge.getAccessToken(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("getToken", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                TokenBridge.getToken(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("refreshToken", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                TokenBridge.refreshToken(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("clearToken", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                TokenBridge.clearToken(context, method, arguments, callback);
            }
        });
        // Both policy entries forward to PolicyBridge; which page is opened is decided there, not
        // here.
        bridgeRegistry.register("toProtocol", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                PolicyBridge.toProtocol(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("toPrivacy", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                PolicyBridge.toPrivacy(context, method, arguments, callback);
            }
        });
        // The getter and setter for the last reserved mobile number are registered as separate
        // names but both reach MobileStorageBridge, so they share its storage.
        bridgeRegistry.register("getLastReservedMobile", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                MobileStorageBridge.getLastReservedMobile(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("setLastReservedMobile", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                MobileStorageBridge.setLastReservedMobile(context, method, arguments, callback);
            }
        });
        // The arguments object is passed as-is, so any parsing of what image to show happens
        // inside ImageBridge.
        bridgeRegistry.register("showImage", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                ImageBridge.showImage(context, method, arguments, callback);
            }
        });
        // The callback is forwarded even for logging, so the caller's callback handling is left to
        // LogBridge.
        bridgeRegistry.register("log", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                LogBridge.log(context, method, arguments, callback);
            }
        });
        // Four entries, getHost through getVersion, all forward to DeviceInfoBridge, each under
        // its own name.
        bridgeRegistry.register("getHost", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DeviceInfoBridge.getHost(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("getDeviceId", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DeviceInfoBridge.getDeviceId(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("getChannel", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DeviceInfoBridge.getChannel(context, method, arguments, callback);
            }
        });
        bridgeRegistry.register("getVersion", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DeviceInfoBridge.getVersion(context, method, arguments, callback);
            }
        });
        // Navigation back to home goes through NavigationBridge with the caller's context, which
        // that class must be able to use for navigation.
        bridgeRegistry.register("backToHome", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                NavigationBridge.backToHome(context, method, arguments, callback);
            }
        });
        // The anonymous id is served by its own bridge class, separate from the device id handled
        // by DeviceInfoBridge above.
        bridgeRegistry.register("getAnonymousId", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                AnonymousIdBridge.getAnonymousId(context, method, arguments, callback);
            }
        });
        // The two dialog entries both forward to DialogBridge, one static method per dialog name.
        bridgeRegistry.register("showRequireLoginDialog", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DialogBridge.showRequireLoginDialog(context, method, arguments, callback);
            }
        });
        // Last registration; a new handler is added by another register call with a distinct name,
        // since this method never checks names against each other.
        bridgeRegistry.register("showDialogBeforeRequestingStorageDialog", new BridgeHandler() {
            @Override
            public void invoke(final android.content.Context context, final java.lang.String method, final java.lang.Object arguments, final BridgeCallback callback) {
                DialogBridge.showDialogBeforeRequestingStorageDialog(context, method, arguments, callback);
            }
        });
    }
}
