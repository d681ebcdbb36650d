package com.lg.ndownload;

import com.lg.download.DownloadError;
import com.lg.download.DownloadStatus;

/**
 * Reports from one worker, identified by the block index and thread index it handles.
 */
interface DownloadCallback {

    void onProgress(int blockIndex, int threadIndex, long blockDownloadedLength);// single progress changed

    void onError(int blockIndex, int threadIndex, DownloadError errorCode, Exception ex);// single download error

    void onStatusChanged(int blockIndex, int threadIndex, DownloadStatus status);// single thread status changed
}
