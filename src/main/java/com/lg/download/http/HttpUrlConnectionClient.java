/*
 * Opens an HttpURLConnection configured from the arguments, keeps it in mConnection, and later
 * serves its body through getInputStream. getInputStream therefore needs connect to have run
 * first.
 */
package com.lg.download.http;

import com.lg.download.DownloadKeys;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class HttpUrlConnectionClient implements HttpClient {
    /**
     * Protected and overwritten on each connect. Only the most recent connection is kept.
     */
    protected HttpURLConnection mConnection;

    @Override
    public HttpURLConnection connect(String url, int readTimeout, int connectionTimeout, long skippedBytes,
                                     long fileRange, long mFileSize, HashMap<String, String> meta) throws IOException {
        URL downloadUrl = new URL(url);
        mConnection = (HttpURLConnection) downloadUrl.openConnection();
        mConnection.setReadTimeout(readTimeout);
        mConnection.setConnectTimeout(connectionTimeout);
        mConnection.setRequestMethod("GET");
        // Called before any connection is made, so an override can still set request headers. This
        // class's version adds none.
        addHeader(url, meta);
        mConnection.setDoInput(true);
        // An explicit range "bytes=start-end" needs both values to differ from -1. Example: 100
        // and 500 give "bytes=100-500". Otherwise, skippedBytes 100 gives the open-ended
        // "bytes=100-", and 0 sends no Range header.
        if (fileRange != -1 && mFileSize != -1) {
            mConnection.setRequestProperty(DownloadKeys.HEADER_RANGE, "bytes=" + fileRange + "-" + mFileSize);
        } else {
            if (skippedBytes > 0) {
                mConnection.setRequestProperty(DownloadKeys.HEADER_RANGE, "bytes=" + skippedBytes + "-");
            }
        }
        // Redirects are not followed automatically, so a 3xx response comes back to the caller to
        // handle.
        mConnection.setInstanceFollowRedirects(false);
        mConnection.connect();
        return mConnection;
    }

    @Override
    public void addHeader(String url, HashMap<String, String> meta) {
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mConnection.getInputStream();
    }

}
