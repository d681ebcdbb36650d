/*
 * Renders a list of ModPanelItem entries as one of three row layouts and turns user input on those
 * rows into broadcasts and click logging. getItemViewType maps each item's itemType string to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the row
 * and attaches its listeners. Each listener writes the new state back into the shared ModPanelItem
 * or ComboBoxItem objects, then calls sendBroadcast with the item's itemName and a small JSON
 * status, then log, then SensorsDataAutoTrackHelper. The list is read by position on every bind,
 * so the items, not the views, keep the state that survives row recycling.
 */
package com.selvavia.gamespace.window.mod

import android.content.Intent
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.ItemModAddminusBinding
import com.garbezo.share.databinding.ItemModExpandBinding
import com.garbezo.share.databinding.ItemModSwitchBinding
import com.garbezo.share.databinding.LayoutModExpandItemBinding
import com.lg.common.extensions.layoutInflater
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.GameSpaceResUtil
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.sdk.common.extensions.ApplicationHolder

import com.selvavia.gamespace.utils.ToastUtils

/**
 * modItemList is read directly by getItemCount and every bind, so changes made to it only show
 * after a notify call.
 */
class ModAdapter(val modItemList: ArrayList<ModPanelItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val BUTTON_VIEW_TYPE = 1
        const val SWITCH_VIEW_TYPE = 2
        const val EXPAND_VIEW_TYPE = 3
    }

    override fun getItemCount(): Int {
        return modItemList.size
    }

    /**
     * Only "switch" and "combo_box" get their own layouts; "add_button", "sub_button" and any
     * other or unknown itemType all fall to the add/minus layout, which onBindViewHolder then
     * trims per type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (modItemList[position].itemType) {
            "switch" -> SWITCH_VIEW_TYPE
            "combo_box" -> EXPAND_VIEW_TYPE
            else -> BUTTON_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = modItemList[position]
        when (holder) {
            is ModSwitchViewHolder -> {
                // When switchClickable is false the row shows the stored status and blocks input,
                // so the user cannot change it from here.
                if (item.switchClickable) {
                    // Holders are reused across rows, so these two calls undo the selected state
                    // and the touch blocker that a non-clickable row may have left on this switch.
                    holder.binding.modItemSwitch.setSelected(false)
                    holder.binding.modItemSwitch.setOnTouchListener(null)
                    // Toggling stores the new state on the item first, so a later rebind shows it,
                    // and then reports it.
                    holder.binding.modItemSwitch.setOnCheckedChangeListener { switchButton, isChecked ->
                        item.switchStatus = isChecked

                        // For isChecked true this yields {"curr_status": "open"}; trimIndent
                        // strips the surrounding newlines and indentation.
                        val json = """
                    {"curr_status": "${if (isChecked) "open" else "close"}"}
                """.trimIndent()
                        sendBroadcast(item.itemName, json)

                        log(
                            "开关",
                            item.title,
                            if (isChecked) "开" else "关"
                        )

                        SensorsDataAutoTrackHelper.trackViewOnClick(switchButton)
                    }
                } else {
                    holder.binding.modItemSwitch.setSelected(item.switchStatus)
                    // Clearing the listener here means the isChecked assignment at the end of this
                    // branch does not send a broadcast for a locked switch.
                    holder.binding.modItemSwitch.setOnCheckedChangeListener(null)
                    // Consume all touches so the switch cannot be toggled
                    holder.binding.modItemSwitch.setOnTouchListener { view, motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                            // Checking ACTION_DOWN shows the toast once per press instead of once
                            // for each move and up event of the gesture.
                            ToastUtils.showToast("不可关闭")
                        }
                        true
                    }
                }
                holder.binding.modItemTitle.text = item.title
                holder.binding.modItemSubTitle.text = item.details
                holder.binding.modItemSwitch.isChecked = item.switchStatus
            }
            is ModExpandViewHolder -> {
                // The header flips isComboBoxOpen and shows or hides the option list to match; the
                // flag is kept on the item.
                holder.binding.modExpandHeader.setOnClickListener {
                    if (!item.isComboBoxOpen) {
                        item.isComboBoxOpen = true
                        holder.binding.containerModExpandList.visibility = View.VISIBLE
                    } else {
                        item.isComboBoxOpen = false
                        holder.binding.containerModExpandList.visibility = View.GONE
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // Option rows are rebuilt on every bind; without this a recycled holder would keep
                // the previous item's rows and stack new ones below them.
                holder.binding.containerModExpandList.removeAllViews()
                // A null comboBoxItem leaves the list empty. Each option gets its own inflated row
                // whose icon reflects its isChecked state.
                item.comboBoxItem?.forEachIndexed { expandItemIndex, expandItem ->
                    LayoutModExpandItemBinding.inflate(
                        holder.binding.root.layoutInflater,
                        null,
                        false
                    ).apply {
                        modExpandItemTitle.text = expandItem.name
                        if (expandItem.isChecked) {
                            val id =
                                GameSpaceResUtil.getResourcesId("icon_mod_checked")
                            modExpandItemCheckbox.setImageResource(id)
                        } else {
                            val id =
                                GameSpaceResUtil.getResourcesId("icon_mod_unchecked")
                            modExpandItemCheckbox.setImageResource(id)
                        }
                        root.setOnClickListener {
                            // Single choice: all options are cleared, then only the tapped one is
                            // checked, and notifyDataSetChanged rebinds every row so the icons
                            // redraw.
                            item.comboBoxItem?.forEach { comboItem ->
                                comboItem.isChecked = false
                            }
                            expandItem.isChecked = true
                            notifyDataSetChanged()

                            // The status is the option's position in comboBoxItem, so tapping the
                            // third option sends {"curr_status": "2"}.
                            val json = """
                        {"curr_status": "$expandItemIndex"}
                    """.trimIndent()
                            sendBroadcast(item.itemName, json)

                            log("下拉列表", item.title, expandItem.name)

                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }.run {
                        holder.binding.containerModExpandList.addView(
                            root
                        )
                    }
                }
                holder.binding.modItemTitle.text = item.title
            }
            is ModAddMinusViewHolder -> {
                val logStyle: String
                // Both buttons are made visible first because a recycled holder may still have one
                // hidden from an earlier add_button or sub_button item.
                holder.binding.modItemBtnAdd.visibility = View.VISIBLE
                holder.binding.modItemBtnMinus.visibility = View.VISIBLE
                when (item.itemType) {
                    "add_button" -> {
                        // This hides one button per type. The other button stays visible.
                        holder.binding.modItemBtnMinus.visibility = View.GONE
                        logStyle = "增加"
                    }
                    "sub_button" -> {
                        holder.binding.modItemBtnAdd.visibility = View.GONE
                        logStyle = "减少"
                    }
                    else -> {
                        // Any other itemType keeps both buttons and tags their clicks with the
                        // combined style.
                        logStyle = "增加/减少"
                    }
                }
                holder.binding.modItemTitle.text = item.title
                holder.binding.modItemSubTitle.text = item.details
                // The add and minus listeners differ only in the status they send, "add" or "sub",
                // and the button name they log; logStyle comes from the item's type.
                holder.binding.modItemBtnAdd.setOnClickListener {
                    val json = """{"curr_status": "add"}"""
                    sendBroadcast(item.itemName, json)

                    log(
                        logStyle,
                        item.title,
                        "增加"
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                holder.binding.modItemBtnMinus.setOnClickListener {
                    val json = """{"curr_status": "sub"}"""
                    sendBroadcast(item.itemName, json)

                    log(
                        logStyle,
                        item.title,
                        "减少"
                    )

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each type inflates its binding against parent without attaching it, since
            // RecyclerView adds the view itself; an unmatched viewType falls back to the add/minus
            // layout.
            BUTTON_VIEW_TYPE -> ModAddMinusViewHolder(
                ItemModAddminusBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            SWITCH_VIEW_TYPE -> ModSwitchViewHolder(
                ItemModSwitchBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            EXPAND_VIEW_TYPE -> ModExpandViewHolder(
                ItemModExpandBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
            else -> ModAddMinusViewHolder(
                ItemModAddminusBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Puts the JSON and the item's itemName into extras named "json" and "itemName" and sends them
     * as an ordered broadcast with no receiver permission, so receivers get it one at a time.
     */
    private fun sendBroadcast(itemName: String, json: String) {
        Intent().apply {
            // The action ends with this process's pid, so only a receiver registered for this pid
            // matches. For pid 1234 the action is
            // "com.selvavia.gamespace.action.gamespace2mod.1234".
            action =
                "com.selvavia.gamespace.action.gamespace2mod" + "." + Process.myPid()
            putExtra("json", json)
            putExtra("itemName", itemName)
            ApplicationHolder.app.sendOrderedBroadcast(this, null)
        }
    }

    /**
     * Sends one click record through LogUtils with the current game's details; when
     * GameApplicationHolder.gameInfo is null nothing is logged. curr_character_name is passed on
     * as the button field.
     */
    private fun log(
        style: String,
        name: String,
        curr_character_name: String
    ) {
        GameApplicationHolder.gameInfo?.let {
            LogUtils.logModPageClick(
                gameId = it.id,
                gameName = it.displayName,
                gameType = it.getGameType(),
                gameSpaceVersionName = StaticsUtil.getGsVersionName(),
                operator = "mod",
                style = style,
                name = name,
                button = curr_character_name,
                nameSuffix = it.getNameSuffix(),
                nameTag = it.getNameTag(),
                isMirror = MirrorMapUtils.isMirrored2()
            )
        }
    }
}
