/*
 * Receives map module results from the repository flow and publishes them to GameWindowManager's
 * LiveData, filtering entries by game version unless noVersionFilter says otherwise.
 */
package com.selvavia.gamespace.window

import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.shell.data.ApiMapData
import com.selvavia.shell.data.MapModule
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.FlowCollector

/**
 * 地图模块收集器
 *
 * 桥接Flow数据与LiveData，处理模块过滤逻辑
 */
internal object MapModuleCollector : FlowCollector<Result<MapModule>> {
    /**
     * 处理地图模块数据流
     * 1. 无需版本过滤时直接发布
     * 2. 否则根据游戏版本过滤地图和制图模块
     * @param value 包含MapModule数据的Result对象
     */
    override suspend fun emit(value: Result<MapModule>) {
        value.onSuccess {
            "请求地图模块接口成功：$it".logGameSpace()
            // The dirty flag is cleared on each success, before publishing; setting LiveData.value
            // requires the main thread, so emit must run there.
            MirrorMapUtils.setMapModuleDirty(false)
            // 无需版本过滤时，直接发布全部数据
            if (GameWindowManager.noVersionFilter()) {
                GameWindowManager.mapModuleMutableLiveData.value = it
            } else {
                // 否则在地图和制图模块列表中按版本进行过滤
                val filterByVersion = { mapData: ApiMapData -> // 指定了版本号时，只保留与游戏版本一致的数据
                    if (mapData.mapModuleVersion.isNotEmpty()) {
                        // Entries without a version are always kept. Example: with game version
                        // 1.2.0, an entry marked 1.2.0 is kept and one marked 1.3.0 is dropped.
                        Version(GameApplicationHolder.gameVersionName).isEqual(mapData.mapModuleVersion)
                    } else true
                }
                // A new MapModule replaces the published value, with the same version rule applied
                // to both lists.
                GameWindowManager.mapModuleMutableLiveData.value = MapModule(
                    _map = it.getMapList().filter(filterByVersion),
                    _module = it.getModuleList().filter(filterByVersion)
                )
            }
        }
        value.onFailure {

        }
    }
}
