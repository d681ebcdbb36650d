/*
 * Measures packet loss to a host by running five single-packet pings and counting how many got no
 * reply. The result is shown in the design and stored on ClashHelper. The activity's ping
 * semaphore keeps measurements from overlapping and is released in finally, even if a ping fails.
 */
package com.selvavia.shell.clash.activity

import com.selvavia.shell.clash.ClashHelper
import com.selvavia.shell.clash.design.ClashDesign
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 每次ping一下，共 5 次
 */
internal class ClashPingPackLossRate(
    private val activity: ClashActivity,
    private val host: String,
) {

    suspend operator fun invoke() {
        val lock = activity.pingLock
        lock.acquire()
        try {
            // Each ping starts as lost and is taken off only when its summary shows a loss below
            // 100%, so a ping with no summary line stays lost.
            var totalLose = 5
            val total = 5
            repeat(total) {
                val process = Runtime.getRuntime().exec("ping -c 1 $host")
                BufferedReader(InputStreamReader(process.inputStream)).use { bufferRead ->
                    var line = ""
                    while (bufferRead.readLine().also { readValue -> line = readValue ?: "" } != null) {
                        if (line.contains("packet loss")) {
                            // 跳过 "received, " 取到百分号为止
                            val indexFront = line.indexOf("received")
                            val indexLatter = line.indexOf("%")
                            val loseRate = line.substring(indexFront + 8 + 2, indexLatter + 1)
                            if (loseRate.contains("100%")) {
                                // 包全部丢弃
                            } else {
                                totalLose--
                            }
                            return@repeat
                        }
                    }
                }
            }

            // Integer percent: 2 lost of 5 gives 2 * 100 / 5 = 40%.
            val lossRateText = "${totalLose * 100 / total}%"
            (activity.design as ClashDesign?)?.setPacketLossRate(lossRateText)
            ClashHelper.packetLossRate = lossRateText
        } finally {
            lock.release()
        }
    }
}
