/*
 * Holds the state of one download: source URL, target file name and path, id, byte counts,
 * timeouts, range flags and a string metadata map, plus the HTTP client and listener that work on
 * it. The getters supply defaults for unset values, so callers never see the -1 and null markers.
 * getFinalUrl prefers a redirect URL stored in the metadata over the original one.
 * maybeTransformToDownloadServiceUrl can rewrite mUrl in place from the unique id. Once the status
 * is CANCELLED, setStatus ignores any later change.
 */
package com.lg.download;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lg.download.http.HttpClient;
import com.lg.download.listener.DownloadListener;

import java.util.HashMap;

/**
 * 这个类只是一个bean
 */
@Deprecated
public class DownloadTask {

    /**
     * Used by getConnectTimeout and getReadTimeout whenever the stored value is -1 or lower.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 5000; // in milliseconds
    private static final int DEFAULT_READ_TIMEOUT = 5000; // in milliseconds
    /**
     * isDownloadServiceUrl matches this anywhere in the URL as a plain substring.
     */
    private static final String PERSONAL_CERT_DOMAIN = "download.store.example";

    private DownloadStatus mStatus;

    private String mUrl;

    private String mFileName;

    private String mUniqueId;

    private boolean mUpdate;

    private String mPageName;

    private String mPathToStore;

    private long mDownloadedBytes;

    private long mFileSize;

    /**
     * -1 means unset. A value of 0 is kept and returned as 0, not replaced by the default.
     */
    private int mConnectionTimeout = -1;

    private Context mContext;

    private HttpClient mHttpClient;

    private HashMap<String, String> mMeta;

    private DownloadListener mDownloadListener;
    /**
     * Boxed so that null can mean never set; getRange then reports 0.
     */
    private Long mFileRange;
    private boolean mIsRangeSupported = false;

    private int mReadTimeout = -1;

    public DownloadTask() {

    }

    public DownloadTask(String url,
                        String fileName,
                        String pathToStore,
                        String uniqueId,
                        String pageName,
                        boolean update,
                        Context context,
                        HttpClient httpClient) {
        mUrl = url;
        mFileName = fileName;
        mUniqueId = uniqueId;
        mPageName = pageName;
        mUpdate = update;
        mContext = context;
        mHttpClient = httpClient;
        mPathToStore = pathToStore;
        // Starts with an empty map, so getMeta and getFinalUrl work before setMeta is called.
        mMeta = new HashMap<>();
    }

    public DownloadTask(String url,
                        String fileName,
                        String pathToStore,
                        String uniqueId,
                        String pageName,
                        boolean update,
                        Context context,
                        HttpClient httpClient,
                        HashMap<String, String> meta) {
        mUrl = url;
        mFileName = fileName;
        mUniqueId = uniqueId;
        mPageName = pageName;
        mUpdate = update;
        mContext = context;
        mHttpClient = httpClient;
        mPathToStore = pathToStore;
        // A null map becomes a new empty one. A non-null map is stored as given, so the caller's
        // later changes show up here.
        if (meta != null) {
            mMeta = meta;
        } else {
            mMeta = new HashMap<>();
        }
    }

    /**
     * Both conditions are needed: mUrl must contain the domain, and the metadata key must map to
     * exactly "true". A value such as "TRUE" or a missing key leaves the result false. mUrl must
     * be non-null here.
     */
    private boolean isDownloadServiceUrl() {
        String value = "";
        if (getMeta().containsKey("enable_download_header_param")) {
            value = getMeta().get("enable_download_header_param");
        }
        return mUrl.contains(PERSONAL_CERT_DOMAIN) && "true".equals(value);
    }

