package com.selvavia.shell;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.selvavia.shell";

  public static final String BUILD_TYPE = "release";

  public static final boolean PRODUCTION = true;

  public static final String PUBLISH_CHANNEL = "publish";

  public static final int VERSION_CODE = 20701;

  public static final String VERSION_NAME = "2.7.1";

  public static final String API_BASE_URL = "https://api.gamehub.example/v2d5/";

  public static final String DEV_API_BASE_URL = "https://dev-api.gamehub.example/v2d5/";

  public static final String API_PATH = "v2d5";

  public static final long BUILD_TIMESTAMP = 0L;

  public static final String ADDON_APPLICATION_ID = "com.selvavia.shell.addon";

  public static final String APP_PACKAGE_NAME = "com.selvavia.shell";

  public static final String PREVIEW_API_URL = "https://dev-api.gamehub.example/v2d5/";

  public static final String TEST_API_URL = "https://dev-api.gamehub.example/v2d5/";

  public static final String STATIC_URL = "https://static.gamehub.example/";

  public static final String DEV_STATIC_URL = "https://dev-static.gamehub.example/";

  public static final Boolean ENABLE_LOG = Boolean.TRUE;

  public static final Boolean ENABLE_ANALYTICS = ENABLE_LOG;

  public static final Boolean ENABLE_CRASH_REPORT = ENABLE_ANALYTICS;

  public static final Boolean ENABLE_DEBUG_TOOLS = ENABLE_CRASH_REPORT;
}
