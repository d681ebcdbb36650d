// Stand-in for Clash for Android's ClashManager (com.github.kr328.clash.service.ClashManager): answers
// IClashManager from the one-process core (core.Clash). No traffic passes, so traffic queries are empty
// and a health check measures nothing.
package com.github.kr328.clash.service

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TrafficMetrics
import com.github.kr328.clash.service.remote.IClashManager

class ClashManager : IClashManager {
    override fun queryTrafficMetrics(): List<TrafficMetrics> = emptyList()
    override fun queryTrafficTotal(): Long = 0
    override fun queryLaunchTime(): Long = Clash.launchTime
    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> = Clash.groupNames()

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        val group = Clash.group(name)
        return when (proxySort) {
            ProxySort.Default -> group
            ProxySort.Title -> group.copy(proxies = group.proxies.sortedBy { it.name })
            ProxySort.Delay -> group.copy(proxies = group.proxies.sortedBy { it.delay })
        }
    }

    override fun patchSelector(group: String, name: String): Boolean = Clash.select(group, name)

    override suspend fun healthCheck(group: String) {}
}