    /**
     * Currently only "id" is included. getQueryParam turns this map into a query string.
     */
    public HashMap<String, String> buildQueryParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", mUniqueId);
        return param;
    }

    public int getConnectTimeout() {
        // Any negative value falls back to the default. For example, -5 returns 5000 and 3000
        // returns 3000.
        if (mConnectionTimeout <= -1) {
            return DEFAULT_CONNECTION_TIMEOUT;
        }
        return mConnectionTimeout;
    }

    public Context getContext() {
        return mContext;
    }

    public DownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    public String getFileName() {
        // A null name is returned as "", so callers can build paths without a null check.
        return mFileName == null ? "" : mFileName;
    }

    public long getFileSize() {
        return mFileSize;
    }

    /**
     * The redirect entry wins even when it maps to null, because only the key's presence is
     * tested.
     */
    public String getFinalUrl() {
        return mMeta.containsKey(DownloadKeys.KEY_REDIRECTED_URL) ? mMeta.get(DownloadKeys.KEY_REDIRECTED_URL) : mUrl;
    }

    public HttpClient getHttpClient() {
        return mHttpClient;
    }

    public @NonNull
    HashMap<String, String> getMeta() {
        // Guards against setMeta having been given null, so callers always receive a map.
        if (mMeta == null) {
            mMeta = new HashMap<>();
        }
        return mMeta;
    }

    public String getPageName() {
        return mPageName;
    }

    public String getPathToStore() {
        return mPathToStore;
    }

    /**
     * With mUniqueId "42" this returns "?id=42". A null id appends as "?id=null", since
     * StringBuilder writes null as text. Values are appended unchanged.
     */
    public String getQueryParam() {
        HashMap<String, String> param = buildQueryParam();
        StringBuilder query = new StringBuilder();
        boolean first = true;
        for (String key : param.keySet()) {
            // The first pair gets "?" and each later pair gets "&". Pair order follows HashMap
            // iteration.
            if (first) {
                first = false;
                query.append("?");
            } else {
                query.append("&");
            }
            String value = param.get(key);
            query.append(key).append("=").append(value);
        }
        return query.toString();
    }

    public long getRange() {
        if (mFileRange == null) {
            return 0;
        }
        return mFileRange;
    }

    public int getReadTimeout() {
        if (mReadTimeout <= -1) {
            return DEFAULT_READ_TIMEOUT;
        }
        return mReadTimeout;
    }

    public DownloadStatus getStatus() {
        return mStatus;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public boolean getUpdate() {
        return mUpdate;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isRangeSupported() {
        return mIsRangeSupported;
    }

    // replaces the existing query string with the download service parameters
    public void maybeTransformToDownloadServiceUrl() {
        // The URL must also already contain "?". Without one, mUrl is left unchanged. Example:
        // ".../a.apk?x=1" with id 42 becomes ".../a.apk?id=42". Calling it again with the same id
        // gives the same URL.
        if (isDownloadServiceUrl()) {
            int statIndex = mUrl.indexOf("?");
            if (statIndex != -1) {
                mUrl = mUrl.substring(0, statIndex) + getQueryParam();
            }
        }
    }

    public void setConnectionTimeout(int connectionTimeout) {
        mConnectionTimeout = connectionTimeout;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        mDownloadedBytes = downloadedBytes;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public void setHttpClient(HttpClient httpClient) {
        mHttpClient = httpClient;
    }

    public void setMeta(@NonNull HashMap<String, String> meta) {
        mMeta = meta;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public void setPathToStore(String pathToStore) {
        mPathToStore = pathToStore;
    }

    public void setRange(long fileRange) {
        mFileRange = fileRange;
    }

    public void setRangeSupported(boolean rangeSupported) {
        mIsRangeSupported = rangeSupported;
    }

    public void setReadTimeout(int readTimeout) {
        mReadTimeout = readTimeout;
    }

    public void setStatus(DownloadStatus status) {
        // CANCELLED is terminal. Once it is set, every later call is ignored, including one that
        // sets another status. The status starts as null.
        if (getStatus() != DownloadStatus.CANCELLED) {
            mStatus = status;
        }
    }

    public void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
