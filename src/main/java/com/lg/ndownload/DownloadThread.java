/*
 * Downloads one byte range of a request. It opens an HTTP connection for [rangeStart, rangeEnd),
 * writes the body into the target file, and reports progress, status and errors to a
 * DownloadCallback. Progress, status and posted errors run on the ExecutorService, but the
 * null-connection and 404 errors call the listener directly on the downloading thread. Another
 * thread stops the read loop through pause(), which sets a volatile flag checked after each read.
 * Each exit path closes the streams, connection and file, then reports COMPLETED, PAUSED or
 * AUTOPAUSED from the paused and hasError flags.
 */
package com.lg.ndownload;

import com.lg.download.DownloadError;
import com.lg.download.DownloadStatus;
import com.lg.download.http.HttpClient;
import com.lg.download.http.HttpUrlConnectionClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

/**
 * <li/> Summary : 下载线程
 */
public class DownloadThread implements Runnable {


    /**
     * Runs the notifications queued by postError, postProgress and updateStatus, so those listener
     * calls leave the download thread.
     */
    private final ExecutorService executor;
    private final DownloadCallback listener;
    private final HttpClient connector;
    private final File targetFile;
    private final DownloadRequest task;

    /**
     * Both indexes are passed with every callback and log line: blockIndex identifies the range
     * and threadIndex the worker.
     */
    private final int blockIndex;
    private final int threadIndex;
    /**
     * In the 206 case, rangeStart is also the file offset where writing begins.
     */
    private final long rangeStart;
    private final long rangeEnd;

    /**
     * Written by pause() from another thread and read inside the read loop, hence volatile.
     * Nothing here ever clears it.
     */
    private volatile boolean paused = false;

    /**
     * Set by a null connection, any response other than 206 or 200, or an exception. It chooses
     * AUTOPAUSED over COMPLETED or PAUSED at the end.
     */
    private boolean hasError = false;

    /**
     * Last status dispatched, null at first, so the first updateStatus call always posts.
     */
    private DownloadStatus status;

    /**
     * Only the catch blocks fill this, so errors from response codes or a null connection are
     * posted with a null exception.
     */
    private Exception error = null;

    // 进度回调频率控制（毫秒）
    private static final int PROGRESS_INTERVAL_MS = 100;

    private static final int BUFFER_SIZE = 4096; // 4KB缓冲区

    /**
     * Starts at 0, so the first chunk is always past PROGRESS_INTERVAL_MS and is reported at once.
     */
    private long lastReportTime;

    public DownloadThread(DownloadRequest task,
                          int threadIndex,
                          int blockIndex,
                          long rangeStart,
                          long rangeEnd,
                          ExecutorService executor,
                          DownloadCallback listener) {
        this.task = task;
        this.listener = listener;
        this.executor = executor;
        this.threadIndex = threadIndex;
        this.blockIndex = blockIndex;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        // 使用 HttpURLConnection 作为 HTTP 连接器
        this.connector = new HttpUrlConnectionClient();
        // The path is the plain concatenation of task.getMimeType() and task.getCookie(). The 200
        // case opens the same concatenated path.
        this.targetFile = new File(task.getMimeType() + task.getCookie());
    }

