/*
 * Emits exactly one Unit to the collector, nothing else.
 */
package com.selvavia.core.game

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun susRegionSettingStart(collector: FlowCollector<Unit>) {
    collector.emit(Unit)
}
