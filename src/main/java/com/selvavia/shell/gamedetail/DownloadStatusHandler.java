/*
 * Provides one shared two-argument Kotlin callback that takes a download status and a button label
 * and returns Unit; GameDetailFragment passes it as the status handler of its download button
 * config.
 */
package com.selvavia.shell.gamedetail;

import com.selvavia.core.download.DownloadStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DownloadStatusHandler extends Lambda implements Function2 {
   public static final DownloadStatusHandler instance = new DownloadStatusHandler();

   DownloadStatusHandler() {
      // Arity 2 matches the two arguments that invoke takes.
      super(2);
   }

    public final void handleStatus(DownloadStatus status, String button) {
        // No status needs extra handling on this page
        switch ((status)) {
            case QUEUED:
            case WAITINGWIFI:
            case DOWNLOADED:
            case DOWNLOADING:
            case INSTALLED:
            case SILENTLY_UPDATABLE:
            case UPDATABLE:
            case PAUSED:
            case UNKNOWN:
            case UNINSTALLED:
                break;

        }
    }

    @Override
    public Object invoke(Object status, Object button) {
        // Both arguments are cast without checks, so a wrong type throws ClassCastException, and a
        // null status throws NullPointerException at the enum switch.
        handleStatus((DownloadStatus) status, (String) button);
        return Unit.INSTANCE;
    }

}
