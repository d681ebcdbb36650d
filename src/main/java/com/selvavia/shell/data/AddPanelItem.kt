/*
 * Gson maps one add-panel item, with SerializedName binding its snake_case and ComboBoxItems keys;
 * nullable fields may be absent.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class AddPanelItem(
    val title: String,
    val details: String?,
    val clickable: Boolean?,
    @SerializedName("default_status")
    val defaultStatus: String?,
    @SerializedName("item_type")
    val itemType: String,
    @SerializedName("item_name")
    val itemName: String,
    @SerializedName("ComboBoxItems")
    val comboBoxItems: List<String>?
)
