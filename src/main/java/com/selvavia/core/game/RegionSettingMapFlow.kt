package com.selvavia.core.game

import com.selvavia.shell.data.RegionSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every region setting to Unit, recording invalid ones along the way
internal class RegionSettingMapFlow(
    private val flow: Flow<RegionSetting>
) : Flow<Unit> {

    /**
     * Each upstream setting turns into exactly one Unit, one signal per setting.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(RegionSettingMapCollector(collector))
    }
}
