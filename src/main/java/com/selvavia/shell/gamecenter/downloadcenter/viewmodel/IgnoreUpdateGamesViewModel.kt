/*
 * Lists downloaded games whose update is ignored, earliest ignore first, and cancels an ignore
 * through the download center repository.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class IgnoreUpdateGamesViewModel @Inject constructor(
    private val repository: DownloadCenterRepository,
    downloadRepository: DownloadRepository
) : ViewModel(), IgnoredUpdateGamesListener {

    /**
     * Re-filtered on each download list emission; the stable sort keeps list order for equal
     * ignore times.
     */
    val ignoredUpdateGames: Flow<List<DownloadEntity>> =
        downloadRepository.downloadListFlow.map { list ->
            list.filter { it.ignoredUpdate }.sortedBy { it.ignoredUpdateTime }
        }

    override fun cancelIgnore(gameId: String) {
        // Returns at once; the launched work stops if the view model is cleared.
        viewModelScope.launch {
            repository.cancelIgnore(gameId)
        }
    }
}
