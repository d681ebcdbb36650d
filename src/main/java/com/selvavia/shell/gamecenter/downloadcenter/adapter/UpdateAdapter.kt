/*
 * Lists download entries that have an update, each row showing icon, name, installed version, an
 * update description and a download button driven by live download state. Every view holder owns a
 * DownloadStateObserver tied to the fragment's view lifecycle. Bind hands that observer the row's
 * game, and its callback repaints the progress view, state text, text color and ignore-update
 * button. The adapter passes attach and detach events on to the holder's observer and description
 * helper. All holders share one expand-state map owned by the adapter. Clicks are logged and then
 * open the detail page, run the download action or ask the UpdateListener to ignore the update.
 */
package com.selvavia.shell.gamecenter.downloadcenter.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.toColor
import com.selvavia.core.common.list.BaseListAdapter
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.toGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.ui.DownloadDownloaded
import com.selvavia.core.download.ui.DownloadDownloading
import com.selvavia.core.download.ui.DownloadPaused
import com.selvavia.core.download.ui.DownloadQueued
import com.selvavia.core.download.ui.DownloadSilentlyUpdatable
import com.selvavia.core.download.ui.DownloadStateObserver
import com.selvavia.core.download.ui.DownloadUpdatable
import com.selvavia.core.extension.getInstalledVersion
import com.selvavia.core.extension.putPageSource
import com.selvavia.core.extension.getStateText
import com.selvavia.core.extension.getTriggerText
import com.selvavia.core.extension.updateState
import com.selvavia.core.game.showGame
import com.selvavia.shell.R
import com.selvavia.shell.databinding.RecyclerGameCenterBinding
import com.selvavia.shell.gamecenter.UpdateDescFillHelper
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel
import com.selvavia.shell.gamecenter.downloadcenter.viewmodel.UpdateListener

