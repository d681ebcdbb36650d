/*
 * Runs a health check on one named proxy group, then returns that group sorted by delay.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.remote.IClashManager

private suspend fun IClashManager.healthCheckGroup(name: String): ProxyGroup {
    healthCheck(name)
    return queryProxyGroup(name, ProxySort.Delay)
}
