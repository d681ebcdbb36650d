/*
 * Dispatches each request from the Clash design to the activity: starting or quitting the proxy,
 * choosing a proxy, health checks, feedback, retrying the import and launching the game. Quitting
 * takes two steps. OnQuit either shows a dialog or goes straight to Finish, based on a saved flag
 * that QuitNeverTip writes. Finish then tears the session down in a fixed order. The shared names
 * reference and reloadLock are passed to every proxy patch and reload, so those calls work on the
 * same state as the activity.
 */
package com.selvavia.shell.clash.activity

import android.content.Intent
import com.lg.common.utils.SPUtils
import com.selvavia.core.clash.util.stopClashService
import com.selvavia.core.clash.util.withClash
import com.selvavia.core.clash.util.withProfile
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.packageName
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashDesign
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * 处理来自 UI 设计组件的请求。
 */
internal class ClashMainRequestHandler(
    private val activity: ClashActivity,
    private val design: ClashDesign,
    private val ticker: ReceiveChannel<Long>,
    private val names: Ref.ObjectRef<List<String>>,
    private val reloadLock: Semaphore,
) {

    suspend operator fun invoke(request: ClashDesign.Request) {
        when (request) {
            is ClashDesign.Request.ToggleStatus -> {
                // A running session is not stopped directly; it goes through OnQuit so the quit
                // confirmation still applies.
                if (activity.clashRunning) {
                    design.request(ClashDesign.Request.OnQuit)
                } else {
                    activity.startClash(design)
                }
            }

            is ClashDesign.Request.OpenProxies -> {
                design.showProxyDialog()
            }

            is ClashDesign.Request.ProxyChange -> {
                // Patching needs the Clash connection, and the dialog closes only after the patch
                // call returns.
                withClash { activity.patchProxySelector(this, names, request) }
                design.hideProxyDialog()
            }

            is ClashDesign.Request.HealthCheck -> {
                // Checks are skipped while stopped. Each reload runs on IO in the activity's
                // scope, so this handler returns without waiting.
                if (activity.clashRunning.not()) return
                activity.launch(Dispatchers.IO) {
                    ProxyReload(names, reloadLock, design, activity)(this)
                }
            }

            is ClashDesign.Request.OnQuit -> {
                // When the user chose never to be asked, quitting skips the dialog and finishes at
                // once; the flag defaults to false.
                if (SPUtils.getBoolean("clash_never_tip", false)) {
                    design.request(ClashDesign.Request.Finish)
                } else {
                    design.showQuitDialog()
                }
            }

            is ClashDesign.Request.FeedBack -> {
                val intent = Intent(activity, ClashFeedbackActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    this.putExtra("game", activity.game)
                }
                activity.startActivity(intent)
            }

            is ClashDesign.Request.Finish -> {
                // Traffic totals are read before the service stops, while Clash can still answer
                // the query.
                val traffic = withClash { TrafficTotalQuery()(this) }
                val trafficTotal = traffic
                val gameId = activity.game.id
                val gameName = activity.game.fullName
                val gameCategory = activity.game.category

                LogUtils.logClashStop(
                    ClashHelper.proxyName,
                    ClashHelper.getProxyIp(),
                    gameName,
                    gameId,
                    gameCategory,
                    activity.getSeconds().toInt(),
                    trafficTotal,
                    activity.sessionId,
                )

                // Teardown order: cancel the ticker so no more ticks are received, stop the
                // service, delete the active profile, clear helper state, then close the screen.
                ticker.cancel()
                activity.stopClashService()
                withProfile {
                    ActiveProfileDeleter()(this)
                }
                ClashHelper.destroy()
                activity.finish()
            }

            is ClashDesign.Request.QuitNeverTip -> {
                SPUtils.setBoolean("clash_never_tip", request.value)
            }

            is ClashDesign.Request.Retry -> {
                // The error view is hidden before the import restarts for the same game id and
                // package.
                design.errorViewVisibleIf(false)
                activity.importFromApi(activity.game.id, activity.game.packageName)
            }

            is ClashDesign.Request.LaunchGame -> {
                val with = activity.packageManager
                val intent = with.getLaunchIntentForPackage(activity.game.packageName)
                intent?.let {
                    activity.startActivity(it)
                    LogUtils.logAcceleratorJump2Game(
                        activity.game.id,
                        activity.game.name,
                        activity.game.nameSuffix,
                        activity.game.nameTag,
                    )
                }
                // A null launch intent means the package cannot be opened, so the game's detail
                // page is shown and the session ends through Finish.
                if (intent == null) {
                    IntentUtils.toGameDetail(activity, activity.game.id)
                    design.request(ClashDesign.Request.Finish)
                }
            }

            else -> Unit
        }
    }
}
