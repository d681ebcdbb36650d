/*
 * Casts each value to RegionSetting, stores it in GameInfoRepository.regionSettingInner only when
 * isInvalid is true, and forwards Unit downstream for every value.
 */
package com.selvavia.core.game

import com.selvavia.shell.data.RegionSetting
import kotlinx.coroutines.flow.FlowCollector

internal class RegionSettingMapCollector<T>(private val collector: FlowCollector<Unit>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val setting = value as RegionSetting
        if (setting.isInvalid) {
            GameInfoRepository.regionSettingInner = setting
        }
        collector.emit(Unit)
    }
}
