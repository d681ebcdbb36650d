/*
 * Pairs install and uninstall sort lists, each read from its own JSON key and defaulting to empty.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class GameSortList(
    @SerializedName(value = "install_sorts") val installSortList: List<GameSort> = emptyList(),
    @SerializedName(value = "uninstall_sorts") val uninstallSortList: List<GameSort> = emptyList()
)
