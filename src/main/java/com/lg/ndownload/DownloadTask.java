/*
 * Drives one download from a saved or new DownloadEntry. start() either runs PreDownloadTask to
 * learn the size and range support, which come back through onConnectionCompleted, or schedules
 * blocks directly when the size is already known. With range support, each of the threadCount
 * DownloadThread workers takes the next unfinished block from findNextBlock; without it, one
 * worker fetches the whole content. Workers report through onProgress, onStatusChanged and
 * onError. These update the shared entry, persist it through DownloadDao2, notify the listener,
 * and refill worker slots or schedule retries on a Timer. updateStatusFromBlocks derives the
 * overall status from the per-worker statuses, and a finished task is cancelled in DownloadManager
 * and its record deleted.
 */
package com.lg.ndownload;

import android.database.sqlite.SQLiteFullException;

import androidx.annotation.Nullable;

import com.lg.download.DownloadError;
import com.lg.download.DownloadStatus;
import com.lg.download.listener.DownloadListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

/**
 * Serves both as the workers' DownloadCallback and as the probe's ConnectionCallback, so every
 * progress, error and size report for this download arrives here.
 */
public class  DownloadTask implements DownloadCallback, ConnectionCallback {

    /**
     * Minimum gap between database writes of the entry in onProgress; a write also happens when
     * currentLength reaches contentLength.
     */
    private static final int SAVE_INTERVAL_MS = 100;
    /**
     * Error limit used in three places: the per-worker count at which onError stops requesting a
     * future resume, the number of whole-task stalls after which the task gives up, and the
     * divisor in getSpeedThreshold.
     */
    private static final int MAX_BLOCK_ERRORS = 3;
    public static final int MAX_RETRY_COUNT = 5;
    /**
     * Bytes are accumulated until this window has passed and are then divided by it, so the
     * reported speed is in bytes per millisecond.
     */
    private static final int SPEED_WINDOW_MS = 500;
    private static final int CHECK_INTERVAL_MS = 500;
    private final DownloadRequest request;
    private final ExecutorService executor;
    private final DownloadListener listener;
    private final int threadCount;
    /**
     * Starts at the default and is replaced in onConnectionCompleted by contentLength divided by
     * the block count.
     */
    private long blockLength = DownloadDefaults.DEFAULT_BLOCK_LENGTH;
    private int blockCount;
    /**
     * Counts connection retries in onConnectionError and is reset to zero once the task gives up.
     */
    private int retryCount = 0;
    private volatile DownloadStatus status = DownloadStatus.UNKNOWN;
    /**
     * Set by maybeResume(true) so that a later progress or error callback restarts scheduling once
     * the backoff has passed.
     */
    private volatile boolean retryPending = false;
    /**
     * Once set by destroy(), no new retry timer task is scheduled.
     */
    private volatile boolean destroyed = false;
    /**
     * blockTasks, blockErrors and blockStatuses are indexed by worker slot (threadId), while
     * blockRunning is indexed by block position. All four are created lazily in scheduleBlocks, so
     * the worker callbacks rely on scheduling having run first.
     */
    private DownloadThread[] blockTasks;
    private Integer[] blockErrors;
    private DownloadStatus[] blockStatuses;
    private Boolean[] blockRunning;
    private long lastSaveTime;
    /**
     * Counts how often onError found every worker down; it is reset by start() and by any
     * progress.
     */
    private int errorCount = 0;
    private long bytesSinceSpeedUpdate;
    private long lastSpeedTime;
    private DownloadEntry entry;
    private long lastRetryTime = 0;
    private Timer retryTimer = null;
    /**
     * True only after a user pause; it freezes updateStatusFromBlocks until start() clears it.
     */
    private boolean paused = false;

    /**
     * Looks up a saved entry by save path so that an interrupted download resumes with its stored
     * URL, block layout and thread count. Otherwise a fresh entry is built from the request's
     * final URL.
     */
    private DownloadTask(DownloadRequest request) {
        this.request = request;
        this.executor = DownloadExecutor.getExecutor();
        this.listener = request.getListener();

        // create or restore an entry
        entry = DownloadDao2.getInstance().find(request.getSavePath());
        if (null == entry) {
            entry = DownloadEntry.obtain(request.getSavePath(), request.getFinalUrl());
        } else
            request.setUrl(entry.url);

        blockCount = entry.blockCount;
        // Prefers the thread count stored in the entry, so a resumed download keeps the block
        // layout it was split with.
        threadCount = resolveThreadCount(request, entry);
    }

