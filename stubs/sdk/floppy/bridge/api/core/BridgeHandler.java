// Stand-in for the floppy bridge's method handler (floppy.bridge.api.core.BridgeHandler).
package floppy.bridge.api.core;

import android.content.Context;

public interface BridgeHandler {
    void invoke(Context context, String method, Object arguments, BridgeCallback callback);
}
