/*
 * Fluent builder that collects request settings, each with-method returning this for chaining, and
 * passes them all to the DownloadRequest constructor in build.
 */
package com.lg.ndownload;

import com.lg.download.http.HttpClient;
import com.lg.download.listener.DownloadListener;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class DownloadRequestBuilder {

    private String url;

    private String cookie;

    private HashMap<String, String> headers;

    private String fileName;

    private String mimeType;

    private String savePath;

    private HttpClient handler;

    private DownloadListener listener;

    /**
     * Stays 0 unless withThreadCount is called, and build passes that 0 through unchanged.
     */
    private int threadCount;

    private Executor executor;

    /**
     * Each call creates a new request from the current fields; the same headers map instance goes
     * to every request built, and a null one becomes a fresh empty map inside the request.
     * Timeouts cannot be set here, so built requests use the defaults.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, cookie, fileName, mimeType, savePath, handler, listener, threadCount, executor, headers);
    }

    public DownloadRequestBuilder withExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public DownloadRequestBuilder withListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadRequestBuilder withThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public DownloadRequestBuilder withCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    public DownloadRequestBuilder withHandler(HttpClient httpClient) {
        this.handler = httpClient;
        return this;
    }

    /**
     * The map is stored by reference, not copied.
     */
    @Deprecated
    public DownloadRequestBuilder withHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadRequestBuilder withFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequestBuilder withMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadRequestBuilder withSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequestBuilder withUrl(String url) {
        this.url = url;
        return this;
    }
}
