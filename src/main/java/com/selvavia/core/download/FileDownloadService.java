/*
 * Android service that takes download commands as start intents and forwards them to a
 * DownloadServiceController built in onCreate. Each onStartCommand first promotes the service to
 * the foreground if asked, then reconnects the controller to DownloadHelper, then dispatches the
 * intent's DownloadAction. The controller calls back into startForegroundNotification and
 * stopForegroundNotification. onDestroy drops foreground state and disconnects the controller, and
 * the service refuses binding and asks to be restarted after a kill.
 */
package com.selvavia.core.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

public class FileDownloadService extends Service {

    /**
     * Boolean extra that, when true on a start intent, moves the service into the foreground
     * before the action is handled.
     */
    public static final String FOREGROUND_EXTRA = "is_foreground";

    /**
     * Used both to create the channel and to build the notification, so the two always match.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "闪电龟下载";

    private DownloadController downloadController;

    /**
     * The action travels as a parcelable extra keyed by DownloadAction's simple class name. A
     * missing extra or an unlisted status is silently ignored. Cancel passes the action's deleteFile.
     */
    private void handleIntent(Intent intent) {
        DownloadAction action = intent.getParcelableExtra(DownloadAction.class.getSimpleName());
        if (action != null) {
            if (action.getAction() == ActionStatus.download) {
                downloadController.download(action);
            } else if (action.getAction() == ActionStatus.cancel) {
                downloadController.cancel(action.getApk().getGameId(), action.getDeleteFile());
            } else if (action.getAction() == ActionStatus.resume) {
                // resume and restart always pass false as the test flag, whatever the action
                // carries.
                downloadController.resume(action.getApk().getGameId(), false);
            } else if (action.getAction() == ActionStatus.pause) {
                downloadController.pause(action.getApk().getGameId());
            } else if (action.getAction() == ActionStatus.waitWiFi) {
                // waitWiFi is handed to download with the whole action, the same as a plain
                // download.
                downloadController.download(action);
            } else if (action.getAction() == ActionStatus.resumeWaiting) {
                downloadController.resumeWaitingTask();
            } else if (action.getAction() == ActionStatus.restart) {
                downloadController.restartDownload(action.getApk().getGameId(), false);
            }
        }
    }

    private void checkForegroundExtra(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            boolean isForeground = intent.getBooleanExtra(FOREGROUND_EXTRA, false);
            if (isForeground) {
                startForegroundNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void startForegroundNotification() {
        // The channel and foreground promotion happen only on API 26 and up; on older versions the
        // service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Fixed id, so repeated calls reuse one notification instead of adding new ones.
            int id = 1;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Download", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).build();
            startForeground(id, notification);
        }
    }

    void stopForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WeakReference<FileDownloadService> fileDownloadServiceWeakReference = new WeakReference<>(this);
        // Built once per service instance and shared by every later start command.
        downloadController = new DownloadServiceController(fileDownloadServiceWeakReference, RDownloadManager.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Runs on every API level, unlike stopForegroundNotification.
        stopForeground(true);
        super.onDestroy();
        downloadController.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        checkForegroundExtra(intent);
        // Reconnects on every start, including a sticky restart that arrives with a null intent.
        downloadController.connect();
        if (intent != null) {
            // An intent with no extras carries no action; handleIntent also ignores extras that
            // lack one.
            if (intent.getExtras() != null) {
                handleIntent(intent);
            }
        }
        // START_STICKY makes the system recreate the service after it is killed and call this
        // method with a null intent, which the checks above allow for.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; commands arrive only as start intents.
        return null;
    }
}
