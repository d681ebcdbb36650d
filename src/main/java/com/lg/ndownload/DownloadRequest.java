/*
 * Holds the settings for one download: source URL, cookie, headers, timeouts, thread count, file
 * name, MIME type, save path, HTTP client, listener and executor. Getters fill in defaults:
 * timeouts fall back to 5*1000 when unset, a null cookie reads as an empty string, and headers are
 * never returned null. The save path doubles as the key DownloadManager uses to track the task.
 */
package com.lg.ndownload;

import androidx.annotation.NonNull;

import com.lg.download.http.HttpClient;
import com.lg.download.listener.DownloadListener;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class DownloadRequest {

    private static final int DEFAULT_CONNECT_TIMEOUT = 5*1000;
    private static final int DEFAULT_READ_TIMEOUT = 5*1000;


    private String url;

    private String cookie;

    /**
     * -1 marks an unset timeout; getConnectTimeout and getReadTimeout treat any value at or below
     * -1 as unset, while 0 is returned as given.
     */
    private int connectTimeout = -1;

    private int readTimeout = -1;

    private int threadCount = -1;

    private HashMap<String, String> headers;

    private String fileName;

    private String mimeType;

    private String savePath;

    private HttpClient handler;

    private DownloadListener listener;

    private Executor executor;

    private DownloadRequest() {
    }

    public int getConnectTimeout() {
        if (this.connectTimeout <= -1) {
            return DEFAULT_CONNECT_TIMEOUT;
        } else {
            return this.connectTimeout;
        }
    }

    public DownloadListener getListener() {
        return listener;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public Executor getExecutor() {
        return executor;
    }

    public String getCookie() {
        if (this.cookie == null) {
            return "";
        }
        return this.cookie;
    }

    /**
     * A redirect target stored under the download_redirected_url header key overrides the original
     * URL; this reads the field directly rather than through getHeaders, so it depends on headers
     * being non-null as the public constructor ensures.
     */
    public String getFinalUrl() {
        if (headers.containsKey("download_redirected_url")) {
            return headers.get("download_redirected_url");
        } else {
            return url;
        }
    }

    public HttpClient getHandler() {
        return handler;
    }

    /**
     * Returns the same listener as getListener; setListener and setProgressListener both write
     * that one field.
     */
    public DownloadListener getErrorListener() {
        return listener;
    }

    @NonNull
    public HashMap<String, String> getHeaders() {
        if (this.headers == null) {
            this.headers = new HashMap<>();
        }
        return this.headers;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getReadTimeout() {
        if (this.readTimeout <= -1) {
            return DEFAULT_READ_TIMEOUT;
        } else {
            return this.readTimeout;
        }
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return this.url;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setProgressListener(DownloadListener downloadListener) {
        this.listener = downloadListener;
    }

    /**
     * Replaces the map by reference; getHeaders then returns this same instance.
     */
    public void setHeaders(@NonNull HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Every field except the timeouts is taken as given, so timeouts keep their -1 default; a null
     * headers map is replaced with an empty one so header lookups always have a map.
     */
    public DownloadRequest(String url, String cookie, String fileName, String mimeType, String savePath, HttpClient handler, DownloadListener listener, int threadCount, Executor executor, HashMap<String, String> headers) {
        this.url = url;
        this.cookie = cookie;
        this.fileName = fileName;
        this.savePath = savePath;
        this.executor = executor;
        this.handler = handler;
        this.mimeType = mimeType;
        this.listener = listener;
        this.threadCount = threadCount;
        if (headers!=null) {
            this.headers = headers;
        } else {
            this.headers = new HashMap<>();
        }
    }
}
