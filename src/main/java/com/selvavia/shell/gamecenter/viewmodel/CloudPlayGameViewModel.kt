/*
 * The items of this tab are the download entries themselves: map returns its input unchanged, so
 * updateData emits exactly what filter lets through, in input order.
 */
package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CloudPlayGameViewModel @Inject constructor(

) : BaseGameCenterViewModel<DownloadEntity>() {

    override fun map(list: List<DownloadEntity>): List<DownloadEntity> {
        return list
    }

    /**
     * Only cloud-play entries that are not deleted.
     */
    override fun filter(downloadEntity: DownloadEntity): Boolean {
        return downloadEntity.isCloudPlay && !downloadEntity.isDeleted
    }
}
