/*
 * Collects the task fields through chained setters, then passes them to the nine-argument
 * DownloadTask constructor in build. Any field left unset reaches the task as null or false. A
 * null meta becomes an empty map inside the task. Each build call creates a new task, but tasks
 * built after the same setMeta share one map instance.
 */
package com.lg.download;

import android.content.Context;

import com.lg.download.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class DownloadTaskBuilder {
    private String url;
    private String fileName;
    private String uniqueId;
    private String pageName;
    private boolean update;
    private Context context;
    private HttpClient httpClient;
    private HashMap<String, String> meta;
    private String pathToStore;

    public DownloadTaskBuilder() {
    }

    public DownloadTask build() {
        // The argument order differs from the field order. pathToStore comes third, before
        // uniqueId.
        return new DownloadTask(url, fileName, pathToStore, uniqueId, pageName, update, context, httpClient,
                meta);
    }

    /**
     * Returns the builder's own map, or null until setMeta is called.
     */
    public Map<String, String> getMeta() {
        return meta;
    }

    public DownloadTaskBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadTaskBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTaskBuilder setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public DownloadTaskBuilder setMeta(HashMap<String, String> meta) {
        this.meta = meta;
        return this;
    }

    public DownloadTaskBuilder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public DownloadTaskBuilder setPathToStore(String pathToStore) {
        this.pathToStore = pathToStore;
        return this;
    }

    public DownloadTaskBuilder setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    public DownloadTaskBuilder setUpdate(boolean update) {
        this.update = update;
        return this;
    }

    public DownloadTaskBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
