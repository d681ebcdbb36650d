/*
 * Holds one map row: the API data plus its mutable added, selected and progress state.
 */
package com.selvavia.gamespace.window.addmap

import com.selvavia.shell.data.ApiMapData

data class McMapItem(
        val mapData: ApiMapData,
        var isAdded: Boolean,
        var selected: Boolean = false,
        var downloadProgress: Int = 0)
