/*
 * Builds and posts one status-bar notification per download and keeps a group summary notification
 * in step with them. Each download's notification uses DOWNLOAD_NOTIFICATION_ID with the download
 * URL as its tag, so different downloads coexist and a new post replaces the earlier one for the
 * same URL. addOrUpdateDownloadNotification picks text, sort key, flags and whether to post or
 * cancel from the entity's status, then calls updateNotificationGroup, which counts active
 * notifications by ID to create or remove the summary. Progress posts are throttled per URL
 * through mNotifyMap.
 */
package com.selvavia.core.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.lg.common.AppExecutor
import com.lg.common.extensions.bytesToSize
import com.lg.common.utils.SPUtils
import com.selvavia.App
import com.selvavia.shell.R

import java.text.DecimalFormat

object DownloadNotificationHelper {

    private const val PROGRESS_MAX = 100
    private const val DOWNLOAD_NOTIFICATION_ID = 888//只要不重复即可
    private const val DOWNLOAD_NOTIFICATION_FOLD_ID = 889//折叠通知ID
    private const val DOWNLOAD_GROUP_KEY = "download_group_key"
    const val ACTION_DOWNLOAD = "com.selvavia.shell.DOWNLOAD"
    const val ACTION_DOWNLOAD_DELETE = "com.selvavia.shell.DOWNLOAD.DELETE"
    const val ACTION_INSTALL = "com.selvavia.shell.INSTALL"
    /**
     * Maps a download URL to the time in milliseconds its DOWNLOADING notification was last
     * posted, for the one-second throttle.
     */
    private val mNotifyMap = LinkedHashMap<String, Long>()
    private const val DOWNLOAD_CHANNEL_ID = "download"

