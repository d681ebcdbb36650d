/*
 * Probes the request URL before downloading. It follows up to five permanent or temporary
 * redirects, maps 404 and two recognised 403 JSON codes to specific errors, reads the content
 * length, and checks range support. If the target file is absent, it creates it at full size.
 * Results go back through ConnectionCallback: onRedirected when a redirect was followed, then
 * onConnectionCompleted, or onConnectionError on failure, where any exception maps to
 * PRE_DOWNLOAD_INTERNAL_ERROR.
 */
package com.lg.ndownload;

import android.text.TextUtils;

import com.lg.download.DownloadError;
import com.lg.download.http.HttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class PreDownloadTask implements Runnable{
    private final DownloadRequest request;
    private final ConnectionCallback callback;
    /**
     * The request's HttpClient opens the main probe connections, while the range check opens its
     * own HttpURLConnection.
     */
    private final HttpClient settings;

    public PreDownloadTask(DownloadRequest request,ConnectionCallback callback){
        this.request = request;
        this.callback = callback;
        this.settings = request.getHandler();
    }

    /**
     * 检查返回的连接是否允许 Range 请求
     * check if connection supports range-based request or not
     */
    private boolean isRangeSupported(String url) {
        // Sends a HEAD request for the first two bytes and treats only a 206 Partial Content reply
        // as range support; any other code or an IOException gives false.
        HttpURLConnection connection = null;
        try {
            URL currentUrl = new URL(url);
            connection = (HttpURLConnection) currentUrl.openConnection();

            connection.setRequestMethod("HEAD");
            connection.addRequestProperty("Accept-Ranges", "bytes");
            connection.setRequestProperty("Range", "bytes=" + 0 + "-" + 1);

            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    private void fetchFileInfo(){
        HttpURLConnection connection = null;
        try {
            connection = settings.connect(request.getFinalUrl(), request.getReadTimeout(), request.getConnectTimeout(), -1, -1, -1, request.getHeaders());
            // A connection that could not be opened is reported as a pre-download connection
            // error.
            if (connection == null) {
                // 如果下载连接失败，则直接返回一个错误
                callback.onConnectionError(DownloadError.PRE_DOWNLOAD_CONNECTION_ERROR, null);
            } else {
                String location = "";
                int code = connection.getResponseCode();
                int redirectedTimes = 0;
                // 如果连接返回为重定向连接，则继续寻找目标连接（重定向最大次数为 5 次）
                while (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // Each hop stores the Location in the request so that getFinalUrl() targets
                    // it. A sixth hop throws RedirectException, which the catch below reports as
                    // PRE_DOWNLOAD_INTERNAL_ERROR.
                    location = connection.getHeaderField("Location");
                    request.setUrl(location);
                    connection.disconnect();
                    connection = settings.connect(request.getFinalUrl(), request.getReadTimeout(), request.getConnectTimeout(), -1, -1, -1, request.getHeaders());
                    code = connection.getResponseCode();
                    redirectedTimes++;
                    if (redirectedTimes > DownloadDefaults.DEFAULT_RETRY_LIMIT) {
                        throw new RedirectException("Redirect over " + DownloadDefaults.DEFAULT_RETRY_LIMIT + " times with this " + location);
                    }
                }
                /*
                 * 404 及特定的 403 返回错误，其余继续后续流程
                 * 404 and known 403 codes report an error, anything else goes on
                 */
                if (code != HttpURLConnection.HTTP_OK) {
                    // Only 404 and the two matched 403 codes stop here; any other non-200 code,
                    // including an unmatched 403 body, continues as if it succeeded.
                    if (code == 404) {
                        callback.onConnectionError(DownloadError.HTTP_NOT_FOUND, null);
                        return;
                    }
                    if (code == 403) {
                        InputStream errorInput = connection.getErrorStream();
                        // The 403 body is read as JSON, and its code field decides the error. A
                        // body without that field makes getString throw, which the catch below
                        // handles.
                        String jsonStr = readStream(errorInput);
                        if (!TextUtils.isEmpty(jsonStr)) {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(jsonStr);
                            String codeResult = jsonObject.getString("code");
                            if ("403003".equals(codeResult)) {
                                callback.onConnectionError(DownloadError.PERSONAL_NO_CERTIFICATION, null);
                                return;
                            }
                            if ("403004".equals(codeResult)) {
                                callback.onConnectionError(DownloadError.PERSONAL_TEENAGER, null);
                                return;
                            }
                        }
                    }
                }

                // onRedirected is called only if at least one redirect was followed, with the last
                // Location seen.
                if (!TextUtils.isEmpty(location)) {
                    callback.onRedirected(location);
                }

                // getContentLength returns -1 when the length is unknown or does not fit in an
                // int, so the header is parsed as a long instead. If the header is absent too, the
                // size stays -1.
                long fileSize = connection.getContentLength();
                if (fileSize == -1) {
                    String length = connection.getHeaderField("content-length");
                    if (length != null) {
                        long longLength = Long.parseLong(length);
                        if (longLength != -1) {
                            fileSize = longLength;
                        }
                    }
                }
                // unnecessary if we know response header, but some header may unset by server
                String byteRanges = connection.getHeaderField("Accept-Ranges");
                // An "Accept-Ranges: bytes" header is taken as proof of range support; without it,
                // a separate partial request decides.
                boolean isRangeSupported = true;
                if (!"bytes".equals(byteRanges)) {
                    isRangeSupported = isRangeSupported(TextUtils.isEmpty(location) ? request.getFinalUrl() : location);
                }

                // 创建一个空文件用于后续下载任务
                File file = new File(request.getMimeType() + request.getCookie());
                // The file is created only when absent and sized to the full length, so workers
                // can write at their block offsets. An existing file is kept for resuming.
                if (!file.exists()) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null && (parentFile.exists() || parentFile.mkdirs())) {
                        RandomAccessFile raf = new RandomAccessFile(file, "rw");
                        raf.setLength(fileSize);
                        raf.close();
                    }
                }
                callback.onConnectionCompleted(fileSize, isRangeSupported);
            }
        } catch (Exception e) {
            // Every exception, including a redirect overflow, JSON errors and file errors, becomes
            // PRE_DOWNLOAD_INTERNAL_ERROR.
            callback.onConnectionError(DownloadError.PRE_DOWNLOAD_INTERNAL_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String readStream(InputStream is) throws IOException {
        // Lines are joined without separators, and closing the reader also closes the error
        // stream.
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            builder.append(line);
        }
        in.close();
        return builder.toString();
    }

    @Override
    public void run()
    {
        // A null or empty URL is reported as EMPTY_URL without any network access.
        if (TextUtils.isEmpty(request.getFinalUrl())) {
            callback.onConnectionError(DownloadError.EMPTY_URL, null);
        } else {
            fetchFileInfo();
        }
    }
}
