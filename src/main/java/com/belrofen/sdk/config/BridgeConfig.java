package com.belrofen.sdk.config;

/**
 * Static final constants are inlined into callers, so changing them requires recompiling those
 * callers.
 */
public final class BridgeConfig {
  public static final boolean DEBUG_ENABLED = false;

  public static final String BRIDGE_PACKAGE = "com.belrofen.sdk.bridge";

  public static final String BUILD_TYPE = "release";
}
