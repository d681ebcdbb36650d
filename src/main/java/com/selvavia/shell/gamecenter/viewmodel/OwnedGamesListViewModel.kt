/*
 * Supplies the list rules for owned games on top of BaseGameCenterViewModel: the list passes
 * through map unchanged and filter decides which download records count as owned games.
 */
package com.selvavia.shell.gamecenter.viewmodel

import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.isLocalInstalled
import com.selvavia.core.game.GameInfoRepository

@dagger.hilt.android.lifecycle.HiltViewModel
class OwnedGamesListViewModel @javax.inject.Inject constructor(

) : BaseGameCenterViewModel<DownloadEntity>() {

    override fun map(list: List<DownloadEntity>): List<DownloadEntity> {
        return list
    }

    /**
     * A record is kept only if it is installed locally, was not imported from local, is neither
     * hidden nor blocked, and is neither cloud play nor deleted.
     */
    override fun filter(downloadEntity: DownloadEntity): Boolean {
        val gameId = downloadEntity.id
        if (!downloadEntity.isLocalInstalled() || downloadEntity.isImportedFromLocal ||
            GameInfoRepository.isGameHidden(gameId) || GameInfoRepository.isBlockedGame(gameId)) {
            return false
        }
        return !downloadEntity.isCloudPlay && !downloadEntity.isDeleted
    }

}
