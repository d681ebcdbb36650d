/*
 * Operations a download host exposes: foreground notification control, teardown, connection, and
 * per-game download actions keyed by game id and a test flag.
 */
package com.selvavia.core.download;

public interface DownloadController {

    void startForeground();

    void stopForeground();

    void onDestroy();

    void restartDownload(String gameId, boolean isTest);

    void download(DownloadAction action);

    void cancel(String gameId, boolean isTest);

    void pause(String gameId);

    void resumeWaitingTask();

    void resume(String gameId, boolean isTest);

    void connect();

}
