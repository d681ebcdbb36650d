/*
 * Puts entities that have a newer APK before those that don't, and treats entities in the same
 * group as equal, so a stable sort keeps their earlier order.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.hasNewerApk
import kotlin.comparisons.compareValues

class NewerApkFirstComparator : Comparator<DownloadEntity> {
    override fun compare(o1: DownloadEntity, o2: DownloadEntity): Int {
        val v1 = if (o1.hasNewerApk()) 0 else 10
        val v2 = if (o2.hasNewerApk()) 0 else 10
        return compareValues(v1, v2)
    }
}
