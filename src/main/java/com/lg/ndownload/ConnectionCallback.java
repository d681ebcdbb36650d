/*
 * Receives the results of PreDownloadTask's probe: a redirect target, a failure, or the size and
 * range support.
 */
package com.lg.ndownload;

import com.lg.download.DownloadError;

interface ConnectionCallback {
    void onRedirected(String url);
    void onConnectionError(DownloadError error, Exception e);
    void onConnectionCompleted(long contentLength, boolean isRangeSupported);
}
