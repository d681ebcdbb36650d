/*
 * Reads the map and module arrays of ApiMapData; each getter drops null entries and returns an
 * empty list when its array is missing or null.
 */
package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

data class MapModule(
    @SerializedName("map") private var _map: List<ApiMapData?>? = null,
    @SerializedName("module") private var _module: List<ApiMapData?>? = null,
) {
    
    // 外部接口：返回非空列表
    fun getMapList(): List<ApiMapData> = _map?.filterNotNull() ?: emptyList()
    
    // 外部接口：返回非空列表
    fun getModuleList(): List<ApiMapData> = _module?.filterNotNull() ?: emptyList()

}
