/*
 * Orders map entries by total traffic, up plus down; e.g. 3+4=7 sorts after 2+2=4.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.core.model.TrafficMetrics

class TrafficMetricsComparator<T> : Comparator<Map.Entry<T, TrafficMetrics>> {
    override fun compare(o1: Map.Entry<T, TrafficMetrics>, o2: Map.Entry<T, TrafficMetrics>) =
        compareValues(o1.value.up + o1.value.down, o2.value.up + o2.value.down)
}
