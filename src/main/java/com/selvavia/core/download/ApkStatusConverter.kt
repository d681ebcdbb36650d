/*
 * Room type converter that stores ApkStatus as a fixed integer code and reads it back.
 */
package com.selvavia.core.download

import androidx.room.TypeConverter

class ApkStatusConverter {
    @TypeConverter
    fun fromGameStatus(status: ApkStatus) = when (status) {
        ApkStatus.UNKNOWN -> 0
        ApkStatus.DOWNLOADING -> 1
        ApkStatus.PAUSED -> 2
        ApkStatus.INSTALLED -> 3
        ApkStatus.DOWNLOADED -> 4
        ApkStatus.UPDATABLE -> 5
        ApkStatus.WAITINGWIFI -> 6
        ApkStatus.QUEUED -> 7
        ApkStatus.HIDDEN -> 8
        ApkStatus.UNINSTALLED -> 9
        ApkStatus.SILENTLY_UPDATABLE -> 10
        ApkStatus.UNZIPPING -> 11
        ApkStatus.Copying -> 12
        ApkStatus.VIEW -> 13
        ApkStatus.VIEW_DOWNLOAD_ENABLE -> 14
        ApkStatus.INSTALLING -> 15
    }

    @TypeConverter
    fun toGameStatus(status: Int) = when (status) {
        0 -> ApkStatus.UNKNOWN
        1 -> ApkStatus.DOWNLOADING
        2 -> ApkStatus.PAUSED
        3 -> ApkStatus.INSTALLED
        4 -> ApkStatus.DOWNLOADED
        5 -> ApkStatus.UPDATABLE
        6 -> ApkStatus.WAITINGWIFI
        7 -> ApkStatus.QUEUED
        8 -> ApkStatus.HIDDEN
        9 -> ApkStatus.UNINSTALLED
        10 -> ApkStatus.SILENTLY_UPDATABLE
        11 -> ApkStatus.UNZIPPING
        12 -> ApkStatus.Copying
        13 -> ApkStatus.VIEW
        14 -> ApkStatus.VIEW_DOWNLOAD_ENABLE
        15 -> ApkStatus.INSTALLING
        else -> ApkStatus.UNKNOWN
    }
}
