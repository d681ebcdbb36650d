package com.selvavia.core.download

import com.selvavia.core.download.data.DownloadRepository

/**
 * The download entries kept in memory, by the older name that some screens still use; the
 * entries themselves live in DownloadRepository.
 */
object DownloadManager {

    fun getAllEntities(): List<DownloadEntity> = DownloadRepository.allDownloadList.toList()

    fun getDownloadList(): Set<DownloadEntity> = DownloadRepository.getDownloadList()

    fun getEntity(id: String): DownloadEntity? = DownloadRepository.findDownloadEntityById(id)

    fun findEntity(id: String): DownloadEntity? = getEntity(id)
}
