/*
 * Presents a cancellable dialog listing the Game items it was given in a horizontal row, logs each
 * user interaction, and on dismissal asks the home activity's view model to move on to its next
 * task. The list travels as a parcelable array list in the fragment arguments under key. It is
 * copied into popGameList in onCreate and submitted to PopGameListAdapter once the view exists.
 * Tapping a game opens its detail page and tapping the title opens the game center. The close icon
 * and onBack both go through back, which dismisses and logs a close event.
 */
package com.selvavia.shell.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.layoutInflater
import com.lg.common.widget.FixedLinearLayoutManager
import com.selvavia.core.base.BaseDialogFragment
import com.selvavia.core.base.viewBinding
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.game.showGame
import com.selvavia.core.widget.recycleview.ListAdapterV2
import com.selvavia.core.widget.recycleview.divider.RecycleViewDividerItemDecoration
import com.selvavia.shell.R
import com.selvavia.shell.data.Game
import com.selvavia.shell.databinding.DialogGameReleaseBinding
import com.selvavia.shell.databinding.ItemPopGameBinding
import com.selvavia.shell.main.HomeActivityViewModel

class PopGameListDialogFragment :
    BaseDialogFragment<DialogGameReleaseBinding>(R.layout.dialog_game_release) {

    /**
     * Filled once in onCreate from the arguments; it stays empty when no arguments or no list were
     * supplied, and the row then shows nothing.
     */
    private val popGameList = arrayListOf<Game>()

    override val viewBinding by viewBinding(DialogGameReleaseBinding::bind)

    /**
     * ViewModelProvider over the activity yields the activity-scoped instance, so it is shared
     * with the host rather than owned by this dialog; it returns null once the fragment has no
     * activity.
     */
    private fun obtainActivityViewModel(): HomeActivityViewModel? {
        return activity?.run { ViewModelProvider(this)[HomeActivityViewModel::class.java] }
    }

    /**
     * Routes through back so this path logs the same close event as the close icon.
     */
    override fun onBack(): Boolean {
        back()
        return false
    }

    private fun back() {
        // The state-loss variant lets the dismissal go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss()
        LogUtils.logAppointmentPopClick(
            buttonName = "关闭弹窗", gameNameSuffix = "", gameNameTag = ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            getParcelableArrayList<Game>(key)?.also(popGameList::addAll)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Unlike the permission dialog, this one may be cancelled both by back and by touching
        // outside it.
        dialog.window?.setLayout(dip2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.headerContainer.titleTv.setText("上线提醒")
        viewBinding.headerContainer.closeIv.setOnClickListener { back() }

        // Games scroll horizontally, with dip2px(8f) spacing added between items by the divider
        // decoration.
        viewBinding.gameRv.layoutManager =
            FixedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.gameRv.addItemDecoration(RecycleViewDividerItemDecoration(dip2px(8f)))
        val popGameAdapter = PopGameListAdapter(this)
        viewBinding.gameRv.adapter = popGameAdapter
        popGameAdapter.submitList(popGameList)
        viewBinding.gameTitleTv.setOnClickListener {
            LogUtils.logAppointmentPopClick(
                buttonName = "前往中心", gameNameSuffix = "", gameNameTag = ""
            )
            // The game center opens without dismissing the dialog, so it is still there when the
            // user returns.
            IntentUtils.toGameCenter(requireContext(), 1)
        }
        dialog?.setOnDismissListener {
            // Continue with the next pending home task once this dialog is gone
            dismissAllowingStateLoss()
            // Skipped silently when obtainActivityViewModel returns null because the fragment is
            // no longer attached.
            obtainActivityViewModel()?.nextToTask()
        }
    }

    companion object {
        /**
         * Argument key shared by show, which writes the list, and onCreate, which reads it.
         */
        const val key = "POP_GAME_LIST"

        @JvmStatic
        fun show(context: Context, popGameList: ArrayList<Game>) {
            // A context that resolves to no valid activity ends the call without showing the
            // dialog.
            val activity = getValidActivity(context) ?: return
            PopGameListDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(key, popGameList)
                }
            }.run {
                show(activity.supportFragmentManager, PopGameListDialogFragment::class.java.simpleName)
            }
        }
    }

    /**
     * Binds each Game to its icon and full name. A tap opens that game's detail page and logs the
     * click with its id, name, category, name suffix and tag.
     */
    class PopGameListAdapter(private val fragment: Fragment) :
        ListAdapterV2<Game>(COMPARATOR) {

        /**
         * With no footer and a single view type, every position in this adapter is a game item.
         */
        override fun containsFooter(): Boolean = false

        override fun getItemViewType(item: Game): Int = 0

        override fun onCreateListViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemPopGameBinding.inflate(parent.layoutInflater, parent, false)
            return PopGameViewHolder(binding)
        }

        override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
            // The type check guards the cast; onCreateListViewHolder only ever creates
            // PopGameViewHolder.
            if (holder is PopGameViewHolder) {
                holder.binding.gameIconIv.showGame(item, fragment)
                holder.binding.gameNameTv.text = item.fullName
                // The listener is reassigned on every bind, so a recycled holder always acts on
                // the item it currently shows.
                holder.binding.root.setOnClickListener {
                    IntentUtils.toGameDetail(holder.binding.root.context, item.id)
                    LogUtils.logAppointmentPopClick(
                        item.id,
                        item.name,
                        item.category,
                        "触发游戏",
                        item.nameSuffix,
                        item.nameTag
                    )
                }
            }
        }

        class PopGameViewHolder(val binding: ItemPopGameBinding) : RecyclerView.ViewHolder(binding.root)

        companion object {
            /**
             * Both checks use equals, so a game that differs in any field counts as a different
             * item and is diffed as a removal plus an insertion rather than an in-place change.
             */
            private val COMPARATOR = object : DiffUtil.ItemCallback<Game>() {
                override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean = oldItem == newItem
                override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean = oldItem == newItem
            }
        }
    }
}
