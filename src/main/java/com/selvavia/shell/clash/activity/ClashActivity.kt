/*
 * Runs one game's acceleration session. `main` reads the `Game` from the intent extras and logs
 * the launch. It then shows a `ClashDesign`, loads the running state and connect time, and imports
 * a speed config when the service is not running. After that it loops while active, taking
 * activity events, design requests, a one-second ticker and a sixty-second ticker, and hands each
 * one to a handler object built with this activity. The logging helpers share `game`, `sessionId`
 * and `startTime`, and they read node details from `ClashHelper`.
 */
package com.selvavia.shell.clash.activity

import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.core.model.TrafficMetrics
import com.selvavia.core.clash.util.startClashService
import com.selvavia.core.clash.util.withClash
import com.selvavia.core.clash.util.withProfile
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.extension.category
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.packageName
import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashDesign
import com.selvavia.shell.clash.repository.ClashRepository
import com.selvavia.shell.data.Game
import com.selvavia.core.clash.util.withClash
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class ClashActivity : BaseActivity<ClashDesign>() {

    private val repository = ClashRepository()

    /**
     * Holds the activity's creation time until `fetch` replaces it with the value from
     * `launchTimeOrNow`; `getSeconds` counts from it.
     */
    private var startTime = System.currentTimeMillis()

    lateinit var game: Game

    /**
     * A single permit, so at most one coroutine holds it at a time.
     */
    val pingLock = Semaphore(1)

    // 不需要加速的系统包名
    internal val defaultAccessControlPackages  = setOf(
        "com.google.android.gms",
        "com.android.systemui",
        "com.google.android.play.games",
        "com.google.android.gsf.login",
        "com.android.settings",
        "com.google.android.gsf",
        "com.google.android.webview",
        "com.google.ar.core",
    )

    var sessionId = ""

    override suspend fun main() {
        // A new random id for each run of `main`, attached to every log call so the calls can be
        // grouped per session.
        sessionId = UUID.randomUUID().toString()
        // Without a `Game` extra the activity finishes and `main` returns before any design is
        // set, so `game` stays uninitialized.
        game = intent?.extras?.getParcelable<Game>("game") ?: run {
            finish()
            return

        }
        // Allows up to ten concurrent holders; the same instance is passed to every request
        // handler.
        val pingSemaphore = Semaphore(10)
        // A shared mutable reference, so handler instances created for separate requests see the
        // same last-operated node names.
        val lastOperateNodeName = Ref.ObjectRef<List<String>>().apply { element = listOf() }
        logAcceleratorLaunch()

        val clashDesign = ClashDesign(
            context = this,
            game = game
        )
        setContentDesign(clashDesign)

        // Runs before the import so the design already shows the running state and connect time.
        fetch(clashDesign)
        if (!clashRunning) {
            importFromApi(game.id, game.packageName)
        }


        // Channels that deliver a tick every 1000 ms and every 60000 ms.
        val secondTicker = ticker(this, TimeUnit.SECONDS.toMillis(1))
        val minuteTicker = ticker(this, TimeUnit.SECONDS.toMillis(60))

        while (isActive) {
            // Handles whichever channel is ready first, one message per loop pass; every branch
            // builds a fresh handler for that message.
            select<Unit> {
                events.onReceive {
                    handleMainEvent(it, clashDesign)
                }
                clashDesign.requests.onReceive {
                    ClashMainRequestHandler(this@ClashActivity, clashDesign, secondTicker, lastOperateNodeName, pingSemaphore)(it)
                }

                secondTicker.onReceive {
                    ClashMainSecondsTick(this@ClashActivity, clashDesign)(it)
                }

                minuteTicker.onReceive {
                    ClashMainTrafficTick(this@ClashActivity)(it)
                }
            }
        }
    }

    private fun logAcceleratorLaunch() {
        LogUtils.logStartClash(
            gameName = game.fullName,
            gameId = game.id,
            gameCategory = game.category,
            nodeIp = ClashHelper.getProxyIp(),
            nodeName = ClashHelper.proxyName,
            sessionId = sessionId,
        )
    }

    private fun logClashMonitor() {
        LogUtils.logClashMonitor(
            gameName = game.fullName,
            gameId = game.id,
            gameCategory = game.category,
            nodeIp = ClashHelper.getProxyIp(),
            nodeDelay = ClashHelper.proxyDelay,
            nodeName = ClashHelper.proxyName,
            packetLossRate = ClashHelper.proxyPacketLossRate,
            sessionId = sessionId,
        )
    }

    fun logClashFail(
        message: String,
        content: String
    ) {
        LogUtils.logClashStartFail(
            gameName = game.fullName,
            gameId = game.id,
            gameCategory = game.category,
            nodeIp = ClashHelper.getProxyIp(),
            nodeName = ClashHelper.proxyName,
            message = message,
            activeIpLists = content,
            sessionId = sessionId,
        )
    }

    fun getSeconds(): Long {
        // Integer division truncates, so 2999 ms elapsed gives 2.
        return (System.currentTimeMillis() - startTime) / 1000
    }

    internal suspend fun fetchTrafficMetrics() {
        withContext(Dispatchers.IO) {
            withClash { collectTrafficMetrics(this) }
        }
    }

    suspend fun netPingPackLossRate(host: String) {
        withContext(Dispatchers.IO) {
            ClashPingPackLossRate(this@ClashActivity, host)()
        }
    }

    /**
     * 从配置中提取节点地址和名称（去掉名称中的 \U 转义部分），缓存到 ClashHelper.ipMap
     */
    internal fun findAndCacheIpMap(config: String) {
        val ipPortPattern = Pattern.compile("- server:\\s(.*)")
        val namePattern = Pattern.compile("name:\\s\"(.*)\"")
        val ipPortMatcher = ipPortPattern.matcher(config)
        val nameMatcher = namePattern.matcher(config)

        while (ipPortMatcher.find() && nameMatcher.find()) {
            val name = nameMatcher.group(1)?.replaceFirst("\\\\U\\S*".toRegex(), "") ?: continue
            ClashHelper.ipMap[ipPortMatcher.group(1) ?: continue] = name
        }
    }

    internal suspend fun fetch(design: ClashDesign) {
        val isRunning = clashRunning
        design.setClashRunning(isRunning)

        // The connect time is measured from the launch time reported inside `withClash`, not from
        // when the activity opened.
        startTime = withClash {
            launchTimeOrNow()
        }
        design.setClashConnectTime(getSeconds())
    }

    internal suspend fun importFromApi(gameId: String, gamePackage: String) {
        // The upstream runs on IO. A failure is logged with empty content, and `collectLatest`
        // cancels an unfinished import when a newer config arrives.
        repository.getSpeedConfig(gameId)
            .flowOn(Dispatchers.IO)
            .catch {
                logClashFail(it.message.orEmpty(), "")
            }
            .collectLatest {
                importFromApiConfig(it, gamePackage)
            }
    }

    private fun byteToKb(bytes: Long): Long {
        // Rounds to the nearest KB: 1536 bytes is 1.5, which gives 2.
        return (bytes.toDouble() / 1024).roundToLong()
    }

    fun checkRunningTimeLog(runningSecond: Int) {
        // Logs at 10, 30, 60, 120 and 180 seconds, then at every multiple of 300 (300, 600, …);
        // zero is excluded by the `/ 300 > 0` check.
        when (runningSecond) {
            10, 30, 60, 120, 180 -> {
                logClashMonitor()
            }

            else -> {
                if (runningSecond % 300 == 0 && runningSecond / 300 > 0) {
                    logClashMonitor()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back presses go to the design as a quit request instead of finishing the activity
        // directly.
        design?.request(ClashDesign.Request.OnQuit)
    }

    internal suspend fun startClash(design: ClashDesign) {
        // Starts nothing unless an active profile exists and is imported.
        val active = withProfile { queryActive() }

        when {
            active == null || !active.imported -> {
                return
            }

            else -> {}
        }

        // A null result returns here; a non-null one is launched as an activity for result before
        // the service is started.
        val vpnRequest = startClashService(this) ?: return

        try {
            val result = startActivityForResult(
                ActivityResultContracts.StartActivityForResult(),
                vpnRequest
            )
            if (result.resultCode == RESULT_OK) {
                // 授权后再次调用 startClashService 开启服务
                startClashService(this)
            }
        } catch (ignored: Exception) {
            // ignore
        }
    }

    fun logTrafficMetrics(trafficMetricsMap: HashMap<String, TrafficMetrics>) {
        val ipList: ArrayList<String> = arrayListOf()
        val hostList: ArrayList<String> = arrayListOf()
        val downList: ArrayList<Long> = arrayListOf()
        val upList: ArrayList<Long> = arrayListOf()
        // Sorting by key keeps the four lists index-aligned in key order; an ip of `"nil"` is sent
        // as an empty string.
        trafficMetricsMap.entries.sortedBy { it.key }.forEach { entry ->
            val value = entry.value
            ipList.add(if (value.ip != "nil") value.ip else "")
            hostList.add(value.domain)
            downList.add(byteToKb(value.down))
            upList.add(byteToKb(value.up))
        }
        LogUtils.logAcceleratorDataMonitor(
            gameId = game.id,
            gameName = game.name,
            gameCategory = game.nameTag,
            gameCategoryName = game.nameSuffix,
            sessionId = sessionId,
            ipList = ipList,
            hostname = hostList,
            dataReceived = downList,
            dataSent = upList
        )
    }

    companion object {
        /**
         * Constants shared through the companion; `TAG` is visible only inside this class.
         */
        const val KEY_NEVER_TIP = "clash_never_tip"
        const val PING_COUNT_PER_SECOND = 5
        private const val TAG = "ClashActivity"
    }
}
