/*
 * Callback contract for being handed a download controller and for losing it.
 */
package com.selvavia.core.download;

public interface DownloadConnectionListener {

    void onConnected(DownloadController controller);

    void onDisconnected();

}
