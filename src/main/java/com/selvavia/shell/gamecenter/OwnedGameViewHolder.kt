/*
 * Binds one installed game's row in the game center list: version, name, icon, download state, and
 * the tap handlers for details, uninstall, download or update, and launch. The update description
 * is handed to UpdateDescFillHelper, which shares this holder's binding and the per-game expand
 * map. A DownloadStateObserver tied to the fragment's view lifecycle pushes each download state
 * into the progress view and status text, and decides whether the open group is shown. bindView
 * replaces every listener and the observer's game on each call, so a recycled holder keeps nothing
 * from its previous item. onAttach and onDetach pass straight through to the observer and the
 * helper.
 */
package com.selvavia.shell.gamecenter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.toResString
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.core.extension.id
import com.selvavia.core.extension.getInstalledVersion
import com.selvavia.core.extension.getStateText
import com.selvavia.core.extension.getTriggerText
import com.selvavia.core.extension.updateSwitch
import com.selvavia.core.extension.isUpdatable
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.GameInfoRepository
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.RecyclerGameCenterBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.gamecenter.viewmodel.GameCenterWrapperViewModel
import java.util.HashMap

class OwnedGameViewHolder(
    val tabName: String,
    expandHolder: HashMap<String, Boolean>,
    val binding: RecyclerGameCenterBinding,
    val fragment: Fragment,
    private val pageSource: String,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder from fragment.viewLifecycleOwner, which throws if the fragment has no
     * view, so holders must only be created while the fragment's view exists.
     */
    val downloadStateObserver = DownloadStateObserver(
        fragment.viewLifecycleOwner,
        DownloadStateUi.Extension()
    )

    /**
     * Sends the launch type and the button word to the removal log, together with the entity's id,
     * name, type, suffix and tag.
     */
    private fun logRemoveGame(launchType: String, word: String, game: DownloadEntity) {
        LogUtils.logRemoveGame(
            launchType,
            word,
            game.id,
            game.displayName,
            game.gameType,
            game.nameSuffix,
            game.nameTag
        )
    }

    /**
     * Logs the tap, then asks for confirmation. Only the confirm button uninstalls, and either
     * button logs the choice with a launch type picked from isVaGame.
     */
    private fun showUninstallGameTips(downloadEntity: DownloadEntity) {
        GameCenterWrapperViewModel.logGameCenterClick(tabName, "卸载游戏", downloadEntity)
        val launchType = if (downloadEntity.isVaGame) {
            LAUNCH_TYPE_LAUNCH
        } else {
            LAUNCH_TYPE_DOWNLOAD
        }
        DialogHelper.showDialog(
            itemView.context,
            title = DIALOG_TITLE,
            content = DIALOG_MESSAGE,
            cancelText = DIALOG_CANCEL_TEXT,
            confirmText = DIALOG_CONFIRM_TEXT,
            cancelClickCallback = {
                logRemoveGame(launchType, BUTTON_CANCEL_TEXT, downloadEntity)
            },
            confirmClickCallback = {
                SDGGameController.uninstallGame(downloadEntity)
                logRemoveGame(launchType, BUTTON_CONFIRM_TEXT, downloadEntity)
            }
        )
    }

    /**
     * Gets the same expandHolder map, so a game's expanded or folded description stays that way
     * when its row is rebound.
     */
    private val updateDescFillHelper: UpdateDescFillHelper = UpdateDescFillHelper(binding,
        expandHolder)

    fun bindView(item: DownloadEntity) {
        val binding = binding
        updateDescFillHelper.setData(item)
        // Converted once per bind and captured by every click lambda below, so page-source changes
        // made in one handler are seen by the others.
        val game = item.toGame()
        binding.apply {
            tvVersion.text = this@OwnedGameViewHolder.binding.root.context.getString(
                R.string.current_version_name_2,
                item.getInstalledVersion()
            )
            tvName.text = item.fullName
            ivIcon.showGame(item, fragment)
            vUninstall.setOnClickListener {
                showUninstallGameTips(item)
            }
            // The position is read at click time, not at bind time, so the third row logs "2" even
            // if rows shifted after binding.
            root.setOnClickListener {
                GameCenterWrapperViewModel.logGameCenterClick(tabName, "进入详情", item)
                game.putPageSource(
                    "游戏中心->已有",
                    "",
                    "",
                    "-1",
                    "",
                    bindingAdapterPosition.toString()
                )
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                IntentUtils.toGameDetail(it.context, game.id)
            }
            // Runs on each state change. The open group shows only when the item is updatable and
            // its update record has updateSwitch equal to "alert". A missing record hides it.
            downloadStateObserver.setGame(game) { state ->
                pvDownload.updateState(state)
                tvNewVersion.text = state.getStateText()
                if (!item.isUpdatable()) {
                    gOpen.visibleIf(false)
                } else {
                    val gameUpdate = GameInfoRepository.findGameUpdate(game.id)
                    if (gameUpdate?.updateSwitch == "alert") {
                        gOpen.visibleIf(true)
                    } else {
                        gOpen.visibleIf(false)
                    }
                }
            }
            // Does nothing until the observer has a downloadStateUi. The page source is stamped on
            // that UI's game before handleClick, so the click carries it.
            vDownload.setOnClickListener { view ->
                downloadStateObserver.downloadStateUi?.let { downloadStateUi ->
                    GameCenterWrapperViewModel.logGameCenterClick(tabName,
                        downloadStateUi.getTriggerText(), item)
                    downloadStateUi.game.putPageSource(pageSource)
                    downloadStateObserver.handleClick(view.context)
                }
            }
            vOpen.setOnClickListener { view ->
                GameCenterWrapperViewModel.logGameCenterClick(tabName, "打开游戏", item)
                DataTrackHelper.wrapGameToPageSwitchDataAndPush(game)
                ValidateChainCreator.launchGame(game)
            }
            // Chosen again on every bind, so the label follows the current speed-support check for
            // this game.
            tvOpen.text = if (ClashHelper.isGameCanSpeed(game)) {
                R.string.btn_game_status_speed.toResString()
            } else {
                R.string.btn_game_status_open.toResString()
            }
            // Stamps the position minus one at bind time, e.g. a holder at adapter position 3
            // records "2".
            game.putPageSource(
                "游戏中心->已有",
                "",
                "",
                "-1",
                "",
                (bindingAdapterPosition - 1).toString()
            )
        }
    }

    fun onAttach() {
        downloadStateObserver.onAttach()
    }

    /**
     * Removes the helper's pending pre-draw listener before detaching the download observer.
     */
    fun onDetach() {
        updateDescFillHelper.apply {
            onDetach()
        }
        downloadStateObserver.onDetach()
    }

    /**
     * The private strings only feed the removal log. The dialog strings are public and can be used
     * outside this holder.
     */
    companion object {
        private const val LAUNCH_TYPE_DOWNLOAD = "下载"
        private const val LAUNCH_TYPE_LAUNCH = "启动"
        private const val BUTTON_CANCEL_TEXT = "我在想想"
        private const val BUTTON_CONFIRM_TEXT = "确认删除"
        const val DIALOG_TITLE = "卸载游戏"
        const val DIALOG_MESSAGE = "游戏卸载后，该游戏的相关记录和数据将被清除，是否确认卸载？"
        const val DIALOG_CANCEL_TEXT = "我再想想"
        const val DIALOG_CONFIRM_TEXT = "确认卸载"
    }

}
