/*
 * Callback contract receiving per-URL download events: progress, speed, status changes, redirect
 * targets, total size, and errors with a DownloadError code and exception.
 */
package com.lg.download.listener;

import com.lg.download.DownloadError;
import com.lg.download.DownloadStatus;

public interface DownloadListener {

    void onProgress(String url, float progress);

    void onSpeedChanged(String url, float speed);

    void onStatusChanged(String url, DownloadStatus status);

    void onRedirectedUrl(String url, String redirectedUrl);

    void onSizeReceived(String url, long totalSize);

    void onError(String url, DownloadError errorCode, Exception ex);

}
