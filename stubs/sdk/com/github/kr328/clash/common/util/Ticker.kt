// Stand-in for Clash for Android's ticker (com.github.kr328.clash.common.util.ticker): a channel that
// receives the current time once per period while the scope lives.
package com.github.kr328.clash.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

@OptIn(ExperimentalCoroutinesApi::class)
fun ticker(scope: CoroutineScope, period: Long): ReceiveChannel<Long> = scope.produce {
    while (true) {
        send(System.currentTimeMillis())
        delay(period)
    }
}
