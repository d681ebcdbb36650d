/*
 * Process-wide singleton that keeps one DownloadTask per save path in a concurrent map and decides
 * whether each dispatched request starts now or waits queued. start, resume and resumeQueued all
 * funnel into the synchronized dispatch, which reuses an existing task for the same save path or
 * creates one. The id accepted by resume, pause, cancel and getStatus is looked up as that
 * save-path key.
 */
package com.lg.ndownload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lg.download.DownloadStatus;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    private static class InstanceHolder {
        private final static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.instance;
    }


    private final Map<String, DownloadTask> tasks;

    /**
     * -1 means no limit; any other value caps how many tasks dispatch lets be DOWNLOADING at once.
     */
    private int maxConcurrent = -1;

    public void setMaxConcurrent(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
    }

    /**
     * Synchronized so the lookup-or-create and the running-count check happen together; with
     * maxConcurrent 2 and two tasks downloading, a third request is queued rather than started.
     */
    private synchronized void dispatch(DownloadRequest request) {
        DownloadTask task;
        task = tasks.get(request.getSavePath());
        if (task == null) {
            task = DownloadTask.create(request);
            tasks.put(request.getSavePath(), task);
        }
        if (maxConcurrent == -1 || maxConcurrent > countDownloading()) {
            task.start();
        } else {
            task.queue();
        }
    }

    public void start(DownloadRequest request) {
        dispatch(request);
    }

    public void resume(String id) {
        resume(id, null);
    }

    /**
     * Prefers the tracked task's own request; the passed request is used only when no task exists,
     * and a null one then throws.
     */
    @Deprecated
    public void resume(String id, @Nullable DownloadRequest request) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            dispatch(task.getRequest());
        } else {
            if (request == null) throw new IllegalArgumentException("Cannot find any task to resume");
            dispatch(request);
        }
    }

    /**
     * Destroys the task and forgets it, so a later getStatus for this id returns UNKNOWN.
     */
    public void cancel(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.destroy();
            tasks.remove(id);
        }
    }

    public void pause(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.pause(true);
        }
    }

    public void pauseAll() {
        for (DownloadTask task : tasks.values()) {
            task.pause(true);
        }
    }

    public int countDownloading() {
        int i = 0;
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING) i++;
        }
        return i;
    }

    public HashSet<String> getDownloadingIds() {
        HashSet<String> ids = new HashSet<>();
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING) {
                ids.add(task.getRequest().getSavePath());
            }
        }
        return ids;
    }

    /**
     * With maxConcurrent 3 and one task downloading, up to two queued tasks are dispatched; when
     * maxConcurrent is -1 the difference is negative and nothing is resumed.
     */
    public void resumeQueued() {
        int wantRemaining = maxConcurrent - countDownloading();
        if (wantRemaining <= 0) return;
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() == DownloadStatus.QUEUED) {
                dispatch(task.getRequest());
                wantRemaining--;
                if (wantRemaining <= 0) break;
            }
        }
    }

    public DownloadStatus getStatus(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Id cannot be null");
        }
        DownloadTask task = tasks.get(id);
        if (task != null) {
            return task.getStatus();
        }
        return DownloadStatus.UNKNOWN;
    }

    private DownloadManager() {
        this.tasks = new ConcurrentHashMap<>();
    }

}
