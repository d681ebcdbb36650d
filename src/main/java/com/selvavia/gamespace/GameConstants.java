/*
 * Holds the app's shared constants: preference and storage key strings, four small integer codes,
 * a sentinel process id, a broadcast action name, an app id, two game package names and a default
 * threshold in dp. Three nested interfaces group drawable names, preference keys and tip keys. No
 * code runs here; other classes read these values.
 */
package com.selvavia.gamespace;

public class GameConstants {

    // =================== Preference setting constants start ===================
    public static final String PACKAGE_NAME = "com.selvavia.gamespace";

    /**
     * Unlike the keys around it, this field is not final, so it can be reassigned at runtime.
     */
    public static String PROCESS_STUB_COUNT_KEY = "processStubCount";

    public static final String SHANWAN_PROTECT_KEY = "shanwanprotect";

    public static final String LOCATION_PROTECT_KEY = "locationProtect";

    public static final String INFO_PROTECT_KEY = "infoProtect";

    public static final String NOT_SHOW_AGAIN_KEY = "notShowAgain";

    public static final String OLD_VERSION_SDG_KEY = "isOldVersionSDG";

    public static final String GAME_INFO_KEY = "gameInfo";

    public static final String LOGIN_INFO_KEY = "loginInfo";

    public static final String IS_USER_LOGIN_KEY = "isUserLogin";

    public static final String ACCESS_TOKEN_KEY = "accessToken";

    public static final String SDG_USER_ID_KEY = "sdgUserId";

    public static final String SP_UTILS_KEY = "spUtils";

    public static final int CODE_NONE = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    public static final int INVALID_PROCESS_ID = -100001;

    public static final String LEADING_SHOW_KEY = "leading_show";

    // =================== Preference setting constants end ===================

    public static final String FORCE_UPDATE_ACTION = "com.selvavia.gamespace.UPLOADGAMEFORCEUPDATE";

    public static final String APP_ID = "YOUR_APP_ID";


    // 我的世界
    public static final String MINECRAFT_PACKAGE = "com.mojang.minecraftpe";
    // 欧洲卡车
    public static final String TRUCKERS_PACKAGE= "com.WandaSoftware.TruckersofEurope3";


    /**
     * 默认的触发阈值
     */
    public static final Float DEFAULT_THRESHOLD_DP = 130f;


    // ================= Drawable names
    public interface DrawableNames {

        /**
         * 悬浮按钮，圆形背景
         */
        String BG_CIRCLE_WHITE_FLOATING = "bg_circle_white_floating";

        /**
         * 圆形白色背景加透明灰色边框
         */
        String BG_CIRCLE_WHITE_WITH_BORDER = "bg_circle_white_with_border";

        /**
         * 菜单拖拽指示器
         */
        String ICON_MENU_INDICATOR = "icon_menu_indicator";
    }


    // ================= 与存在文件中名称相关的常量
    public interface PreferenceKeys {

        /**
         * 用于记录当前游戏的ID
         */
        String GAME_ID_KEY = "GAME_ID";


        /**
         * 它用来表示当前的地图是否有被修改过
         */
        String MAP_MODULE_DIRTY_KEY = "MAP_MODULE_DIRTY";

        /**
         * 它用来记录重启游戏Dialog 是否显示
         */
        String NOT_SHOW_RESTART_DIALOG_KEY = "not_show_restart_game_dialog";

        /**
         * 记录当前是否处于镜像模式
         */
        String IS_MIRRORED_KEY = "is_mirrored";


    }


    /**
     * Interface fields are implicitly public static final, so each key here is a constant read as
     * GameConstants.TipKeys.NAME, in the same way as the two interfaces above.
     */
    public interface TipKeys {

        /**
         * 第一次安装应用的一些提示
         */
        String FIRST_INSTALL_TIPS_KEY = "first_install_tips";

        /**
         * 修改地图提示
         */
        String CHANGE_MAP_NAME_KEY = "change_map_name";

        /**
         * 浮窗上次纵坐标的键前缀
         */
        String LAST_FLOATING_Y_PREFIX = "last_floating_y_prefix";
    }

}
