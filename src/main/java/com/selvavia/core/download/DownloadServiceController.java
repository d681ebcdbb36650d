/*
 * Adapts the service-backed download host to the DownloadController contract. Foreground calls
 * reach the service through a weak reference, and download operations go straight to the download
 * manager. connect and onDestroy tell DownloadHelper that this controller has arrived or gone.
 */
package com.selvavia.core.download;

import java.lang.ref.WeakReference;

public class DownloadServiceController implements DownloadController {

    /**
     * Weak so the controller does not keep the service alive; once the service is collected, the
     * foreground calls do nothing.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    private final RDownloadManager downloadManager;

    DownloadServiceController(WeakReference<FileDownloadService> service, RDownloadManager downloadManager) {
        this.serviceRef = service;
        this.downloadManager = downloadManager;
    }

    @Override
    public void startForeground() {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().startForegroundNotification();
        }
    }

    @Override
    public void stopForeground() {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().stopForegroundNotification();
        }
    }

    @Override
    public void onDestroy() {
        // Does not touch the download manager; it only tells DownloadHelper that the controller is
        // gone.
        DownloadHelper.INSTANCE.onDisconnected();
    }

    @Override
    public void restartDownload(String gameId, boolean isTest) {
        downloadManager.restartDownload(gameId);
    }

    @Override
    public void download(DownloadAction action) {
        downloadManager.download(action);
    }

    @Override
    public void cancel(String gameId, boolean isTest) {
        downloadManager.cancel(gameId, isTest);
    }

    @Override
    public void pause(String gameId) {
        downloadManager.pause(gameId);
    }

    @Override
    public void resumeWaitingTask() {
        downloadManager.resumeWaitingTask();
    }

    @Override
    public void resume(String gameId, boolean isTest) {
        downloadManager.resume(gameId);
    }

    @Override
    public void connect() {
        // Registers this instance with DownloadHelper; the service calls it on every start
        // command.
        DownloadHelper.INSTANCE.onConnected(this);
    }
}
