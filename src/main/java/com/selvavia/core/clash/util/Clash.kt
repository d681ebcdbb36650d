package com.selvavia.core.clash.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.ProfileManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * The activity's content view, null for other contexts.
 */
val Context.root: ViewGroup?
    get() = (this as? Activity)?.findViewById(android.R.id.content)

/**
 * Runs block against the clash manager on the IO dispatcher.
 */
suspend fun <T> withClash(block: suspend IClashManager.() -> T): T = withContext(Dispatchers.IO) {
    ClashManager().block()
}

/**
 * Runs block against the profile manager on the IO dispatcher.
 */
suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T = withContext(Dispatchers.IO) {
    ProfileManager(Global.application).block()
}

/**
 * Starts the clash core. While the VPN permission is missing nothing starts and the permission
 * request intent is returned for the caller to launch.
 */
fun startClashService(context: Context): Intent? {
    VpnService.prepare(context)?.let { return it }
    Clash.start()
    return null
}

fun Context.stopClashService() {
    Clash.stop()
}
