package com.selvavia.core.game

import com.selvavia.shell.ApiService
import com.selvavia.shell.data.RegionSetting
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the region setting for this channel and app version and emits it; any request error is
 * not caught here.
 */
internal suspend fun susRegionSettingFetch(
    collector: FlowCollector<RegionSetting>,
    service: ApiService,
    channel: String,
    appVersion: String,
) {
    collector.emit(service.getSusRegionSetting(channel, appVersion))
}
