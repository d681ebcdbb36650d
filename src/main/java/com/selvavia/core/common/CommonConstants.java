/*
 * Shared constants: package and component class names kept as strings, small integer type and
 * state codes, a relative data path, two protection-switch key names, and string arrays that group
 * several of these package names. Nothing here is computed at runtime; the arrays are built once
 * from the string constants above them.
 */
package com.selvavia.core.common;

public class CommonConstants {

    // 基础数值常量
    public static final int INVALID_VALUE = -100001;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    // 包名相关常量
    public static final String SHELL_ADDON_PACKAGE = "com.selvavia.shell.addon";
    /**
     * Although deprecated, this and GAMESPACE_ADDON_PACKAGE are still entries of
     * PROTECTED_PACKAGES, so deleting them changes that array.
     */
    @Deprecated
    public static final String GAMESPACE_PACKAGE = "com.selvavia.gamespace";
    @Deprecated
    public static final String GAMESPACE_ADDON_PACKAGE = "com.selvavia.gamespace.addon";

    // Google相关包名
    public static final String VENDING_PACKAGE = "com.android.vending";
    public static final String GMS_PACKAGE = "com.google.android.gms";
    public static final String GSF_PACKAGE = "com.google.android.gsf";

    // Activity相关常量
    public static final String LAUNCHER_SERVICE_ACTIVITY = "com.selvavia.gamespace.activity.LauncherServiceActivity";
    public static final String LAUNCHER_GAME_ACTIVITY = "com.selvavia.gamespace.activity.LauncherGameActivity";
    public static final String REQUEST_PERMISSION_ACTIVITY = "com.selvavia.gamespace.activity.RequestPermissionActivity";

    // 服务相关常量
    public static final String BINDER_POOL_SERVICE = "com.selvavia.gamespace.service.BinderPoolService";

    // 状态常量
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    // 虚拟数据路径
    public static final String VIRTUAL_DATA_PATH = "data/data/com.selvavia.shell/virtual/";

    // 保护开关键名
    public static final String LOCATION_PROTECT_KEY = "locationProtect";
    public static final String INFO_PROTECT_KEY = "infoProtect";

    // 受保护的包名数组
    public static final String[] PROTECTED_PACKAGES = new String[]{
            GAMESPACE_PACKAGE,
            GAMESPACE_ADDON_PACKAGE,
            GMS_PACKAGE,
            GSF_PACKAGE,
            VENDING_PACKAGE
    };

    // Google相关包名数组
    public static final String[] GOOGLE_PACKAGES = new String[]{
            GMS_PACKAGE,
            GSF_PACKAGE,
            VENDING_PACKAGE
    };

    // 保护名称数组
    public static final String[] PROTECT_NAMES = new String[]{"腾讯保护", "网易保护"};

}
