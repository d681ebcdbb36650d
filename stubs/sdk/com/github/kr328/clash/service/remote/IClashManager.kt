// Stand-in for Clash for Android's AIDL interface IClashManager (com.github.kr328.clash.service.remote); ClashManager implements it.
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TrafficMetrics

interface IClashManager {
    fun queryTrafficMetrics(): List<TrafficMetrics>
    fun queryTrafficTotal(): Long
    fun queryLaunchTime(): Long
    fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup
    fun patchSelector(group: String, name: String): Boolean
    suspend fun healthCheck(group: String)
}