    /**
     * Each close sits in its own try, so one failure does not skip the rest. Null arguments are
     * skipped because an exception can strike before any of them is opened.
     */
    private void closeResources(BufferedInputStream input,
                                BufferedOutputStream output,
                                HttpURLConnection connection,
                                RandomAccessFile accessFile) {
        if (input != null) {
            try {
                input.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (output != null) {
            try {
                output.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 关闭连接
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (accessFile != null) {
            try {
                accessFile.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        DownloadLogger.log(task, "thread " + threadIndex + " block " +
                blockIndex + " close stream");
    }

    private void postError(int block, DownloadError type, Exception e) {
        executor.execute(() -> notifyError(block, type, e));
    }

    private void postProgress(int block, long delta) {
        executor.execute(() -> notifyProgress(block, delta));
    }

    /**
     * Deduplicates status changes. The loop calls this with DOWNLOADING after every chunk, but
     * only a call that differs from the stored status dispatches anything. The lambda captures
     * currentStatus, not the field.
     */
    private void updateStatus(int block, DownloadStatus currentStatus) {
        if (this.status != currentStatus) {
            this.status = currentStatus;
            executor.execute(() -> notifyStatus(block, currentStatus));
        }
    }

    private void download() {
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        RandomAccessFile accessFile = null;
        HttpURLConnection connection = null;

        try {
            DownloadLogger.log(task, "thread " + threadIndex + " block " +
                    blockIndex + " [" + rangeStart + ", " + rangeEnd +
                    ")  download is started");

            // 使用 Range 请求范围
            connection = connector.connect(task.getFinalUrl(),
                    task.getReadTimeout(),
                    task.getConnectTimeout(),
                    -1L,
                    rangeStart,
                    rangeEnd,
                    task.getHeaders());

            // A null connection is reported straight to the listener. The ending then also posts
            // AUTOPAUSED and a DOWNLOAD_CONNECTION_ERROR.
            if (connection == null) {
                hasError = true;
                listener.onError(threadIndex, blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR,
                        null);
            } else {
                int responseCode = connection.getResponseCode();
                // 处理不同的响应码
                switch (responseCode) {
                    case 206: // PARTIAL_CONTENT
                        // Mode "rw" opens the file without truncating it, so bytes outside this
                        // range stay. For example, rangeStart 1048576 starts writing at byte
                        // 1048576.
                        accessFile = new RandomAccessFile(targetFile, "rw");
                        accessFile.seek(rangeStart);
                        inputStream = new BufferedInputStream(
                                connection.getInputStream());

                        byte[] buffer = new byte[BUFFER_SIZE];
                        long bytesRead = 0;

                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            // Checked after read has already returned data, so the chunk just read
                            // is dropped, not written, once a pause is seen.
                            if (paused) {
                                updateStatus(blockIndex, DownloadStatus.PAUSED);
                                break;
                            }

                            accessFile.write(buffer, 0, len);
                            // bytesRead counts bytes since the last report, not the block total,
                            // so onProgress receives deltas.
                            bytesRead += len;


                            // 进度更新节流
                            long currentTime = System.currentTimeMillis();
                            // Suppose lastReportTime is 1000 and 4096-byte chunks arrive at 1030,
                            // 1060 and 1090. Those chunks build up 12288 bytes. At 1120 the
                            // elapsed time is 120 > 100, so 16384 bytes are posted and the counter
                            // resets.
                            if (currentTime - lastReportTime > PROGRESS_INTERVAL_MS) {
                                postProgress(blockIndex, bytesRead);
                                lastReportTime = System.currentTimeMillis();
                                bytesRead = 0;
                            }
                            updateStatus(blockIndex, DownloadStatus.DOWNLOADING);
                        }
                        // 上报剩余未回调的进度
                        if (bytesRead != 0) {
                            // Posts whatever is left since the last throttled report, including
                            // after a pause break, so the posted deltas add up to the bytes
                            // written.
                            postProgress(blockIndex, bytesRead);
                        }
                    break;
                    // A 200 response carries the whole body instead of the range, so it replaces the
                    // file (pre-sized with zeros by PreDownloadTask). Here progress is
                    // posted for every chunk without throttling.
                    case 200: // OK
                        inputStream = new BufferedInputStream(connection.getInputStream());
                        outputStream = new BufferedOutputStream(
                                new FileOutputStream(task.getMimeType() + task.getCookie(),
                                        false));
                        byte[] buff = new byte[BUFFER_SIZE];
                        while ((len = inputStream.read(buff)) != -1) {
                            if (paused) {
                                updateStatus(blockIndex, DownloadStatus.PAUSED);
                                break;
                            }
                            outputStream.write(buff, 0, len);

                            postProgress(blockIndex, len);
                            updateStatus(blockIndex, DownloadStatus.DOWNLOADING);
                        }
                        // Also reached after a pause break, so bytes written before the pause are
                        // flushed.
                        outputStream.flush();
                        break;
                    // The listener gets HTTP_NOT_FOUND directly here. Because hasError is set, the
                    // shared ending still posts AUTOPAUSED and a DOWNLOAD_CONNECTION_ERROR.
                    case 404: // NOT_FOUND
                        hasError = true;
                        DownloadLogger.log(task, "thread " + threadIndex + " block " +
                                blockIndex + " not found error");
                        listener.onError(threadIndex,
                                blockIndex,
                                DownloadError.HTTP_NOT_FOUND, null);
                        break;
                    // Any other code, such as 416 or 500, is only flagged. The ending reports it
                    // as DOWNLOAD_CONNECTION_ERROR with a null exception.
                    default:
                        hasError = true;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This handler closes resources, reports and returns early, so the shared ending after
            // the try does not close them again. Since hasError is set just above, this path
            // reports AUTOPAUSED with the caught exception.
            error = e;
            hasError = true;
            final String msg = e.getLocalizedMessage();
            closeResources(inputStream, outputStream, connection, accessFile);
            if (!hasError) {
                if (!paused) {
                    updateStatus(blockIndex, DownloadStatus.COMPLETED);
                    DownloadLogger.log(task, "thread " + threadIndex
                            + " block " +
                            blockIndex + " [" + rangeStart + ", " + rangeEnd
                            + ") download complete");
                } else {
                    updateStatus(blockIndex, DownloadStatus.PAUSED);
                    DownloadLogger.log(task, "thread " + threadIndex + " block " +
                            blockIndex + " [" + rangeStart + ", " + rangeEnd
                            + ") download paused");
                }
            } else {
                updateStatus(blockIndex, DownloadStatus.AUTOPAUSED);
                postError(blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, error);
                DownloadLogger.log(task, "thread " + threadIndex + " block " + blockIndex +
                        " dispatch error -> " + msg);
            }
            return;
        } catch (Throwable t) {
            // Covers throwables that are not Exceptions, such as Errors. It cleans up, reports
            // from the current flags, then rethrows to the thread running this task.
            closeResources(inputStream, outputStream, connection, accessFile);
            if (!hasError) {
                if (!paused) {
                    updateStatus(blockIndex, DownloadStatus.COMPLETED);
                    DownloadLogger.log(task, "thread " + threadIndex + " block " +
                            blockIndex + " [" + rangeStart + ", " + rangeEnd
                            + ") download complete");
                } else {
                    updateStatus(blockIndex, DownloadStatus.PAUSED);
                    DownloadLogger.log(task, "thread " + threadIndex + " block " +
                            blockIndex + " [" + rangeStart + ", " + rangeEnd
                            + ") download paused");
                }
            } else {
                updateStatus(blockIndex, DownloadStatus.AUTOPAUSED);
                postError(blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, error);
                DownloadLogger.log(task, "thread " + threadIndex + " block " + blockIndex +
                        " dispatch error -> ");
            }
            throw t;
        }
        // Normal exit, reached after the stream ends, after a pause break or after a flagged
        // response code.
        closeResources(inputStream, outputStream, connection,
                accessFile);
        // No error and not paused gives COMPLETED. No error but paused gives PAUSED, which
        // updateStatus skips if the loop already posted it. Any error gives AUTOPAUSED plus an
        // error post.
        if (!hasError) {
            if (!paused) {
                updateStatus(blockIndex,
                        DownloadStatus.COMPLETED);
                DownloadLogger.log(task, "thread " + threadIndex + " block " +
                        blockIndex + " [" + rangeStart + ", " + rangeEnd
                        + ") download complete");
            } else {
                updateStatus(blockIndex,
                        DownloadStatus.PAUSED);
                DownloadLogger.log(task, "thread " + threadIndex + " block " +
                        blockIndex + " [" + rangeStart + ", " + rangeEnd
                        + ") download paused");
            }
        } else {
            updateStatus(blockIndex,
                    DownloadStatus.AUTOPAUSED);
            postError(blockIndex, DownloadError.DOWNLOAD_CONNECTION_ERROR, error);
            DownloadLogger.log(task, "thread " + threadIndex +
                    " block " +
                    blockIndex +
                    " dispatch" + " " +
                    "error -> ");
        }
    }

    /**
     * Runs on the executor and adds threadIndex to each listener call, as do the other notify
     * methods.
     */
    private void notifyError(final int index, final DownloadError type,
                             final Exception e) {
        listener.onError(threadIndex, index, type, e);
    }

    private void notifyProgress(final int index, final long bytesWritten) {
        listener.onProgress(threadIndex, index, bytesWritten);
    }

    private void notifyStatus(final int index, final DownloadStatus status) {
        listener.onStatusChanged(threadIndex, index, status);
        DownloadLogger.log(task, "thread " + threadIndex + " block " + index + " status " +
                "changed to " + status);
    }

    /**
     * 降低线程优先级
     */
    private void lowerPriority() {
        // setPriority can throw SecurityException. The failure is only printed, so the download
        // still runs.
        try {
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 暂停线程
     */
    public void pause() {
        // Only sets the flag. The worker sees it after its next read returns, so a blocked read
        // holds up the pause until data arrives or the read fails.
        paused = true;
    }

    @Override
    public void run() {
        // Lowers the priority of whatever thread runs this task before downloading. A pooled
        // thread keeps that priority after run returns.
        lowerPriority();
        download();
    }

}
