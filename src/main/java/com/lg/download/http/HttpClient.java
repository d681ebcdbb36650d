/*
 * Abstraction for opening a GET connection with timeouts, byte-range values and metadata, then
 * reading its response body.
 */
package com.lg.download.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Http 库封装
 */
public interface HttpClient {
    HttpURLConnection connect(String url, int readTimeout, int connectionTimeout, long skippedBytes,
                              long fileRange, long mFileSize, HashMap<String, String> meta) throws IOException;
    void addHeader(String url, HashMap<String, String> hashMap);

    InputStream getInputStream() throws IOException;
}
