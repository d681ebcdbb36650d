/*
 * Supplies list rules for the Va space view: map passes the list through unchanged and filter
 * keeps only records that are Va-downloaded and not cloud play.
 */
package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.isVaDownloaded

@dagger.hilt.android.lifecycle.HiltViewModel
class VaSpaceViewModel @javax.inject.Inject constructor(

) : BaseGameCenterViewModel<DownloadEntity>() {

    override fun map(list: List<DownloadEntity>): List<DownloadEntity> {
        return list
    }

    override fun filter(downloadEntity: DownloadEntity): Boolean {
        return downloadEntity.isVaDownloaded()
                && !downloadEntity.isCloudPlay
    }

}
