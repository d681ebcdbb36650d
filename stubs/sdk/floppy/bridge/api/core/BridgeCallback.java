// Stand-in for the floppy bridge's reply channel (floppy.bridge.api.core.BridgeCallback); a type only here.
package floppy.bridge.api.core;

public interface BridgeCallback {
}
