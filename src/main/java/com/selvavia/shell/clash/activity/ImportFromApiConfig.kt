/*
 * Restricts the VPN to an accepted package list, then imports the API-supplied profile on the IO
 * dispatcher.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.selvavia.shell.data.SpeedConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClashActivity.importFromApiConfig(config: SpeedConfig, packName: String) {
    val store = ServiceStore(this)
    store.accessControlMode = AccessControlMode.AcceptSelected
    // Appends the given package to the defaults so that package is accepted too.
    store.accessControlPackages = defaultAccessControlPackages + packName

    withContext(Dispatchers.IO) {
        importFromApiProfile(config)
    }
}
