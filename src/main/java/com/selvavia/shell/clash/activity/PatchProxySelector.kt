/*
 * Points the first group's selector at the requested proxy, logs the switch with game details,
 * then caches that proxy.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.service.remote.IClashManager
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashDesign
import kotlin.jvm.internal.Ref

internal fun ClashActivity.patchProxySelector(
    manager: IClashManager,
    names: Ref.ObjectRef<List<String>>,
    request: ClashDesign.Request.ProxyChange
) {
    // first() throws NoSuchElementException when the names list is empty, so callers must supply
    // at least one group.
    manager.patchSelector(
        names.element.first(), request.proxy.name
    )
    // Runs before cacheProxy is reassigned below, so ClashHelper properties are read before the
    // new proxy is cached.
    LogUtils.logClashSwitchNode(
        ClashHelper.proxyName,
        ClashHelper.getProxyIp(),
        request.proxy.name,
        ClashHelper.getProxyIp(request.proxy.name),
        game.fullName,
        game.id,
        game.category,
        ClashHelper.proxyDelay,
        ClashHelper.proxyPacketLossRate
    )
    // 缓存当前选择的节点
    ClashHelper.cacheProxy = request.proxy
}
