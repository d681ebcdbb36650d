package com.gh.deviceid;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gh.gid";
    public static final String BUILD_TYPE = "release";
}
