// Stand-in for the floppy bridge's reply channel (floppy.bridge.api.core.BridgeCallback): the handler's answer goes back to the caller.
package floppy.bridge.api.core;

public interface BridgeCallback {
    void success(Object result);
}
