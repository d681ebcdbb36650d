/*
 * Builds the list of items that a mod asks to show in its in-game panel, fed by a broadcast
 * receiver scoped to this process. After initBroadcast registers the receiver, an "openModPanel"
 * command shows the menu through GameWindowManager. An "addItemToPanel" command parses its JSON
 * into a new ModPanelItem and appends it to modItemList.
 */
package com.selvavia.gamespace.window.mod

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.lg.common.utils.GsonUtils
import com.selvavia.gamespace.window.GameWindowManager
import com.selvavia.shell.data.AddPanelItem
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class ModWindow {

    /**
     * Entries stay in first-registration order, and no two share an itemName, because the receiver
     * adds an item only when its itemName is not present yet.
     */
    val modItemList = ArrayList<ModPanelItem>()

    /**
     * Each call registers one more receiver on the application context, so calling it twice would
     * handle every command twice.
     */
    fun initBroadcast(application: Application) {
        val modFilter = IntentFilter()
        // 监听来自 mod 的内置菜单命令，按当前进程区分
        modFilter.addAction("com.selvavia.gamespace.action.mod2gamespace." + android.os.Process.myPid())
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; with the pid suffix,
        // a process with pid 1234 listens only for the action ending in ".1234".
        ContextCompat.registerReceiver(application, object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // An intent without a "command" extra gives null, matches no branch and is
                // ignored.
                val command = intent.getStringExtra("command")
                when (command) {
                    "openModPanel" -> {
                        GameWindowManager.setModMenuShow(true)
                    }

                    "userSwitchPanel" -> {
                    }

                    "addItemToPanel" -> {
                        try {
                            val jsonStr = intent.getStringExtra("json")
                            // A parse that fails or yields null throws inside the try, which ends
                            // handling of this message without adding anything.
                            val item = GsonUtils.fromJson(jsonStr, AddPanelItem::class.java)!!
                            val exItem = modItemList.firstOrNull {
                                it.itemName == item.itemName
                            }
                            // A later add with an itemName already in use is ignored rather than
                            // replacing or updating the stored item.
                            if (exItem == null) {
                                // Combo box entries get a second argument that is true only for
                                // index 0, so ["Low","High"] gives true then false; a null list
                                // stays null.
                                val modPanelItem = ModPanelItem(
                                    title = item.title,
                                    details = item.details,
                                    itemType = item.itemType,
                                    itemName = item.itemName,
                                    comboBoxItem = item.comboBoxItems?.mapIndexed { index: Int, s: String ->
                                        ComboBoxItem(
                                            s,
                                            index == 0
                                        )
                                    }
                                )
                                if (item.itemType == "switch") {
                                    // A missing clickable flag counts as false, and any
                                    // defaultStatus other than "open", null included, leaves the
                                    // switch off; other item types keep the class defaults.
                                    modPanelItem.switchClickable = (item.clickable == true)
                                    modPanelItem.switchStatus = item.defaultStatus == "open"
                                }
                                modItemList.add(modPanelItem)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }, modFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }


}
