// Stand-in for the floppy bridge's registry (floppy.bridge.api.core.BridgeRegistry): method name -> handler.
package floppy.bridge.api.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeRegistry {
    private final Map<String, BridgeHandler> handlers = new LinkedHashMap<>();

    public void register(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }
}
