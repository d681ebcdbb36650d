/*
 * Reads per-connection traffic from the Clash service and merges entries that share a key into one
 * running total per key. The merged map is then passed to logTrafficMetrics.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.core.model.TrafficMetrics
import com.github.kr328.clash.service.remote.IClashManager
import com.selvavia.core.clash.util.withClash

private fun getTrafficItemOrPut(
    metrics: TrafficMetrics,
    map: HashMap<String, TrafficMetrics>,
): TrafficMetrics {
    var item = map[metrics.key]
    if (item == null) {
        // A fresh zero-count entry is stored instead of the incoming item, so the summing never
        // changes the list returned by the service.
        item = TrafficMetrics(metrics.ip, metrics.domain, 0L, 0L)
        map[metrics.key] = item
    }
    return item
}

internal fun ClashActivity.collectTrafficMetrics(manager: IClashManager) {
    val result = HashMap<String, TrafficMetrics>()
    val list: List<TrafficMetrics> = manager.queryTrafficMetrics()
    list.forEach { item ->
        val target = getTrafficItemOrPut(item, result)
        // For example, two items with the same key and up values of 10 and 5 give one entry with
        // up 15.
        target.up += item.up
        target.down += item.down
    }
    logTrafficMetrics(result)
}

internal suspend fun ClashActivity.fetchTrafficMetrics() {
    withClash {
        collectTrafficMetrics(this)
    }
}
