package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.isVaDownloaded

@e.m.f.k.a
class VaSpaceViewModel @i.b.a constructor(

) : BaseGameCenterViewModel<DownloadEntity>() {

    override fun map(list: List<DownloadEntity>): List<DownloadEntity> {
        return list
    }

    /**
     * Cloud-play entries are left out even when isVaDownloaded reports them as downloaded.
     */
    override fun filter(downloadEntity: DownloadEntity): Boolean {
        return downloadEntity.isVaDownloaded()
                && !downloadEntity.isCloudPlay
    }

}
