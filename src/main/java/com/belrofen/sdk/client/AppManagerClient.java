/*
 * Process-wide singleton client that forwards app management requests (install, uninstall, kill,
 * permission checks and queries) to a remote service in the shell package, and starts that
 * package's activities with explicit intents. The remote proxy is looked up lazily from
 * BinderPoolConnector by a fixed binder code. It is fetched again whenever the cached binder is
 * dead. connectService binds through BinderPoolConnector on a background thread. The static
 * connected flag is set by markConnected once a bind succeeds, and cleared by resetConnected on
 * failure, unbind or binder death. attachContext must run before connectService or
 * openPermissionRequest, since both use the stored context.
 */
package com.belrofen.sdk.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.blankj.utilcode.util.AppUtils;
import com.belrofen.sdk.appmanager.AppManager;
import com.belrofen.sdk.bridge.remote.AppInstalledInfo;

import java.util.List;

public class AppManagerClient {
  private static final String TAG = "b";
  /**
   * Cached remote proxy shared by every call. getService replaces it whenever its binder is not
   * alive.
   */
  private static AppManager service;
  @SuppressLint("StaticFieldLeak")
  private static final AppManagerClient instance = new AppManagerClient();
  /**
   * Read by the binder death handler, which skips reconnecting while this is true. killGameSpace2
   * and setGameSpaceKilled set it, and attachContext clears it.
   */
  private volatile boolean gameSpaceKilled = false;
  /**
   * Volatile, so writes made from binder callbacks are seen by the polling loop in
   * connectService's background thread.
   */
  private static volatile boolean connected = false;
  private Context context;

  private AppManagerClient() {
  }

  public static void resetConnected() {
    AppManagerClient.connected = false;
  }

  /**
   * Always throws and never returns. The type parameter lets callers write return
   * wrapRemoteException(e) in a method of any return type, including boolean and int, so every
   * catch block compiles.
   */
  public static <T> T wrapRemoteException(Throwable e) throws RuntimeException {
    e.printStackTrace();
    throw new RuntimeException("IAppManager transact remote server failed", e);
  }

  public static AppManagerClient getInstance() {
    return instance;
  }

  /**
   * Fetches the proxy again when the cached one is null or its binder has died. If the pool has no
   * binder for the code, queryBinder returns null, and the calling wrappers handle whatever
   * failure follows in their catch blocks.
   */
  private AppManager getService() {
    if (!BinderUtils.isAlive(service)) {
      synchronized (this) {
        AppManagerClient.service = AppManager.AppManagerStub.asInterface(fetchBinder());
      }
    }
    return service;
  }

  private IBinder fetchBinder() {
    return BinderPoolConnector.getInstance().queryBinder(ShellConstants.BINDER_CODE_APP_MANAGER);
  }

  public static boolean isConnected() {
    return connected;
  }

  /**
   * Only RemoteException is caught here, so any other exception reaches the caller unchanged
   * instead of being wrapped.
   */
  public String queryNewestInfo2(long launchCount, long runtime) {
    try {
      return getService().queryNewestInfo(launchCount, runtime);
    } catch (RemoteException e) {
      return wrapRemoteException(e);
    }
  }

  public int getShanwanCount() {
    try {
      return getService().queryShanwanCount();
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  /**
   * @param gameSpaceKilled true,不去尝试连接，false,正常流程
   */
  public void setGameSpaceKilled(boolean gameSpaceKilled) {
    this.gameSpaceKilled = gameSpaceKilled;
  }

  /**
   * Failures are rethrown as RuntimeException by wrapRemoteException, so this void method does not
   * fail silently.
   */
  public void setShanwanProtect2(String val1, boolean val2) {
    try {
      getService().setShanwanProtect(val1, val2);
    } catch (Exception e) {
      wrapRemoteException(e);
    }
  }

  /**
   * Starts the shell's game launcher with the target package, user id 0 and the caller's start
   * parameters, then finishes the calling activity. It returns true without waiting, and an
   * exception from startActivity propagates before finish runs.
   */
  public boolean launchGame(Activity activity, String packageName, String clientstartparams) {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.LAUNCHER_GAME_ACTIVITY));
    intent.setPackage(ShellConstants.SHELL_PACKAGE);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.putExtra("packageName", packageName);
    intent.putExtra("userid", 0);
    intent.putExtra("com.belrofen.sdk.client.clientstartparams", clientstartparams);
    activity.startActivity(intent);
    activity.finish();
    return true;
  }

