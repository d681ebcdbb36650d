/*
 * Ignores the request error and emits a region setting marked invalid as the fallback value.
 */
package com.selvavia.core.game

import com.selvavia.shell.data.RegionSetting
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun susRegionSettingFallback(
    collector: FlowCollector<RegionSetting>,
    e: Throwable,
) {
    // 请求失败时使用默认设置，仅关闭开关
    collector.emit(RegionSetting(isInvalid = true))
}
