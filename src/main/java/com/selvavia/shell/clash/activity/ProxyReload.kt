/*
 * Reloads one proxy group and pushes its state into the design, the helper cache and a ping check.
 * The group name lives in a shared Ref. The first call finds it empty, picks the group from the
 * active profile, and later calls reuse that choice. Only that first call also requests a proxy
 * change and logs a start event.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.core.model.ProxySort
import com.selvavia.core.clash.util.withClash
import com.selvavia.core.clash.util.withProfile
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashDesign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.jvm.internal.Ref

internal class ProxyReload(
    private val names: Ref.ObjectRef<List<String>>,
    private val reloadLock: Semaphore,
    private val design: ClashDesign,
    private val activity: ClashActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Captured before names is filled, so it stays true for the whole call and gates the
        // one-time steps below.
        val shouldEmitInitialRequest = names.element.isEmpty()
        if (shouldEmitInitialRequest) {
            names.element = withProfile {
                // An imported active profile selects GLOBAL. No active profile, or imported being
                // false or null, selects PROXY.
                queryActive()?.imported?.takeIf { it }?.let { listOf(SelectorControl.GLOBAL) } ?: listOf(SelectorControl.PROXY)
            }
        }

        val reloadGroupName = names.element.firstOrNull() ?: return

        // Only the group query runs while the reload permit is held
        val snapshot = reloadLock.withPermit {
            withClash {
                queryProxyGroup(reloadGroupName, ProxySort.Default)
            }
        }

        // An empty group returns before the cache and design are touched.
        if (snapshot.proxies.isEmpty()) return

        val sNow = snapshot.proxies.first { it.name == snapshot.now }
        ClashHelper.cacheProxy = sNow
        design.setClashDelay(snapshot)
        if (shouldEmitInitialRequest) {
            design.request(ClashDesign.Request.ProxyChange(snapshot.proxies.first()))
            val gameTitle = activity.game.name
            val gameId = activity.game.id
            val category = activity.game.category
            val pingTime = ClashHelper.getProxyIp()
            LogUtils.logStartClashSuccess(
                ClashHelper.proxyName,
                pingTime,
                gameTitle,
                gameId,
                category,
                activity.sessionId
            )
        }
        // Runs on every reload that gets past the empty check, not just the first.
        activity.netPingPackLossRate(ClashHelper.getProxyIp())
    }
}
