/*
 * States a download can be in; UNKNOWN ends the list.
 */
package com.lg.download;

public enum DownloadStatus {
    COMPLETED,
    CANCELLED,
    PAUSED,
    AUTOPAUSED,
    WAITINGWIFI,
    DOWNLOADING,
    QUEUED,
    UNKNOWN
}
