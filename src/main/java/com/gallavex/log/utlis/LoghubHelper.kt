package com.gallavex.log.utlis

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.gallavex.log.DataTrackModule

object LoghubHelper {

    // Log Service endpoint
    private const val ENDPOINT = "cn-shenzhen.log.aliyuncs.com"
    // Project, log stores and access credentials
    private const val PROJECT = "sdg"
    const val DEFAULT_LOG_STORE = "event"
    const val EXPOSURE_LOG_STORE = "exposure"
    private const val ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID"
    private const val ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET"

    private fun createClient(logStore: String) : LogProducerClient {
        val config = LogProducerConfig(ENDPOINT, PROJECT, logStore, ACCESS_KEY_ID, ACCESS_KEY_SECRET)

        // Cache logs locally
        config.setPersistent(1)
        // The path of persistence file.
        DataTrackModule.getDataTrackModule()?.mainModuleContext?.let {
            val fileName = if (logStore == DEFAULT_LOG_STORE) "/log.dat" else "/log_$logStore.dat"
            config.setPersistentFilePath(it.filesDir.absolutePath + fileName)
        }
        // Flush the persistence file on every write
        config.setPersistentForceFlush(1)
        // The maximum number of local log storage files
        config.setPersistentMaxFileCount(10)
        // The size of the local file buffer, unit byte
        config.setPersistentMaxFileSize(1024 * 1024)
        // The maximum number of locally cached logs
        config.setPersistentMaxLogCount(64 * 1024)
        // HTTP-connect timeout
        config.setConnectTimeoutSec(15)
        // Sending timeout
        config.setSendTimeoutSec(15)
        // The maximum waiting time of the flusher during destruction
        config.setDestroyFlusherWaitSec(2)
        // The maximum waiting time of the sender during destruction
        config.setDestroySenderWaitSec(2)
        // Maximum log delay time, in seconds
        config.setMaxLogDelayTime(604800)
        // Keep delayed logs
        config.setDropDelayLog(0)
        // Keep unauthorized logs
        config.setDropUnauthorizedLog(0)
        // Time offset
        config.setNtpTimeOffset(0)
        // Maximum size of a log group, unit byte
        config.setPacketLogBytes(1024 * 1024)
        // Maximum number of logs in a log group
        config.setPacketLogCount(1024)
        // Packet timeout, in milliseconds
        config.setPacketTimeout(3000)
        // The local cache log quota, 64M
        config.setMaxBufferLimit(64 * 1024 * 1024)
        // The number of sending threads
        config.setSendThreadCount(1)

        return LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
        }
    }

    private val mClientMaps: HashMap<String, LogProducerClient> by lazy { HashMap<String, LogProducerClient>() }
    fun getClient(logStore: String): LogProducerClient? {
        if (!mClientMaps.containsKey(logStore)) {
            mClientMaps[logStore] = createClient(logStore)
        }
        return mClientMaps[logStore]
    }

    fun uploadLog(log: Log, logStore: String = DEFAULT_LOG_STORE) {
        getClient(logStore)?.addLog(log, 1)
    }

    fun uploadLogs(logs: List<Log>, logStore: String) {
        logs.forEach {
            uploadLog(it, logStore)
        }
    }
}
