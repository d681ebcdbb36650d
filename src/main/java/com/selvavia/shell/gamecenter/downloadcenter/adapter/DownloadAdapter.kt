/*
 * Shows download tasks in a RecyclerView list, one row per DownloadEntity. The adapter inflates a
 * RecyclerGameCenterBinding for each row and gives every holder the same source string, fragment
 * and expandHolder map. Each holder fills in the name, size and icon, and registers the game with
 * a DownloadStateObserver tied to the fragment's view lifecycle, which pushes state changes into
 * the progress view and state text. The adapter's attach and detach callbacks start and stop that
 * observer. Row clicks log an event and then hand the click to the observer, open a cancel-task
 * dialog, or open the game detail page.
 */
package com.selvavia.shell.gamecenter.downloadcenter.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.bytesToSize
import com.lg.common.extensions.toColor
import com.lg.common.extensions.visibleIf
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.DownloadHelper
import com.selvavia.core.download.DownloadMessageHandler
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadStateUi
import com.selvavia.core.download.ui.DownloadWaitingWifi
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.category
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.getTriggerText
import com.selvavia.core.extension.getStateText
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.SDGGameController
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.RecyclerGameCenterBinding
import com.selvavia.shell.gamecenter.UpdateDescFillHelper
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel

class DownloadAdapter(private val source: String, private val fragment: Fragment) :
    BaseListAdapter<DownloadEntity>(COMPARATOR) {

    /**
     * Created once per adapter and passed to every holder's UpdateDescFillHelper, so whatever the
     * helper stores here outlives any single recycled holder.
     */
    private val expandHolder = HashMap<String, Boolean>()

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A position with no item binds nothing, and the safe cast skips holders of other types.
        // Payloads are ignored, so every bind is a full rebind.
        val item = getItem(position) ?: return
        (holder as? DownloadViewHolder)?.bind(item)
    }

    override fun onCreateNormalViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RecyclerGameCenterBinding.inflate(getInflater(parent), parent, false)
        // Every holder receives the same expandHolder instance.
        return DownloadViewHolder(source, expandHolder, binding, fragment)
    }

    companion object {
        /**
         * Equal ids mean the same row, and equal packageName means unchanged content. A row whose
         * id and packageName both match is not rebound even if other fields differ. Live progress
         * reaches the row through the observer callback set in bind instead.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {
            override fun areItemsTheSame(oldItem: DownloadEntity, newItem: DownloadEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity
            ): Boolean {
                return oldItem.packageName == newItem.packageName
            }
        }
    }

    /**
     * Resumes state updates for a holder that has come back on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? DownloadViewHolder)?.onAttach()
    }

    /**
     * Stops both the description helper and the state observer while the row is off screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? DownloadViewHolder)?.detach()
    }

    /**
     * The list never adds a footer row.
     */
    override val hasFooter: Boolean
        get() = false

    private class DownloadViewHolder(
        val source: String,
        expandHolder: HashMap<String, Boolean>,
        private val binding: RecyclerGameCenterBinding,
        private val fragment: Fragment
    ) : RecyclerView.ViewHolder(binding.root) {

        private val downloadStateObserver: DownloadStateObserver

        init {
            // Built once per holder from fragment.viewLifecycleOwner, so holders must be created
            // while the fragment's view exists. Fragment throws if the view lifecycle owner is
            // read outside that window.
            downloadStateObserver = DownloadStateObserver(fragment.viewLifecycleOwner)
        }

        private val updateDescFillHelper: UpdateDescFillHelper =
            UpdateDescFillHelper(binding, expandHolder)

        private fun deleteGame(
            id: String,
            state: DownloadStateUi
        ) {
            // Does nothing if DownloadMessageHandler no longer knows the task.
            val entity = DownloadMessageHandler.findEntity(id) ?: return
            showDeleteTaskTips(entity, state)
        }

        fun logRemoveTask(
            button: String,
            game: Game
        ) {
            LogUtils.logRemoveTask(
                button,
                game.id,
                game.name,
                game.category,
                game.nameSuffix,
                game.nameTag
            )
        }

        private fun showDeleteTaskTips(
            entity: DownloadEntity,
            state: DownloadStateUi
        ) {
            val game = entity.toGame()
            // Maps the state to a label. A running download is paused before the dialog opens. The
            // keep option only logs, so the task stays paused after that choice. A finished task's
            // label depends on isVaGame, and any other state gives an empty label.
            val states = if (state is DownloadDownloading) {
                DownloadHelper.pause(game.id)
                "加载中"
            } else if (state is DownloadPaused) {
                "暂停中"
            } else if (state is DownloadQueued || state is DownloadWaitingWifi) {
                "等待中"
            } else if (state is DownloadDownloaded) {
                if (entity.isVaGame) {
                    "加载完成"
                } else {
                    "待安装"
                }
            } else {
                ""
            }
            // The delete click is logged only when one of the branches above produced a non-empty
            // label.
            if (states.isNotEmpty()) {
                DownloadCenterWrapperViewModel.logDownloadCenterClick("下载", source, "删除游戏", entity)
            }

            // The arguments are title, message, negative button and positive button, in that
            // order. Both buttons log their own text, but only the positive one cancels the task.
            DialogHelper.showDialog(
                itemView.context,
                "取消任务",
                "即将取消游戏任务，是否确认取消？",
                "我再想想",
                "取消任务",
                {
                    logRemoveTask("我再想想", game)
                },
                {
                    SDGGameController.cancelTask(entity)
                    logRemoveTask("取消任务", game)
                })
        }

        fun bind(downloadEntity: DownloadEntity) {
            val game = downloadEntity.toGame()
            updateDescFillHelper.setData(downloadEntity)

            // These views are hidden after setData, so they stay hidden whatever the helper did to
            // them.
            binding.gOpen.visibleIf(false)
            binding.tvUpdateDesc.visibleIf(false)
            binding.tvExpand.visibleIf(false)
            binding.vExpand.visibleIf(false)

            binding.ivIcon.showGame(game, fragment)


            binding.tvName.text = downloadEntity.fullName
            val size = downloadEntity.totalBytes
            // Shows the total download size formatted by bytesToSize, not a version string.
            binding.tvVersion.text = size.bytesToSize()

            binding.tvNewVersion.setTextColor(R.color.sdg_text_theme.toColor(itemView.context))

            // Tags the game with its page source before the observer receives it.
            game.putPageSource("下载中心-下载")
            // Rebinding a recycled holder replaces the game on the same observer. Each reported
            // state updates both the progress view and the state text.
            downloadStateObserver.setGame(game) {
                binding.pvDownload.updateState(it)
                binding.tvNewVersion.text = it.getStateText()
            }

            binding.vDownload.setOnClickListener {
                val downloadStateUi = downloadStateObserver.downloadStateUi
                // The click is logged only when a state is known, but handleClick runs even when
                // it is null.
                downloadStateUi?.let { downloadStateUi ->
                    DownloadCenterWrapperViewModel.logDownloadCenterClick(
                        "下载",
                        source,
                        downloadStateUi.getTriggerText(),
                        downloadEntity
                    )
                }
                downloadStateObserver.handleClick(itemView.context)
            }
            binding.vUninstall.setOnClickListener {
                // The delete button does nothing until the observer has reported a state.
                val downloadStateUi = downloadStateObserver.downloadStateUi ?: return@setOnClickListener
                deleteGame(downloadEntity.id, downloadStateUi)
            }
            itemView.setOnClickListener {
                DownloadCenterWrapperViewModel.logDownloadCenterClick("下载", source, "进入详情", downloadEntity)
                // Tapping anywhere else on the row opens the detail page for the entity's id.
                IntentUtils.toGameDetail(itemView.context, downloadEntity.id)
            }
        }

        fun detach() {
            updateDescFillHelper.onDetach()
            downloadStateObserver.onDetach()
        }

        /**
         * Only the observer is restarted here, while detach stops the description helper as well.
         */
        fun onAttach() {
            downloadStateObserver.onAttach()
        }
    }

}
