/*
 * Reads proxy group names through withClash, passing false to queryProxyGroupNames.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.service.remote.IProfileManager
import com.selvavia.core.clash.util.withClash

private suspend fun loadProxyGroupNames(manager: IProfileManager): List<String> =
    withClash {
        queryProxyGroupNames(false)
    }
