// Stand-in for Clash for Android's traffic helper (com.github.kr328.clash.core.util.trafficTotalKb).
package com.github.kr328.clash.core.util

fun trafficTotalKb(bytes: Long): Long = bytes / 1024
