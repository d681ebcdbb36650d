/*
 * Names the shell package, its component classes and the binder code the client uses to reach it.
 */
package com.belrofen.sdk.client;

public class ShellConstants {

  public static final int BINDER_CODE_APP_MANAGER = 1;
  public static final String SHELL_PACKAGE = "com.selvavia.shell";
    public static final String SHELL_ADDON_PACKAGE = "com.selvavia.shell.addon";
    public static final String LAUNCHER_SERVICE_ACTIVITY = "com.belrofen.sdk.activity.LauncherServiceActivity";
    public static final String LAUNCHER_GAME_ACTIVITY = "com.belrofen.sdk.activity.LauncherGameActivity";
  public static final String REQUEST_PERMISSION_ACTIVITY = "com.belrofen.sdk.activity.RequestPermissionActivity";
  /**
   * Used both as the bind intent's action and as the service class name.
   */
  public static final String BINDER_POOL_SERVICE = "com.belrofen.sdk.service.BinderPoolService";
}
