package com.belrofen.sdk.config;

public final class BridgeUtils {
  /**
   * The private constructor keeps this class from being instantiated elsewhere.
   */
  private BridgeUtils() {
  }
}
