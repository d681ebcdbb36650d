package com.selvavia.shell

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.lody.virtual.client.e.h_2
import com.lody.virtual.remote.VAppInstallerParams
import com.selvavia.App
import com.selvavia.core.common.EnvHelper
import com.selvavia.core.common.TokenRepository
import com.selvavia.core.common.utils.toDownloadEntity
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.id
import com.selvavia.core.extension.packageName
import com.selvavia.shell.data.Game
import com.selvavia.shell.main.CommonActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Starts the backend stand-in that a test class shares and points the app at it (before App is made). */
fun useSharedBackend() {
    BackendServer.shared()
    System.setProperty(EnvHelper.KEY_API_HOST, System.getProperty("backend.url"))
}

/** Starts a backend stand-in of its own on the shared data as [edit] changes it, for a test class that needs other data. */
fun backendWith(edit: (String) -> String): BackendServer {
    val data = Files.createTempFile("backend", ".json")
    Files.writeString(data, edit(File(System.getProperty("backend.data", "stubs/backend/data/backend.json")).readText()))
    return BackendServer(data).apply { listen(0); Files.delete(data) }
}

/**
 * Plays the system's part at the process's start: Android creates the manifest's androidx.startup provider then, which
 * attaches ProcessLifecycleOwner; Robolectric creates a provider only on first use.
 */
fun startProcessLifecycle() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.selvavia.shell.androidx-startup")
}

/** The device is online (on Wi-Fi when [wifi]). */
fun deviceOnline(wifi: Boolean = false) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (wifi) shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    })
}

/** [game] in the game space (its APK copied from a package on the device) and [entry] in the download list, as its download left them. */
fun putInGameSpace(game: Game, entry: DownloadEntity = game.toDownloadEntity()) {
    val app = RuntimeEnvironment.getApplication() as App
    val apk = File(app.cacheDir, "${game.id}.apk").apply { writeText("apk") }
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = game.packageName
        applicationInfo = ApplicationInfo().apply { packageName = game.packageName; sourceDir = apk.path }
    })
    h_2.h().Z(Uri.parse("package:${game.packageName}"), VAppInstallerParams(2))
    app.downloadDao.insertDownloadEntity(entry)
    DownloadRepository.updateDownloadList()
    DownloadRepository.addGameFromRemote(game) // as its download button did: the start passes its va.speed on
}

/**
 * For the account tests: a fresh backend stand-in for each test (a code may be asked for again at once, as a user who waited
 * out the countdown would; it offers the app's update 2.8.0), the app pointed at it, privacy accepted, nobody signed in.
 */
class OwnBackend {
    private val shared = System.getProperty(EnvHelper.KEY_API_HOST)
    val server = fresh()

    init {
        System.setProperty(EnvHelper.KEY_API_HOST, server.url())
        App.updatePrivacyPolicyStatus(true)
        deviceOnline()
        TokenRepository.clear()
    }

    /** Closes the screens the test opened (their timers stop with their view models); the server stays up for calls still on their way. */
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        if (shared == null) System.clearProperty(EnvHelper.KEY_API_HOST) else System.setProperty(EnvHelper.KEY_API_HOST, shared)
    }

    /** Opens the login screen, asks a code for [mobile] and ticks the agreement. */
    fun askCode(mobile: String = "13800000000"): Activity = open("intent_login").apply {
        type(R.id.etMobile, mobile)
        tap(R.id.tvSendSMSCode)
        waitFor("SMS code sent") { server.smsCode(mobile) }
        findViewById<CheckBox>(R.id.cbProtocol)!!.isChecked = true
    }

    fun signIn(mobile: String = "13800000000") = askCode(mobile).run {
        type(R.id.etSMSCode, server.smsCode(mobile))
        tap(R.id.btnConfirm)
        waitFor("signed in") { takeIf { isFinishing } }
    }

    private companion object {
        fun fresh() = backendWith {
            it.replace(Regex("\"sms_interval_seconds\": *\\d+"), "\"sms_interval_seconds\": 0")
                .replace("\"version\": \"2.7.1\", \"version_code\": 20701", "\"version\": \"2.8.0\", \"version_code\": 20800")
        }
    }
}

private val opened = mutableListOf<ActivityController<*>>()

/** Opens the screen of [type] as IntentUtils does: CommonActivity with the `intent_type` extra. */
fun open(type: String, extras: Intent.() -> Unit = {}): CommonActivity =
    open(Intent(RuntimeEnvironment.getApplication(), CommonActivity::class.java).putExtra("intent_type", type).apply(extras))

/** Opens the screen that [intent] (one the program started) asks for. */
fun open(intent: Intent): CommonActivity = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().also { opened += it }.get()

/** Polls [get] for 15 s, the main looper's clock running along. */
fun <T> waitFor(what: String, get: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("not reached in 15 s: $what")
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

fun Activity.tap(id: Int) {
    assertTrue(waitFor("view $id") { findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } }.performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Presses the centre of [id] as a finger would: the press goes to whatever lies on top there. */
fun Activity.touch(id: Int) {
    val v = waitFor("view $id laid out") { findViewById<View>(id)?.takeIf { it.isShown && it.width > 0 && it.height > 0 } }
    touch(v)
}

/** The texts shown in the activity's window. */
fun Activity.texts(): List<String> = texts(window.decorView)

private fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
