package com.selvavia.core.download

import android.os.Parcelable
import com.selvavia.core.extension.apk
import com.selvavia.core.extension.brief
import com.selvavia.core.extension.gameSpaceTags
import com.selvavia.core.extension.getPageSource
import com.selvavia.core.extension.id
import com.selvavia.core.extension.tags
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameMiscInfo
import kotlinx.parcelize.Parcelize

/**
 * One command to the download service (FileDownloadService): what to do, and for a download
 * the package and the game's details that the new task records.
 */
@Parcelize
data class DownloadAction(
    val action: ActionStatus,
    val apk: Apk = Apk(),
    val miscInfo: GameMiscInfo = GameMiscInfo(),
    val pageName: String = "",
    val isUpdate: Boolean = false,
    val meta: HashMap<String, String> = hashMapOf(),
    val pageSource: String = "",
    val deleteFile: Boolean = true
) : Parcelable {

    companion object {

        /** Downloads the package itself (the app's own update). */
        @JvmStatic
        fun toDownloadAction(apk: Apk) = DownloadAction(ActionStatus.download, apk)

        /** Downloads the game's package, or queues it until Wi-Fi when [waitWiFi]. */
        @JvmStatic
        fun toDownloadAction(game: Game, waitWiFi: Boolean): DownloadAction {
            val source = game.getPageSource().orEmpty()
            return DownloadAction(
                action = if (waitWiFi) ActionStatus.waitWiFi else ActionStatus.download,
                apk = game.apk ?: Apk(gameId = game.id),
                miscInfo = GameMiscInfo(game.brief, game.tags, game.gameSpaceTags),
                pageName = source,
                isUpdate = game.isUpdate,
                meta = HashMap(game.localVar),
                pageSource = source
            )
        }

        /** [status] (pause, resume, cancel, ...) for the task of the game [id]. */
        @JvmStatic
        fun toDownloadAction(id: String, status: ActionStatus) = DownloadAction(status, Apk(gameId = id))
    }
}
