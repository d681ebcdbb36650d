package com.selvavia.gamespace.window.mod

/**
 * One panel row sent by a mod. itemName is the key that later adds with the same name are checked
 * against.
 */
data class ModPanelItem(
    val title: String,
    val details: String?,  // 标题下面的详细
    val itemType: String,  // 输入类型，例如 switch
    val itemName: String,  // 唯一标识
    val comboBoxItem: List<ComboBoxItem>?,  // 选择框的子项
    var switchStatus: Boolean = false,  // 开关状态
    var isComboBoxOpen: Boolean = false,  // 选择框是否展开
    var switchClickable: Boolean = true  // 开关是否可点击
)