//更新
class UpdateAdapter(
    private val source: String,
    private val fragment: Fragment,
    private val listener: UpdateListener,
) : BaseListAdapter<DownloadEntity>(COMPARATOR) {

    /** 描述：是否展开*/
    private val expandHolder = HashMap<String, Boolean>()

    /**
     * No footer row follows the update entries.
     */
    override val hasFooter: Boolean
        get() = false

    override fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // A null item ends the bind before the holder type is checked, so the row keeps its
        // earlier content.
        val item = getItem(position) ?: return
        if (holder is UpdateViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateNormalViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RecyclerGameCenterBinding.inflate(getInflater(parent), parent, false)
        // Each holder receives the adapter's expandHolder map itself, so every row's description
        // helper works on the same map.
        return UpdateViewHolder(source, expandHolder, binding, listener, fragment)
    }


    private class UpdateViewHolder : RecyclerView.ViewHolder {

        val binding: RecyclerGameCenterBinding

        val updateDescFillHelper: UpdateDescFillHelper

        val source: String

        private val fragment: Fragment

        /**
         * One observer per holder is created in the constructor and reused across binds. setGame
         * in bind points it at the current row's game.
         */
        private val downloadStateObserver: DownloadStateObserver

        private val listener: UpdateListener

        constructor(
            source: String,
            expandHolder: HashMap<String, Boolean>,
            binding: RecyclerGameCenterBinding,
            listener: UpdateListener,
            fragment: Fragment
        ) : super(
            binding.root
        ) {
            this.binding = binding
            this.source = source
            this.listener = listener
            this.fragment = fragment
            // fragment.viewLifecycleOwner throws when the fragment has no view, so holders can
            // only be created while the fragment's view exists.
            this.downloadStateObserver = DownloadStateObserver(
                fragment.viewLifecycleOwner
            )
            this.updateDescFillHelper =
                UpdateDescFillHelper(binding, expandHolder)
        }

        fun bind(downloadGame: DownloadEntity) {
            val game = downloadGame.toGame()

            // The uninstall and open groups of the shared game-center layout are always hidden in
            // this list.
            binding.gUninstall.isVisible = false
            binding.gOpen.isVisible = false

            binding.tvName.text = downloadGame.fullName

            binding.ivIcon.showGame(game, fragment)
            // The current version shown is the installed version, not the entity's version field.
            binding.tvVersion.text = itemView.context.getString(
                R.string.current_version_name_2,
                downloadGame.getInstalledVersion()
            )

            updateDescFillHelper.setData(downloadGame)
            // The page source is set on the game before the same game object is handed to the
            // observer below.
            game.putPageSource("下载中心-更新")

            itemView.setOnClickListener {
                DownloadCenterWrapperViewModel.logDownloadCenterClick(
                    tabName = "更新",
                    source = source,
                    trigger = "进入详情",
                    entity = downloadGame
                )
                IntentUtils.toGameDetail(
                    itemView.context,
                    gameId = downloadGame.id
                )
            }
            // The callback runs for each state the observer delivers. For example, a
            // DownloadPaused state gets the theme color and hides the ignore button, while a
            // DownloadUpdatable state gets the subtitle color and shows it.
            downloadStateObserver.setGame(game) {
                binding.pvDownload.updateState(it)
                binding.tvNewVersion.text = it.getStateText()
                if (it is DownloadQueued
                    || it is DownloadDownloading
                    || it is DownloadPaused
                    || it is DownloadDownloaded
                ) {
                    binding.tvNewVersion.setTextColor(
                        R.color.sdg_text_theme.toColor(itemView.context)
                    )
                } else {
                    binding.tvNewVersion.setTextColor(
                        R.color.sdg_text_subtitle_desc_new.toColor(itemView.context)
                    )
                }
                if (it is DownloadUpdatable || it is DownloadSilentlyUpdatable) {
                    binding.tvIgnoreUpdate.isVisible = true
                    // The handler is set again on every matching state update and captures this
                    // bind's entity.
                    binding.tvIgnoreUpdate.setOnClickListener {
                        DownloadCenterWrapperViewModel.logDownloadCenterClick(
                            tabName = "更新",
                            source = source,
                            trigger = "忽略更新",
                            entity = downloadGame
                        )
                        listener.ignoreUpdate(downloadGame.id)
                    }
                } else {
                    binding.tvIgnoreUpdate.isVisible = false
                }
            }
            binding.vDownload.setOnClickListener {
                // If the observer has no state yet, nothing is logged, but handleClick still runs.
                downloadStateObserver.downloadStateUi?.let { ui ->
                    DownloadCenterWrapperViewModel.logDownloadCenterClick(
                        tabName = "更新",
                        source = source,
                        trigger = ui.getTriggerText(),
                        entity = downloadGame
                    )
                }
                downloadStateObserver.handleClick(itemView.context)
            }
        }

        fun onAttach() {
            downloadStateObserver.onAttach()
        }

        /**
         * The description helper is detached first, then the observer.
         */
        fun detach() {
            updateDescFillHelper.onDetach()
            downloadStateObserver.onDetach()
        }
    }

    companion object {

        private val COMPARATOR = object : DiffUtil.ItemCallback<DownloadEntity>() {
            override fun areContentsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity
            ): Boolean {
                // Contents are judged by packageName alone. Two entries with the same id and
                // package name count as unchanged even when other fields differ, and the row is
                // not rebound.
                return oldItem.packageName == newItem.packageName
            }

            override fun areItemsTheSame(
                oldItem: DownloadEntity,
                newItem: DownloadEntity
            ): Boolean {
                // A row's identity is the entity id alone.
                return oldItem.id == newItem.id
            }
        }

    }

    /**
     * After the base handling, the attach is passed on only to UpdateViewHolder rows, which
     * forward it to their observer.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is UpdateViewHolder) {
            holder.onAttach()
        }
    }

    /**
     * After the base handling, UpdateViewHolder rows detach their description helper and observer.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is UpdateViewHolder) {
            holder.detach()
        }
    }
}
