/*
 * Wipes this app's user data through ActivityManager, then asks VaHelper to uninstall all
 * packages; it is invoked as a no-argument function.
 */
package com.selvavia.shell.settings

import android.app.ActivityManager
import com.selvavia.core.common.va.VaHelper

internal class ClearAllDataAction(
    private val fragment: AboutFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.requireContext().getSystemService("activity") as ActivityManager)
            .clearApplicationUserData()
        VaHelper.uninstallAllPackage()
    }

}
