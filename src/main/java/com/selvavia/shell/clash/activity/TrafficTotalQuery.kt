/*
 * Queries the manager's total traffic and returns it converted to a Long by trafficTotalKb.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.core.util.trafficTotalKb
import com.github.kr328.clash.service.remote.IClashManager

internal class TrafficTotalQuery {
    suspend operator fun invoke(manager: IClashManager): Long {
        return trafficTotalKb(manager.queryTrafficTotal())
    }
}