    private fun getNotificationManager(): NotificationManager {
        val context = App.app
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Synchronized on the object so concurrent status updates do not interleave their reads and
     * writes of mNotifyMap or their post and cancel calls.
     */
    @JvmStatic
    @Synchronized
    fun addOrUpdateDownloadNotification(entity: DownloadEntity) {
        val notificationManager = getNotificationManager()
        // Both PendingIntents share this request code; they remain distinct because their intents
        // carry different actions.
        val requestCode = (entity.id + entity.packageName).hashCode()
        val intent = Intent()
        //点击通知操作
        if (entity.status == ApkStatus.DOWNLOADED) {
            // Only a finished download attaches the entity to the click intent, together with
            // ACTION_INSTALL; every other status sends a bare ACTION_DOWNLOAD.
            intent.putExtra(DownloadEntity::class.java.name, entity)
            intent.action = ACTION_INSTALL
        } else {
            intent.action = ACTION_DOWNLOAD
        }
        val clickPendingIntent = PendingIntent.getBroadcast(App.app, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        //删除通知操作
        val deleteIntent = Intent()
        deleteIntent.action = ACTION_DOWNLOAD_DELETE
        val deletePendingIntent = PendingIntent.getBroadcast(App.app, requestCode, deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)
        // create channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not replace it, so this can run on
            // every update.
            val channel =
                NotificationChannel(DOWNLOAD_CHANNEL_ID, DOWNLOAD_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        val timeMillis: Long = 1000
        // Rounds the current time down to the whole minute, e.g. 125,000 ms becomes 120,000 ms, so
        // the time shown on the notification changes at most once a minute across updates.
        val time = (System.currentTimeMillis() / timeMillis / 60) * timeMillis * 60
        //创建通知栏
        val builder = NotificationCompat.Builder(App.app, DOWNLOAD_CHANNEL_ID)
            .setContentTitle(entity.fullName)//标题,可以程序设置
            .setContentIntent(clickPendingIntent)
            .setDeleteIntent(deletePendingIntent)//删除通知操作
            .setWhen(time)
            .setGroup(DOWNLOAD_GROUP_KEY)
        setNotificationSmallIcon(builder)
        //根据下载状态设置通知内容
        when (entity.status) {
            ApkStatus.DOWNLOADING -> {
                // Shows the speed per second, then the remaining time from getRemainTime, with the
                // downloaded byte count estimated from totalBytes and progress.
                builder.setContentText(String.format("%s(\u5269%s)",
                    (entity.speed.toLong() * timeMillis).bytesToSize() + "/s",
                    getRemainTime(
                        entity.totalBytes,
                        (entity.totalBytes * (entity.progress / 100)).toLong(),
                        (entity.speed * 1024).toLong()
                    )))
            }
            ApkStatus.DOWNLOADED -> {
                builder.setContentText("下载完成，点击立即安装")
            }
            else -> {
                // Every status other than downloading or downloaded, paused included, gets this
                // waiting-for-WiFi text.
                builder.setContentText("已暂停，连接WiFi自动下载")
            }
        }
        builder.setProgress(PROGRESS_MAX, entity.progress.toInt(), false)

        //暂停的文件排在最后
        when (entity.status) {
            // Sort keys order notifications within the group: downloading gets A and comes first,
            // waiting for WiFi gets B, and everything else gets C.
            ApkStatus.DOWNLOADING -> {
                //下载中生效，放入到最前面，避免折叠时太高看不到
                builder.setSortKey("A")
                builder.setOngoing(true)//设置为进行中通知,默认false
            }
            ApkStatus.WAITINGWIFI -> {
                builder.setSortKey("B")
            }
            else -> {
                builder.setSortKey("C")
            }
        }

        // Set when a per-download notification is cancelled, so that the summary refresh is
        // deferred.
        var needUpdateFold = false
        try {
            val notification = builder.build()
            when (entity.status) {
                ApkStatus.DOWNLOADING -> {
                    //不能被滑动清除
                    notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                    /*
                     * 最后一次更新的时间
                     */
                    val lastUpdateTime = mNotifyMap[entity.url]
                    /*
                     * lastUpdateTime为空或两次更新间隔大于一秒时才更新进度
                     */
                    val currentTimeMillis = System.currentTimeMillis()
                    // Allows at most one progress post per URL per second: after a post at 10,000
                    // ms, an update at 10,800 ms is skipped and one at 11,001 ms is posted.
                    if (lastUpdateTime == null || currentTimeMillis - lastUpdateTime > 1000) {
                        mNotifyMap[entity.url] = currentTimeMillis
                        notificationManager.notify(entity.url, DOWNLOAD_NOTIFICATION_ID, notification)
                    }

                }
                ApkStatus.WAITINGWIFI -> {
                    //点击后自动清除
                    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                    notificationManager.notify(entity.url, DOWNLOAD_NOTIFICATION_ID, notification)
                }
                // When the auto-install preference is on, which is the default when it is unset,
                // the notification is cancelled instead of showing the install prompt.
                ApkStatus.DOWNLOADED -> {
                    //只有在设置里面未勾选下载完成后自动安装添加通知
                    //当下载完成的
                    if (SPUtils.getBoolean("auto_install_apk_when_downloaded", true)) {
                        notificationManager.cancel(entity.url, DOWNLOAD_NOTIFICATION_ID)
                        //更新group
                        needUpdateFold = true
                    } else {
                        //点击后自动清除
                        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                        notificationManager.notify(entity.url, DOWNLOAD_NOTIFICATION_ID, notification)
                    }
                }
                else -> {
                    //暂停的
                    notificationManager.cancel(entity.url, DOWNLOAD_NOTIFICATION_ID)
                    //更新group
                    needUpdateFold = true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // After a cancel, the group refresh runs 200 ms later on the UI executor; otherwise it
        // runs at once on the calling thread.
        if (needUpdateFold) {
            // 主线程延时200ms更新group
            AppExecutor.uiExecutor.executeWithDelay({
                updateNotificationGroup()
            }, 200)
        } else {
            updateNotificationGroup()
        }
    }

    private fun setNotificationSmallIcon(builder: NotificationCompat.Builder) {
        builder.setSmallIcon(R.mipmap.ic_launcher)
    }

    /**
     * Uses the largest power-of-1024 unit the size reaches and formats it with two decimals, e.g.
     * 1536 gives 1.50KB; sizes from 1 to 1023 print as whole bytes, and zero or negative sizes
     * give 0B.
     */
    fun getFileSize(sizeBytes: Long): String {
        val sb = StringBuilder()
        val df = DecimalFormat("###.00")
        if (sizeBytes >= 1024 * 1024 * 1024) {
            sb.append(df.format(sizeBytes / (1024f * 1024f * 1024f)))
            sb.append("GB")
        } else if (sizeBytes >= 1024 * 1024) {
            sb.append(df.format(sizeBytes / (1024f * 1024f)))
            sb.append("MB")
        } else if (sizeBytes >= 1024) {
            sb.append(df.format(sizeBytes / 1024f))
            sb.append("KB")
        } else if (sizeBytes <= 0) {
            sb.append("0B")
        } else {
            sb.append(sizeBytes.toInt())
            sb.append("B")
        }
        return sb.toString()
    }

    /**
     * Divides the remaining bytes by speed with integer division to get whole seconds, then splits
     * them into hours, minutes and seconds and leaves out leading zero units: 125 seconds gives
     * 2分5秒 and 7200 gives 2时0分0秒. A zero speed returns 0分0秒 instead of dividing.
     */
    fun getRemainTime(totalSize: Long, currentSize: Long, speed: Long): String {
        val remainingSize = totalSize - currentSize
        if (speed == 0L) {
            return "0分0秒"
        }
        val remainingTime = remainingSize / speed
        val H = (remainingTime / 3600).toInt()
        val S = remainingTime - H * 3600
        val M = (S / 60).toInt()
        val s = (S - M * 60).toInt()
        return if (H != 0)
            H.toString() + "时" + M + "分" + s + "秒"
        else if (M != 0) M.toString() + "分" + s + "秒" else s.toString() + "秒"
    }

    /**
     * 根据当前下载通知的数量更新折叠（摘要）通知
     */
    fun updateNotificationGroup() {
        // Runs only on API 24 and up; any exception is printed and otherwise ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//支持设置折叠通知的
                val notificationManager = getNotificationManager()
                var isSameGroup = 0
                var isFoldGroup = 0
                // Counts this app's active notifications by ID alone: every per-download
                // notification shares DOWNLOAD_NOTIFICATION_ID whatever its tag, and the summary
                // uses DOWNLOAD_NOTIFICATION_FOLD_ID.
                for (statusBarNotification in notificationManager.activeNotifications) {
                    if (statusBarNotification.id == DOWNLOAD_NOTIFICATION_ID) {
                        isSameGroup++
                    }
                    if (statusBarNotification.id == DOWNLOAD_NOTIFICATION_FOLD_ID) {
                        isFoldGroup++
                    }
                }
                //没有下载通知时取消摘要通知；有下载通知但还没有摘要通知时创建摘要通知
                if (isSameGroup == 0 && isFoldGroup != 0) {
                    //取消通知
                    notificationManager.cancel(DOWNLOAD_NOTIFICATION_FOLD_ID)
                } else if (isSameGroup != 0 && isFoldGroup == 0) {
                    // The summary is created only when it is missing and removed only when no
                    // download notification remains; when both or neither exist, nothing is posted
                    // or cancelled.
                    val builder = NotificationCompat.Builder(App.app, DOWNLOAD_CHANNEL_ID)
                        .setGroup(DOWNLOAD_GROUP_KEY)
                        .setGroupSummary(true)//设置为组折叠的Summary摘要（必须的），否则不能折叠展示
                        .setStyle(NotificationCompat.BigTextStyle().bigText("下载任务"))
                    setNotificationSmallIcon(builder)
                    val summary = builder.build()
                    //通知栏不可被清理
                    summary.flags = summary.flags or Notification.FLAG_NO_CLEAR
                    // Posted without a tag under its own ID, so it never replaces a URL-tagged
                    // download notification in the same group.
                    notificationManager.notify(DOWNLOAD_NOTIFICATION_FOLD_ID, summary)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
