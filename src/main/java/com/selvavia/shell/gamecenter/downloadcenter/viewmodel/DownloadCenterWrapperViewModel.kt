/*
 * Holds the download center use case for injection and offers a static helper that sends a tab
 * click, with its source and trigger, to the logging utility along with fields read from the
 * clicked download entity.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel

import androidx.lifecycle.ViewModel
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.download.DownloadEntity
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DownloadCenterWrapperViewModel @Inject constructor(
    val downloadCenterUseCase: DownloadCenterUseCase,
) : ViewModel() {

    companion object {
        const val TAB_NAME_DOWNLOAD = "下载"
        const val TAB_NAME_UPDATE = "更新"

        fun logDownloadCenterClick(tabName: String, source: String, trigger: String, entity: DownloadEntity) {
            LogUtils.logDownloadCenterClick(
                tabName = tabName,
                source = source,
                trigger = trigger,
                gameId = entity.id,
                gameDisplayName = entity.displayName,
                gameNameSuffix = entity.nameSuffix,
                gameNameTag = entity.nameTag,
                gameType = entity.gameType,
                isMirror = entity.gameMirrorId.isNotBlank()
            )
        }
    }
}
