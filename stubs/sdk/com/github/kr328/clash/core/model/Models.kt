// Stand-ins for Clash for Android's core models (com.github.kr328.clash.core.model): proxies, groups, traffic.
package com.github.kr328.clash.core.model

data class Proxy(val name: String, val type: String, val delay: Int)

data class ProxyGroup(val name: String, val type: String, val proxies: List<Proxy>, val now: String)

enum class ProxySort { Default, Title, Delay }

/** Traffic of one destination; key joins ip and domain. */
data class TrafficMetrics(val ip: String, val domain: String, var up: Long, var down: Long) {
    val key: String
        get() = "$ip|$domain"
}
