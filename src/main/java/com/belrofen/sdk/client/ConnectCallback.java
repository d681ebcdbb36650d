/*
 * Callback run once the shell's binder pool connection is available.
 */
package com.belrofen.sdk.client;

public interface ConnectCallback {
    /**
     * Runs on the caller's thread when already connected, otherwise from onServiceConnected.
     */
    void onConnected();
}