    /*
     * to start download
     */
    private void startDownloadBlocks() {
        scheduleBlocks(entry.isRangeSupported);
    }

    /**
     * After two seconds, re-runs the probe only if the task is still DOWNLOADING and the size is
     * still unknown. A pause, or a probe that succeeded in the meantime, makes the delayed task do
     * nothing.
     */
    private void scheduleConnectionRetry() {
        if (destroyed) return;
        // One Timer is created lazily and shared by both retry kinds; destroy() cancels it.
        if (retryTimer == null) {
            retryTimer = new java.util.Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (status == DownloadStatus.DOWNLOADING) {
                    if (entry.contentLength == 0L) {
                        startPreDownload();
                    }
                }
            }
        };
        retryTimer.schedule(task, 2000L);
    }

    /**
     * After two seconds, refills the worker slots, but only if the task is still DOWNLOADING by
     * then.
     */
    private void scheduleBlockRetry() {
        if (destroyed) return;
        if (retryTimer == null) {
            retryTimer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (status == DownloadStatus.DOWNLOADING) {
                    scheduleStart();
                }
            }
        };
        retryTimer.schedule(task, 2000L);
    }

    private boolean isPaused() {
        return status == DownloadStatus.PAUSED || status == DownloadStatus.AUTOPAUSED;
    }

    private void setStatus(DownloadStatus status) {
        this.status = status;
        DownloadLogger.log(request, "task status changed to " + status);
    }

    /**
     * Restarts scheduling only when a resume was requested earlier and more than
     * getSpeedThreshold() ms have passed since the last restart. The flag is set after that check,
     * so a request made in this call only takes effect on a later call.
     */
    private void maybeResume(boolean shouldTryResume) {
        if (isPaused()) return;
        if (retryPending && (System.currentTimeMillis() - lastRetryTime > getSpeedThreshold())) {
            lastRetryTime = System.currentTimeMillis();
            retryPending = false;
            scheduleStart();
        }
        if (shouldTryResume) {
            retryPending = true;
        }
    }

    private void startPreDownload() {
        // The probe runs on the request's own executor and reports back through this task's
        // ConnectionCallback methods.
        request.getExecutor().execute(new PreDownloadTask(request, this));
    }

    public static DownloadTask create(DownloadRequest request) {
        return new DownloadTask(request);
    }

    private void updateSpeed(long deltaBytes) {
        long now = System.currentTimeMillis();
        if (now - lastSpeedTime > SPEED_WINDOW_MS) {
            long speed = bytesSinceSpeedUpdate / SPEED_WINDOW_MS;
            lastSpeedTime = now;
            bytesSinceSpeedUpdate = 0L;
            listener.onSpeedChanged(request.getSavePath(), speed);
        } else {
            bytesSinceSpeedUpdate += deltaBytes;
        }
    }

    /**
     * Any DOWNLOADING worker makes the task DOWNLOADING, and all workers PAUSED makes it PAUSED.
     * Otherwise the task becomes COMPLETED only if blocks 0 to blockCount-1 are all marked
     * complete in the entry, with counting stopping at the first incomplete block; if not, the
     * current status is kept.
     */
    private void updateStatusFromBlocks() {
        if (paused) return;
        // This local is the number of worker slots, while this.blockCount below is the number of
        // blocks.
        int blockCount = blockTasks.length;

        int downloadingCount = 0;
        int pausedCount = 0;
        int completedCount = 0;
        for (DownloadStatus status : blockStatuses) {
            if (status == DownloadStatus.DOWNLOADING) {
                downloadingCount++;
            } else if (status == DownloadStatus.COMPLETED) {
            } else if (status == DownloadStatus.PAUSED) {
                pausedCount++;
            }
        }

        DownloadStatus newStatus;
        boolean finished = false;
        if (downloadingCount != 0) {
            newStatus = DownloadStatus.DOWNLOADING;
        } else if (pausedCount != blockCount) {
            for (int i = 0; i < this.blockCount; i++) {
                Boolean pos = entry.blockCompletions.get(i);
                if (pos != null && pos) {
                    completedCount++;
                    if (completedCount == this.blockCount) {
                        finished = true;
                    }
                } else {
                    break;
                }
            }
            newStatus = finished ? DownloadStatus.COMPLETED : status;
        } else {
            newStatus = DownloadStatus.PAUSED;
        }

        // The listener is told only when the derived status differs from the current one.
        if (newStatus != status) {
            setStatus(newStatus);
            listener.onStatusChanged(request.getSavePath(), status);
        }

        // A finished download is removed from the manager and its saved record deleted, so a later
        // task for the same path starts with a fresh entry.
        if (finished) {
            DownloadManager.getInstance().cancel(request.getSavePath());
            DownloadDao2.getInstance().delete(request.getSavePath());
        }
    }

    private void scheduleStart() {
        // Moves scheduling onto the shared executor, so callers on worker or timer threads return
        // at once.
        DownloadExecutor.getExecutor().execute(() -> {
            startDownloadBlocks();
        });

    }

    private void scheduleBlocks(boolean isRangeSupported) {
        if (isRangeSupported) {
            // The per-slot arrays are sized by threadCount, but blockRunning is sized by
            // blockCount, because it tracks blocks rather than workers.
            if (blockTasks == null || blockTasks.length == 0) {
                blockTasks = new DownloadThread[threadCount];
                blockStatuses = new DownloadStatus[threadCount];
                blockErrors = new Integer[threadCount];
                blockRunning = new Boolean[blockCount];
            }

            for (int i = 0; i < threadCount; i++) {
                // Slots that are already busy are skipped, so repeated calls only refill idle
                // slots.
                if (blockStatuses[i] == DownloadStatus.DOWNLOADING || blockStatuses[i] == DownloadStatus.QUEUED)
                    continue;
                // 找下个 block
                Pair2<Integer, Pair2<Long, Long>> nextBlock = findNextBlock();
                // With nothing left to hand out, this slot is marked COMPLETED and the loop
                // returns, leaving the remaining slots untouched for this call.
                if (nextBlock == null) {
                    blockStatuses[i] = DownloadStatus.COMPLETED;
                    DownloadLogger.log(request, "no more available block to download.");
                    return;
                }
                // 目标内容的真实范围（恢复进度+原始范围*）
                int blockPosition = nextBlock.first;
                Pair2<Long, Long> offsets = nextBlock.second;
                Long downloadedSize = entry.blockDownloadedRanges.get(blockPosition);
                if (downloadedSize == null)
                    downloadedSize = 0L;
                // Resumes after the bytes already saved for this block. For example, a block
                // ranging (0, 32) with 10 bytes recorded restarts at offset 10.
                long startOffset = offsets.first + downloadedSize;
                long endOffset = offsets.second;

                // If nothing is left in the range, the slot is marked COMPLETED without starting a
                // worker.
                if (startOffset < endOffset) {
                    blockRunning[blockPosition] = true;
                    blockTasks[i] = new DownloadThread(request, i, blockPosition, startOffset, endOffset, executor, this);
                    request.getExecutor().execute(blockTasks[i]);
                    blockStatuses[i] = DownloadStatus.QUEUED;
                } else {
                    blockStatuses[i] = DownloadStatus.COMPLETED;
                    DownloadLogger.log(request, "position " + i + " startOffset is larger than endOffset");
                }
            }

        } else {
            // Without range support, a single worker covers the whole content, so every array has
            // length 1.
            if (blockTasks == null || blockStatuses.length == 0) {
                blockTasks = new DownloadThread[1];
                blockStatuses = new DownloadStatus[1];
                blockErrors = new Integer[1];
                blockRunning = new Boolean[1];
            }

            // The single worker is restarted only when it is not queued, running or already
            // completed.
            if (blockStatuses[0] == DownloadStatus.QUEUED || blockStatuses[0] == DownloadStatus.DOWNLOADING || blockStatuses[0] == DownloadStatus.COMPLETED) {
            } else {
                // The worker is given the whole content, from offset 0 to contentLength, and its
                // error count is reset.
                blockTasks[0] = new DownloadThread(request, 0, 0, 0, entry.contentLength, executor, this);
                blockStatuses[0] = DownloadStatus.QUEUED;
                blockErrors[0] = 0;
                request.getExecutor().execute(blockTasks[0]);
            }
        }
    }

    /**
     * Scans block positions in order and returns the first that is not marked complete, not fully
     * downloaded, and not running, paired with its stored range. A block whose downloaded count
     * equals entry.blockLength is marked complete along the way. Returns null when no block
     * qualifies.
     */
    @Nullable
    private Pair2<Integer, Pair2<Long, Long>> findNextBlock() {
        for (int i = 0; i < blockRunning.length; i++) {
            Boolean pos = entry.blockCompletions.get(i);
            Long mPos = entry.blockDownloadedRanges.get(i);
            if (pos != null && pos) {
                continue;
            }
            if (mPos != null && mPos == entry.blockLength) {
                entry.blockCompletions.put(i, true);
                continue;
            }
            if (blockRunning[i] == null || !blockRunning[i]) {
                return new Pair2<>(i, entry.blockRanges.get(i));
            }
        }
        return null;
    }

    /**
     * 计算分块数
     * number of blocks for a file of the given size
     */
    private int calcThreadCount(long fileSize, int minActiveBlockCount, long blockLength) {
        // Example with a blockLength of 20 MiB and minActiveBlockCount of 3: a 10 MiB file gives
        // 1, a 50 MiB file gives 3 (under 60 MiB but at least one block), and a 100 MiB file gives
        // ceil(100/20) = 5.
        if (fileSize < minActiveBlockCount * blockLength) {
            if (fileSize < blockLength) {
                return 1;
            } else {
                return minActiveBlockCount;
            }
        } else {
            return (int) Math.ceil((double) fileSize / (double) blockLength);
        }
    }

    /**
     * Each block except the last covers i*blockLength to (i+1)*blockLength-1, and the last runs
     * from its start to contentLength, so it absorbs any remainder. Example: contentLength 100,
     * blockLength 33 and 3 blocks give (0,32), (33,65) and (66,100).
     */
    private HashMap<Integer, Pair2<Long, Long>> buildBlockRanges(long contentLength, long blockLength, int blockCount) {
        HashMap<Integer, Pair2<Long, Long>> arr = new HashMap<>();
        for (int i = 0; i < blockCount; i++) {
            if (i + 1 != blockCount) {
                arr.put(i, new Pair2<>(i * blockLength, (i + 1) * blockLength - 1));
            } else {
                arr.put(i, new Pair2<>(i * blockLength, contentLength));
            }
        }
        return arr;
    }

    /**
     * 获取下载线程数
     * 如果之前有记录过就用之前的配置
     */
    private int resolveThreadCount(DownloadRequest request, DownloadEntry entry) {
        if (entry.downloadThreadSize > 0) {
            return entry.downloadThreadSize;
        } else {
            return request.getThreadCount();
        }
    }

    /**
     * 出错时控制任务恢复
     * control when to resume after error
     */
    private int getSpeedThreshold() {
        // The backoff grows with the total worker errors. Example: errors summing to 6 give
        // 6*500/3 = 1000 ms, and no errors give 0, so a pending resume runs on the next call.
        return sumBlockErrors() * CHECK_INTERVAL_MS / MAX_BLOCK_ERRORS;
    }

    /**
     * 将所有分块的次数叠加
     * sum error counts out of all blocks
     */
    private int sumBlockErrors() {
        int sum = 0;
        // Slots that never reported an error are null and count as zero.
        for (Integer error : blockErrors) {
            if (error != null) {
                sum += error;
            }
        }
        return sum;
    }

    /**
     * Pauses every live worker and clears blockRunning, so findNextBlock can hand the blocks out
     * again after a restart. true marks a user pause (PAUSED, which freezes status derivation);
     * false marks an automatic one (AUTOPAUSED), used on errors and a full disk.
     */
    public void pause(boolean paused) {
        if (blockTasks != null && blockTasks.length != 0) {
            for (DownloadThread task : blockTasks) {
                if (task != null) {
                    task.pause();
                }
            }
            Arrays.fill(blockRunning, false);
        }
        if (paused) {
            this.paused = true;
            setStatus(DownloadStatus.PAUSED);
        } else {
            setStatus(DownloadStatus.AUTOPAUSED);
        }
        listener.onStatusChanged(request.getSavePath(), status);
    }

    public void queue() {
        setStatus(DownloadStatus.QUEUED);
        listener.onStatusChanged(request.getSavePath(), DownloadStatus.QUEUED);
    }

    /**
     * 启动下载线程
     * start running download threads
     */
    public void start() {
        // A fresh start clears the stall count, the per-worker error counts and the user pause
        // flag.
        errorCount = 0;
        paused = false;
        if (blockErrors != null) {
            Arrays.fill(blockErrors, 0);
        }

        // A nonzero saved length with no target file on disk means the partial data is gone, so
        // FILE_CORRUPTED is reported and nothing is started.
        if (!new File(request.getMimeType() + request.getCookie()).exists() && entry.currentLength != 0) {
            listener.onError(request.getSavePath(), DownloadError.FILE_CORRUPTED, null);
            return;
        }

        setStatus(DownloadStatus.DOWNLOADING);
        listener.onStatusChanged(request.getSavePath(), status);

        // An unknown size needs the probe first; onConnectionCompleted then schedules the blocks.
        if (entry.contentLength == 0L) {
            startPreDownload();
        } else {
            scheduleStart();
        }
    }

    @Override
    public void onRedirected(String redirectedUrl) {
        DownloadLogger.log(request, "onUrlRedirected-> " + redirectedUrl);
        // The redirect target is kept in the entry, so it is persisted with the next entry write
        // and reused by the constructor on restore.
        entry.url = redirectedUrl;
        listener.onRedirectedUrl(request.getSavePath(), redirectedUrl);
    }

    @Override
    public void onProgress(int threadId, int blockIndex, long delta) {
        // Progress that arrives while paused is dropped, so neither the counters nor the database
        // change.
        if (isPaused()) {
            return;
        }
        if (entry.blockDownloadedRanges == null) {
            entry.blockDownloadedRanges = new HashMap<>();
        }
        // Any progress clears the error counts and gives maybeResume a chance to run a resume that
        // is pending.
        errorCount = 0;
        blockErrors[threadId] = 0;
        maybeResume(false);
        // The per-block count feeds the resume offset in scheduleBlocks and the completion check
        // in findNextBlock.
        long last = entry.blockDownloadedRanges.get(blockIndex) == null ? 0 : entry.blockDownloadedRanges.get(blockIndex);
        entry.blockDownloadedRanges.put(blockIndex, last + delta);
        entry.currentLength += delta;

        if (System.currentTimeMillis() - lastSaveTime > SAVE_INTERVAL_MS || (entry.currentLength == entry.contentLength)) {
            try {
                DownloadDao2.getInstance().update(entry);
            } catch (SQLiteFullException e) {
                pause(false);
                listener.onError(request.getSavePath(), DownloadError.DISK_IS_FULL, e);
                return;
            }
            // Progress is a fraction from 0 to 1; for example, 5 MB of 20 MB gives 0.25.
            float progress = (float) entry.currentLength / (float) entry.contentLength;
            listener.onProgress(request.getSavePath(), progress);
            lastSaveTime = System.currentTimeMillis();
        }

        updateSpeed(delta);
    }

    @Override
    public void onConnectionError(DownloadError error, Exception e) {
        DownloadLogger.log(request, "onConnectionError-> " + error.toString());
        // The post-increment allows five retries (counts 0 to 4). The sixth error gives up: the
        // task auto-pauses, the counter resets and the error goes to the listener.
        if (retryCount++ >= DownloadDefaults.DEFAULT_RETRY_LIMIT) {
            pause(false);
            retryCount = 0;
            listener.onError(request.getSavePath(), error, e);
        } else {
            DownloadLogger.log(request, "will retry after delay, retry count is " + retryCount);
            scheduleConnectionRetry();
        }
    }

    /**
     * 以下载线程为单位，将出错次数和下载线程状态关联
     * associate error counts with download thread, which means, each download thread has an error count
     */
    @Override
    public void onError(int threadId, int blockIndex, DownloadError error, Exception e) {
        // While not paused and with fewer than MAX_BLOCK_ERRORS stalls, a task with no DOWNLOADING
        // or QUEUED slot counts a stall and reschedules after two seconds. Otherwise maybeResume
        // may refill idle slots, requesting a future resume only while this worker has fewer than
        // MAX_BLOCK_ERRORS errors. Once the stall limit is reached, the task auto-pauses and
        // reports the error.
        if (blockErrors[threadId] == null) {
            blockErrors[threadId] = 0;
        }
        // The failed block is released so that findNextBlock can hand it out again.
        blockRunning[blockIndex] = false;
        if (!isPaused() && errorCount < MAX_BLOCK_ERRORS) {
            boolean stalled = true;
            for (DownloadStatus status : blockStatuses) {
                if (status == DownloadStatus.DOWNLOADING || status == DownloadStatus.QUEUED) {
                    stalled = false;
                    break;
                }
            }
            boolean mTryResume = false;
            blockErrors[threadId]++;
            if (blockErrors[threadId] >= MAX_BLOCK_ERRORS) {
                mTryResume = true;
            }
            if (stalled) {
                errorCount++;
                DownloadLogger.log(request, "all thread is down, error count is " + errorCount + ", going to retry after some delay");
                scheduleBlockRetry();
            } else {
                maybeResume(!mTryResume);
            }
        } else {
            if (!isPaused()) {
                pause(false);
                listener.onError(request.getSavePath(), error, e);
                DownloadLogger.log(request, "all thread encounter error");
            }
        }
    }

    /**
     * 连接完成，记录文件信息并划分下载块
     * record file info and split blocks after pre download request finished
     */
    @Override
    public void onConnectionCompleted(long contentLength, boolean isRangeSupported) {
        // Records the size and range support in the entry, then splits the content: with range
        // support into threadCount blocks of contentLength/threadCount bytes, otherwise into one
        // block. The layout is saved before any worker starts. Example: 100 bytes and 3 threads
        // give a blockLength of 33.
        DownloadLogger.log(request, "onConnectionCompleted-> fileSize-> " + contentLength + " supportRange-> " + isRangeSupported);
        listener.onSizeReceived(request.getSavePath(), contentLength);
        entry.contentLength = contentLength;
        entry.isRangeSupported = isRangeSupported;
        entry.downloadThreadSize = threadCount;
        entry.blockLength = blockLength;
        blockCount = isRangeSupported ? threadCount : 1;
        if (blockCount <= threadCount) {
            blockLength = contentLength / blockCount;
        }
        entry.blockCount = blockCount;
        entry.blockRanges = buildBlockRanges(contentLength, blockLength, blockCount);

        DownloadLogger.log(request, "onConnectionCompleted-> downloadThreadSize-> " + threadCount + " blockLength-> " + blockLength + " blockCount-> " + blockCount);
        DownloadLogger.log(request, "onConnectionCompleted-> blockRanges-> " + entry.blockRanges);

        DownloadDao2.getInstance().save(entry);

        scheduleStart();
    }

    @Override
    public void onStatusChanged(int position, int blockPosition, DownloadStatus status) {
        // The slot's status is stored first so that scheduleStart and the status derivation below
        // see it.
        blockStatuses[position] = status;
        if (status == DownloadStatus.COMPLETED) {
            // The block is marked complete and persisted before refilling, so the next
            // findNextBlock skips it.
            entry.blockCompletions.put(blockPosition, true);
            try {
                DownloadDao2.getInstance().update(entry);
            } catch (SQLiteFullException e) {
                pause(false);
                listener.onError(request.getSavePath(), DownloadError.DISK_IS_FULL, e);
                return;
            }

            // block完成，继续执行队列
            scheduleStart();
        }
        DownloadLogger.log(request, Arrays.toString(blockStatuses));
        // The overall status is recomputed after every worker status change.
        updateStatusFromBlocks();
    }

    /**
     * 清理内存数据
     * clean up memory data
     */
    public void destroy() {
        DownloadLogger.log(request, "self-destructing... see u in the next life :) ");
        // Cancelling the Timer discards any pending retry, and the flag stops new ones from being
        // scheduled.
        destroyed = true;
        if (retryTimer != null) {
            retryTimer.cancel();
        }
    }

    public DownloadRequest getRequest() {
        return this.request;
    }

    public DownloadStatus getStatus() {
        return status;
    }
}