  /**
   * Uses the context stored by attachContext. NEW_TASK is required because that context need not
   * be an activity.
   */
  public void openPermissionRequest() {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.REQUEST_PERMISSION_ACTIVITY));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Unlike the wrappers that call wrapRemoteException, any failure here yields false rather than
   * an exception.
   */
  public boolean uninstallPackage(String val1, int val2) {
    try {
      return getService().uninstallPackageAsUser(val1, val2);
    } catch (Exception e) {
      return false;
    }
  }


  /**
   * Same launch as launchGame, but with the restart extra set and no start parameters; the calling
   * activity is left running.
   */
  public void restartGame(Activity activity, String packageName) {
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.LAUNCHER_GAME_ACTIVITY));
    intent.setPackage(ShellConstants.SHELL_PACKAGE);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    intent.putExtra("packageName", packageName);
    intent.putExtra("userid", 0);
    intent.putExtra("restart", true);
    activity.startActivity(intent);
  }

  public boolean checkPermissions(String[] permissionNameList) {
    try {
      return getService().checkPermission(permissionNameList);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  /**
   * Called from onServiceConnected. The flag is set only when getService returns a non-null proxy,
   * so a pool without this binder leaves the client disconnected.
   */
  public void markConnected() {
    if (getService() != null) {
      connected = true;
    }
  }

  /**
   * Returns silently when the shell package is not installed, and the callback is then never
   * invoked. When already connected, the callback runs at once on the calling thread. Otherwise a
   * new thread connects: with isSync true it retries every second until connected is set, and with
   * false it tries once. The caller returns immediately in both cases, and the lock only covers
   * starting the thread.
   */
  public void connectService(boolean isSync, ConnectCallback connectCallback) {
    boolean isAppInstalled = AppUtils.isAppInstalled(ShellConstants.SHELL_PACKAGE);
    if (!isAppInstalled) {
      return;
    }

    if (isConnected()) {
      if (connectCallback != null) {
        connectCallback.onConnected();
      }
      return;
    }
    synchronized (AppManagerClient.getInstance()) {

      new Thread() {
        @Override
        public void run() {
          if (isSync) {
            while (!AppManagerClient.isConnected()) {
              try {
                BinderPoolConnector.getInstance().connect(context, connectCallback);
                if (!AppManagerClient.isConnected()) {
                  // Binding completes asynchronously in onServiceConnected, so several connect
                  // calls may be issued before the flag turns true.
                  Thread.sleep(1000);
                }
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }
          } else if (!AppManagerClient.isConnected()) {
            BinderPoolConnector.getInstance().connect(context, connectCallback);
          }
        }
      }.start();
    }
  }

  /**
   * Returns an empty string on any failure rather than throwing.
   */
  public String getCurrentPackage2() {
    try {
      return getService().getCurrentPackage();
    } catch (Exception e) {
      return "";
    }
  }

  public List<AppInstalledInfo> getInstalledApps2() {
    try {
      return getService().getInstalledApps();
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }


  /**
   * Returns an unstarted intent for the caller to launch, unlike openPermissionRequest, which
   * starts it itself with NEW_TASK from the stored context.
   */
  public Intent createRequestPermissionIntent() {
    Intent intent = new Intent();
    intent.setPackage(ShellConstants.SHELL_PACKAGE);
    intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.REQUEST_PERMISSION_ACTIVITY));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public List<String> getUninstallGoogleFrameworks2() {
    try {
      return getService().getUninstallGoogleFrameworks();
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  /**
   * Also clears gameSpaceKilled, so attaching a context re-enables automatic reconnection after
   * killGameSpace2.
   */
  public void attachContext(Context context) {
    this.context = context;
    gameSpaceKilled = false;
  }

  public int installPackage2(String installPath, int installMode) {
    try {
      return getService().installPackage(installPath, installMode);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  public int installXapk2(boolean moveToFront, String sourcePath, String obbFileNames, String xapkPackageName, int installMode) {
    try {
      return getService().installXapk(moveToFront, sourcePath, obbFileNames, xapkPackageName, installMode);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  public boolean isAppInstalled2(String packageString) {
    try {
      return getService().isAppInstalled(packageString);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  public boolean isAppRunning2(String packageName, int userId) {
    try {
      return getService().isAppRunning(packageName, userId);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  public boolean isGameSpaceKilled() {
    return this.gameSpaceKilled;
  }

  public boolean isNeedExtPackageInstall2(String packageName) {
    try {
      return getService().isNeedExtPackageInstall(packageName);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  public boolean isOpenShanwanProtect2(String packageName) {
    try {
      return getService().isOpenShanwanProtect(packageName);
    } catch (Exception e) {
      return wrapRemoteException(e);
    }
  }

  /**
   * Failures are only printed and never rethrown, the same as in killAppForce2.
   */
  public void killAllApps2() {
    try {
      getService().killAllApps();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void killAppForce2(String packageName, int userId) {
    try {
      getService().killAppForce(packageName, userId);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The flag stays set even when the remote call fails, until attachContext or setGameSpaceKilled
   * clears it.
   */
  public void killGameSpace2() {
    try {
      // 先置位，服务断开后死亡回调不再重连
      gameSpaceKilled = true;
      getService().killGameSpace();
    } catch (Exception e) {
      wrapRemoteException(e);
    }
  }
}
