/*
 * Pairs an installed app with the download entries linked to it.
 */
package com.selvavia.shell.gamecenter

import com.selvavia.core.download.DownloadEntity

data class LocalGamesBean(
    val localEntity: AppPackageInfo,
    val relatedEntities: List<DownloadEntity>
)
