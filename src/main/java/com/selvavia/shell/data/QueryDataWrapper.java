/*
 * Caches values read through QuerySDGHelper in static fields, one field per value, so later calls
 * skip the query. Each query method returns its field when it is set; otherwise it asks the
 * helper, stores a non-empty answer and returns it. The app version falls back to a fixed default,
 * the environment falls back to a URL built from the version, and the two toast texts give an
 * empty string when nothing is found.
 */
package com.selvavia.shell.data;

import android.content.Context;
import android.text.TextUtils;

public class QueryDataWrapper {
    private static final String TAG = "+|QuerySDGWrapper|+";
    private static String sApiEnv = null;
    private static String sAppVersion = null;
    private static String sChannel = null;
    private static String sGid = null;
    private static Boolean sIsUserLogin = null;
    private static String sSensorsDataAnonymousId = null;
    private static String sPersonalCertificationToast = null;
    private static String sPersonalCertificationMinorToast = null;
    private static String sAccessToken = null;

    /**
     * Builds the base URL from the major and minor parts of the app version. For example, "2.7.0"
     * splits into 2, 7 and 0 and adds "v2d7/" to the base. A version with other than three parts
     * adds no version segment.
     */
    private static String getDefaultApi(Context context) {
        String appVersion = queryAppVersion(context);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/");

        if (!TextUtils.isEmpty(appVersion)) {
            // split takes a regular expression, so the dot is escaped to match literally.
            String[] versions = appVersion.split("\\.");
            if (versions.length == 3) {
                sb.append("v").append(versions[0]).append("d")
                        .append(versions[1]).append("/");
            }
        } else {
            sb.append("v1d6/");
        }
        return sb.toString();
    }

    public static String queryAppVersion(Context context) {
        if (sAppVersion != null) {
            return sAppVersion;
        }
        String result = QuerySDGHelper.INSTANCE.queryAppVersion(context);
        if (!TextUtils.isEmpty(result)) {
            sAppVersion = result;
        } else {
            // The default version is cached too, so the helper is not queried again.
            result = "2.7.0";
            sAppVersion = result;
        }
        return result;
    }

    public static String queryChannel(Context context) {
        if (sChannel != null) {
            return sChannel;
        }
        String result = QuerySDGHelper.INSTANCE.queryChannel(context);
        if (!TextUtils.isEmpty(result)) {
            sChannel = result;
        }
        return result;
    }

    public static String queryEnv(Context context) {
        if (sApiEnv != null) {
            return sApiEnv;
        }
        String result = QuerySDGHelper.INSTANCE.queryEnv(context);
        if (!TextUtils.isEmpty(result)) {
            sApiEnv = result;
        } else {
            // The default URL is not stored in sApiEnv, so each call that gets no helper value
            // rebuilds it and queries the helper again.
            result = getDefaultApi(context);
        }
        return result;
    }

    public static String queryGid(Context context) {
        if (sGid != null) {
            return sGid;
        }
        String result = QuerySDGHelper.INSTANCE.queryGid(context);
        if (!TextUtils.isEmpty(result)) {
            sGid = result;
        }
        return result;
    }

    public static String queryPersonCertificationMinorToast(Context context) {
        if (sPersonalCertificationMinorToast != null) {
            return sPersonalCertificationMinorToast;
        }
        // The helper result is stored even when it is empty, so later calls return that empty
        // string from the cache; only a null result leads to a new query.
        sPersonalCertificationMinorToast = QuerySDGHelper.INSTANCE.queryPersonCertificationMinorToast(context);
        if (!TextUtils.isEmpty(sPersonalCertificationMinorToast)) {
            return sPersonalCertificationMinorToast;
        }
        return "";
    }

    public static String queryPersonCertificationToast(Context context) {
        if (sPersonalCertificationToast != null) {
            return sPersonalCertificationToast;
        }
        sPersonalCertificationToast = QuerySDGHelper.INSTANCE.queryPersonCertificationToast(context);
        if (!TextUtils.isEmpty(sPersonalCertificationToast)) {
            return sPersonalCertificationToast;
        }
        return "";
    }

    public static String querySensorsDataAnonymous(Context context) {
        if (sSensorsDataAnonymousId != null) {
            return sSensorsDataAnonymousId;
        }
        String result = QuerySDGHelper.INSTANCE.querySensorsDataAnonymous(context);
        if (!TextUtils.isEmpty(result)) {
            sSensorsDataAnonymousId = result;
        }
        return result;
    }
}
