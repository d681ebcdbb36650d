/*
 * Holds the string and int constants shared across the game space: package and component names,
 * broadcast actions, Intent and storage keys, and mode flags. Component and action names are built
 * by appending suffixes to PACKAGE_NAME, ADDON_PACKAGE_NAME or SHELL_PACKAGE_NAME. Changing one of
 * those package names renames every value derived from it.
 */
package com.selvavia.gamespace.constants;

public class GameConstants {

    public static final String PACKAGE_NAME = "com.selvavia.gamespace";

    /**
     * PackageHelper.isAddonInstalled checks for this package, and isVersionCompatible compares its
     * version with PACKAGE_NAME's.
     */
    public static final String ADDON_PACKAGE_NAME = "com.selvavia.gamespace.addon";

    /**
     * Expands to com.selvavia.gamespace.activity.LauncherServiceActivity; the same prefix pattern
     * produces the activity, service and action names below.
     */
    public static final String LAUNCHER_SERVICE_ACTIVITY = PACKAGE_NAME + ".activity.LauncherServiceActivity";

    // 检查权限授权的 Activity
    public static final String REQUEST_PERMISSION_ACTIVITY = PACKAGE_NAME + ".activity.RequestPermissionActivity";

    public static final String BINDER_POOL_SERVICE = PACKAGE_NAME + ".service.BinderPoolService";

    public static final String SHELL_PACKAGE_NAME = "com.selvavia.shell";
    /**
     * Built on SHELL_PACKAGE_NAME rather than PACKAGE_NAME, so it names an activity in the shell
     * package.
     */
    public static final String SHELL_SPLASH_ACTIVITY = SHELL_PACKAGE_NAME + ".main.SplashActivity";

    // Action
    public static final String ACTION_BACK_TO_SHELL = PACKAGE_NAME + ".BACKTOSHELL";
    /**
     * Same BACKTOSHELL suffix as the action above but under the addon prefix, giving a distinct
     * action string for the addon package.
     */
    public static final String ACTION_ADDON_BACK_TO_SHELL = ADDON_PACKAGE_NAME + ".BACKTOSHELL";
    public static final String ACTION_RESTART_APP = PACKAGE_NAME + ".action.RestartAppReceiver";
    public static final String ACTION_ADDON_RESTART_APP = ADDON_PACKAGE_NAME + ".action.RestartAppReceiver";
    public static final String ACTION_LAUNCHER_SERVICE_FINISH = PACKAGE_NAME + ".LAUNCHER_SERVICE_FINISH";
    /**
     * Unlike the paired actions above, this one exists only with the addon prefix.
     */
    public static final String ACTION_CLEAR_TASK_RECEIVER = ADDON_PACKAGE_NAME + ".CLEAR_TASK_RECEIVER";

    // 虚拟空间目录
    public static final String VIRTUAL_DATA_DIR = "data/data/com.selvavia.shell/virtual/";

    // 运行类型
    public static final String KEY_RUN_TYPE = "key_run_type";
    /**
     * Values stored under KEY_RUN_TYPE: 0 for none, 1 and 2 for the first and second run types.
     */
    public static final int RUN_TYPE_NONE = 0;
    public static final int RUN_TYPE_FIRST = 1;
    public static final int RUN_TYPE_SECOND = 2;

    // 游戏空间参数的 key
    public static final String KEY_IS_FROM_GAME_SPACE = "key_is_from_game_space";
    public static final String KEY_PACKAGE_NAME = "key_package_name";
    public static final String KEY_GAME_ID = "key_game_id";
    public static final String KEY_GAME_NAME = "key_game_name";
    public static final String KEY_NAME_SUFFIX = "key_name_suffix";
    public static final String KEY_NAME_TAG = "key_name_tag";
    // 32 位
    public static final String ABI_BITS_32 = "32";
    // 64 位
    public static final String ABI_BITS_64 = "64";

    // 广告次数
    public static final String AD_TIMES_KEY = "ad_times";
    public static final String AD_LIMITED_TIMES_KEY = "ad_limited_times";

    // 模式 1
    public static final int MODE_ONE = 1;
    // 模式 2
    public static final int MODE_TWO = 2;

    // SpeedBox 的 tag
    public static final String SPEED_BOX_TAG = "sdg_speed_box";

    // Intent extra key
    public static final String EXTRA_ACTION_NAME = "intent_extra_action_name";
    public static final String EXTRA_SPEED = "intent_extra_speed";

    public static final String HOME_URL = "https://www.gamecenter.example/";
    public static final String KEY_URL = "key_url";


    // Intent 参数
    public static final String DATA_PLAIN_TITLE = "data_plain_title";
    public static final String EXTRA_USE_DEFAULT_TOOLBAR = "intent_use_default_toolbar";
    public static final String EXTRA_TYPE = "intent_type";
    public static final String EXTRA_WEB = "intent_web";

    public static final String FLASH_PLAY_PROTECTION = "flash_play_protection";

}
