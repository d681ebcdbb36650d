/*
 * Builds the map module URL from the host environment and the game id, then feeds the repository's
 * result flow into MapModuleCollector.
 */
package com.selvavia.gamespace.window

import android.net.Uri
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.repository.MapRepository
import com.selvavia.shell.data.QueryDataWrapper
import com.belrofen.sdk.common.extensions.ApplicationHolder
import io.github.g00fy2.versioncompare.Version

/**
 * 地图模块加载器
 *
 * 负责初始化地图模块配置和版本兼容处理
 */
internal object MapModuleLoader {
    /**
     * 加载地图配置
     * 1. 根据app版本调整API路径
     * 2. 构造地图资源请求URL
     * 3. 触发数据流收集
     */
    suspend fun loadMaps() {
        val version = QueryDataWrapper.queryAppVersion(ApplicationHolder.app)
        val appVersion2d4 = Version(version).isAtLeast("2.4.0")
        "app version 是否大于2.4.0: $appVersion2d4".logGameSpace()
        var sdgApiHost = QueryDataWrapper.queryEnv(ApplicationHolder.app)
        "sdg api-host:$sdgApiHost".logGameSpace()
        // Example: for an app below 2.4.0, a host whose path ends in /api/v3/ becomes /api/v2d4/,
        // because lastPathSegment returns v3.
        if (!appVersion2d4) { // app版本小于2.4.0时，将API路径最后一段替换为v2d4
            Uri.parse(sdgApiHost).lastPathSegment?.let {
                sdgApiHost = sdgApiHost.replace(it, "v2d4")
            }
        }
        // The host is joined directly to the path, so it must end with a slash for games/ to form
        // its own segment.
        MapRepository.getMapUrls(
            "${sdgApiHost}games/${GameApplicationHolder.clientStartParams.gameId}/va/map_module"
        ).collect(MapModuleCollector)
    }
}
