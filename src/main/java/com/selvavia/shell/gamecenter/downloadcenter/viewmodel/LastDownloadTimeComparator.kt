/*
 * Orders download entities by last download time, from latest to earliest, so the most recent
 * comes first.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import kotlin.comparisons.compareValues

class LastDownloadTimeComparator : Comparator<DownloadEntity> {
    override fun compare(o1: DownloadEntity, o2: DownloadEntity): Int {
        return compareValues(o2.lastDownloadTime, o1.lastDownloadTime)
    }
}
