package com.selvavia.shell.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.di.SingletonEntryPoint
import com.selvavia.core.download.validate.chain.ValidateChainCreator
import com.selvavia.shell.ScreenTest
import com.selvavia.shell.waitFor
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 29: the download of a game that the plugin runs asks for the plugin, then (the backend offering 2.0 over
 * the installed 1.0) for its update; each prompt closes once the device installs the package, and the version
 * read afterwards is the installed one.
 */
@RunWith(RobolectricTestRunner::class)
class ExtPluginTest : ScreenTest() {

    @Test
    fun eachPluginPromptClosesOnceThePackageIsInstalled() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = started { IntentUtils.toGameDetail(from, "g4") } as FragmentActivity
        val game = EntryPointAccessors.fromApplication(app, SingletonEntryPoint::class.java).apiService()
            .getGameDetail("g4").blockingFirst()
        ValidateChainCreator.startDownload(game)
        for ((prompt, version) in listOf("DialogExtPluginNotInstall" to "1.0", "DialogUpdateExtPlugin" to "2.0")) {
            val dialog = waitFor(prompt) { page.supportFragmentManager.findFragmentByTag(prompt) }
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.selvavia.shell.addon"
                versionName = version
            })
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.selvavia.shell.addon")))
            waitFor("$prompt closed") { dialog.takeIf { !it.isAdded } }
            assertEquals(version, VaHelper.getExtPluginVersion())
        }
    }
}
