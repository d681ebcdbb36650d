/*
 * Picks installed, locally imported games that are not hidden, blocked or deleted, and groups them
 * by package for the local games list. map pairs each entry of
 * DownloadRepository.installedPackagesOnPhone with its matching entities and orders both the
 * entities and the groups.
 */
package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.isLocalInstalled
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.shell.gamecenter.LocalGamesBean

class LocalGamesViewModel : BaseGameCenterViewModel<LocalGamesBean>() {

    override fun filter(downloadEntity: DownloadEntity): Boolean {
        return downloadEntity.isLocalInstalled() && downloadEntity.isImportedFromLocal && !GameInfoRepository.isGameHidden(
            downloadEntity.id
        ) && !GameInfoRepository.isBlockedGame(downloadEntity.id) && !downloadEntity.isDeleted
    }

    override fun map(list: List<DownloadEntity>): List<LocalGamesBean> {
        // The two stable sorts give hotNum descending with id descending as the tie-break, so (hot
        // 5, id a), (hot 5, id b), (hot 9, id a) become (9, a), (5, b), (5, a).
        val grouped = DownloadRepository.installedPackagesOnPhone.mapNotNull { app ->
            val entities =
                list.filter { it.packageName == app.key }.sortedByDescending { it.id }
                    .sortedByDescending { it.hotNum }
            // Packages with no matching entity are left out, so every bean holds at least one
            // entity.
            if (entities.isEmpty()) {
                null
            } else {
                LocalGamesBean(
                    app.value,
                    entities,
                )
            }
        }
        // Groups are ranked the same way by their first entity, the top one after the inner sort;
        // the fallbacks never apply because relatedEntities is never empty.
        return grouped
            .sortedByDescending { it.relatedEntities.firstOrNull()?.id ?: "" }
            .sortedByDescending { it.relatedEntities.firstOrNull()?.hotNum ?: 0 }
    }

}
