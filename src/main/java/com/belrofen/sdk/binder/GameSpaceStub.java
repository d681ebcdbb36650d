/*
 * Implements the AppManager binder interface by forwarding most calls to the object returned by
 * h_2.h() and adding file handling around installs. Installs take a single APK, a folder of split
 * APKs, or an XAPK folder plus OBB files. They pick an ABI from mode, install the main APK first,
 * and delete the temporary inputs unless a nonzero result code came back. killGameSpace finishes
 * this app's tasks and then kills processes on the UI thread, waiting longer when the addon
 * package is running. The static helpers start activities of the client package.
 */
package com.belrofen.sdk.binder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.RemoteException;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lody.virtual.client.e.h_2;
import com.lody.virtual.client.j.l;
import com.lody.virtual.remote.InstalledAppInfo;
import com.lody.virtual.remote.VAppInstallerParams;
import com.lody.virtual.remote.VAppInstallerResult;
import com.belrofen.sdk.appmanager.AppManager;
import com.belrofen.sdk.bridge.remote.AppInstalledInfo;
import com.belrofen.sdk.utils.VirtualAppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameSpaceStub extends AppManager.Stub {
    
    /**
     * Used for the package manager label lookup, for the ActivityManager service, and for sending
     * the addon broadcast.
     */
    private Context context;

    public GameSpaceStub(Context context) {
        this.context = context;
    }

    @Override
    public boolean startApp(String s, int i) throws RemoteException {
        return false;
    }

    @Override
    public void killAppForce(String pkg, int i) throws RemoteException {
        // Brings the client app forward first, then passes pkg to y0.
        backToClient();
        h_2.h().y0(pkg);
    }

    @Override
    public void killAllApps() throws RemoteException {
        h_2.h().w0();
    }

    @Override
    public boolean isAppRunning(String pkg, int i) throws RemoteException {
        // True when d0 reports the package for user i with either flag value, so both variants are
        // queried.
        return h_2.h().d0(pkg, i, true)
                || h_2.h().d0(pkg, i, false);
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        return h_2.h().b0(packageName);
    }

    @Override
    public boolean uninstallPackageAsUser(String packageName, int userId) throws RemoteException {
        return h_2.h().X0(packageName, userId);
    }

    @Override
    public List<AppInstalledInfo> getInstalledApps() throws RemoteException {
        List<AppInstalledInfo> apps = new ArrayList<>();
        List<InstalledAppInfo> installedApps = null;
        try {
            // Only user 0's list is read; any exception, including a null list failing on
            // toString, makes the whole method return null rather than a partial list.
            installedApps = h_2.h().B(0);
            String installedAppsLog =
                    "installedApps = " + installedApps.toString();
        } catch (Exception e) {
            String exceptionLog = "installedApps, e = " + e;
            return null;
        }

        for (InstalledAppInfo installedApp : installedApps) {
            // ApplicationInfo and PackageInfo for a_4 are looked up with flags 0 and user 0; the
            // label is loaded through the host PackageManager and cast to String.
            ApplicationInfo applicationInfo =
                    l.d()
                            .g(installedApp.a_4, 0, 0);
            PackageInfo packageInfo =
                    l.d()
                            .m(installedApp.a_4, 0, 0);
            long installTime = packageInfo.firstInstallTime;
            long updateTime = packageInfo.lastUpdateTime;
            String name = (String) applicationInfo.loadLabel(context.getPackageManager());
            String versionName =
                    l.d().m(installedApp.a_4, 0, 0).versionName;
            // The InstalledAppInfo fields are passed across in order, with null in the slot after
            // the label.
            AppInstalledInfo appInstalledInfo = new AppInstalledInfo(installedApp.a_4, installedApp.b,
                    installedApp.c, installedApp.d, installedApp.e, installedApp.f,
                    installedApp.g, name, null, versionName, installTime, updateTime);
            apps.add(appInstalledInfo);
        }
        return apps;
    }

    /**
     * @param pkg  APK 文件路径
     * @param mode 1 安装32位(armeabi-v7a)  2 安装64位(arm64-v8a)
     * @return 安装结果码, 0 表示成功
     */
    @Override
    public int installPackage(String pkg, int mode) throws RemoteException {
        // pkg is a file path, not a package name; it becomes a file Uri for Z.
        Uri uri = Uri.fromFile(new File(pkg));
        VAppInstallerParams params = new VAppInstallerParams(2);
        // Any mode other than 1 or 2 leaves the ABI unset on the params.
        if (mode == 1) {
            params.i("armeabi-v7a");
        } else if (mode == 2) {
            params.i("arm64-v8a");
        }
        VAppInstallerResult ret = h_2.h().Z(uri, params);
        // A nonzero b is returned as it is and leaves the APK on disk. A zero b deletes the APK
        // and returns 0. A null result also deletes it but returns -1.
        int result = 0;
        if (ret != null) {
            result = ret.b;
            if (result != 0) {
                return result;
            }
        }
        FileUtils.delete(pkg);
        return (ret == null ? -1 : 0);
    }

    @Override
    public void killGameSpace() {
        try {
            // The addon check runs before the tasks are finished so that the delay below can be
            // chosen from it.
            boolean extGameRunning = isExtGameRunning();
            if (extGameRunning) {
                sendClearTaskBroadcast();
            }

            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            // getAppTasks lists only this app's own tasks, so only those are finished and removed.
            List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }

            // Leaves 800 ms between the clear-task broadcast and the process kills when the addon
            // is running; otherwise the kill is posted to the UI thread with no delay.
            long time = extGameRunning ? 800 : 0;
            ThreadUtils.runOnUiThreadDelayed(() -> {
                killProcessesAndExit(activityManager);
            }, time);
        } catch (Exception e) {
            // A failure before the post means no processes are killed.
            e.printStackTrace();
            String exceptionLog = "e = " + e;
        }
    }

    @Override
    public void setShanwanProtect(String pkg, boolean isOpen) {
        h_2.h().T0(pkg, isOpen);
    }

    @Override
    public boolean isOpenShanwanProtect(String pkg) {
        return h_2.h().m0(pkg);
    }

    @Override
    public String queryNewestInfo(long beginTime, long endTime) {
        String newestInfoJson =
                h_2.h().E0(beginTime, endTime);
        String returnDataLog =
                "queryNewestInfo, ret = " + newestInfoJson;
        return newestInfoJson;
    }

    @Override
    public int queryShanwanCount() {
        return h_2.h().F0();
    }

    @Override
    public String getCurrentPackage() throws RemoteException {
        return com.lody.virtual.client.c_2.get().getCurrentPackage();
    }

    @Override
    public boolean isNeedExtPackageInstall(String pkg) {
        // Needs the extra package only when q0 says so for pkg and the addon package is not
        // installed on the host; once the addon is installed this is always false.
        return h_2.h().q0(pkg)
                && !AppUtils.isAppInstalled(
                "com.selvavia.shell.addon");
    }

    @Override
    public int installXapk(boolean isXapk, String obbPath, String apkTempDir, String pkg, int mode) {
        // isXapk selects the OBB-copying path; otherwise apkTempDir is read as a folder of split
        // APKs and obbPath is ignored.
        if (isXapk) {
            return installXapkFiles(obbPath, apkTempDir, pkg, mode);
        } else {
            return installApks(apkTempDir, pkg, mode);
        }
    }

    private int installApks(String unzipPath, String pkg, int mode) {
        String installApksLog =
                "installApks, unzipPath = " + unzipPath
                        + ", packageName = " + pkg;

        File unzipDir = new File(unzipPath);
        // listFiles runs before the existence check; a missing or non-directory path gives null
        // and returns code 9.
        File[] files = unzipDir.listFiles();
        if (!unzipDir.exists() || files == null) {
            return 9;
        }

        VAppInstallerParams params = new VAppInstallerParams(2);
        switch (mode) {
            case 1:
                params.i("armeabi-v7a");
                break;
            case 2:
                params.i("arm64-v8a");
                break;
        }
        // Unlike the single-APK and XAPK paths, the split path also sets h(true) on the params
        // shared by every install below.
        params.h(true);
        // The main APK must be named <pkg>.apk inside the folder, for example
        // com.example.game.apk. A null result from it does not stop the split installs.
        File mainApk = new File(unzipDir, pkg + ".apk");
        VAppInstallerResult ret = h_2.h().Z(Uri.fromFile(mainApk), params);
        if (ret != null) {
            if (ret.b != 0) {
                return ret.b;
            }
        }

        // Every other .apk in the folder is installed with the same params in listFiles order. The
        // first null or nonzero result returns at once and leaves the folder in place; files that
        // are not APKs are skipped.
        for (File apkFile : files) {
            String needInstallApkName = apkFile.getName();
            if (needInstallApkName.endsWith(".apk") && !mainApk.getName().equals(needInstallApkName)) {
                ret = h_2.h().Z(Uri.fromFile(apkFile), params);
                if (ret == null) {
                    return -1;
                }
                if (ret.b != 0) {
                    return ret.b;
                }
            }
        }

        if (ret != null && ret.b != 0) {
            return ret.b;
        }
        // Reached when ret is null or has a zero b; the folder is deleted in both cases, and null
        // maps to -1.
        FileUtils.delete(unzipPath);
        return (ret == null ? -1 : 0);
    }

    private int installXapkFiles(String obbPath, String apkPath, String pkg, int mode) {
        File apkDir = new File(apkPath);
        File obbDir = new File(obbPath);
        File[] obbFiles = obbDir.listFiles();
        // Code 10 signals a missing or unlistable OBB folder; the APK folder is not checked here.
        if (!obbDir.exists() || obbFiles == null) {
            return 10;
        }
        // The target is <user 0 external storage>/Android/obb/<pkg>/, so pkg com.example.game
        // gives .../Android/obb/com.example.game/.
        File obbParentDir = new File(getExternalStorageDirectory(0).getAbsolutePath()
                + File.separator
        ).getAbsoluteFile();
        File obbBaseDir = new File(obbParentDir.getAbsolutePath()
                + File.separator
                + "Android/obb");
        obbParentDir = new File(obbParentDir.getAbsolutePath()
                + File.separator
                + "Android/obb/"
                + pkg
                + File.separator);
        // The canonical check rejects a pkg such as ../x that would resolve outside Android/obb,
        // before any folder is created or any file is copied.
        if (!isInsideDir(obbBaseDir, obbParentDir)) {
            return -1;
        }
        FileUtils.createOrExistsDir(obbParentDir);
        // Each entry of the OBB folder is copied under its own name before the APK install starts,
        // so the copies stay in place even if the install fails.
        for (File obbFile : obbFiles) {
            String fullObbName = obbFile.getName();
            File obbCopyFile = new File(obbParentDir.getAbsolutePath()
                    + File.separator
                    + fullObbName);
            FileUtils.copy(obbFile, obbCopyFile);
        }
        VAppInstallerParams params = new VAppInstallerParams(2);
        switch (mode) {
            case 1:
                params.i("armeabi-v7a");
                break;
            case 2:
                params.i("arm64-v8a");
                break;
        }
        // Only <pkg>.apk from the APK folder is installed; other files there are ignored.
        File mainApk = new File(apkDir, pkg + ".apk");
        VAppInstallerResult ret = h_2.h().Z(Uri.fromFile(mainApk), params);
        if (ret != null) {
            if (ret.b != 0) {
                return ret.b;
            }
        }

        // Both temporary folders are deleted when the result is null or zero; a nonzero b returns
        // earlier and keeps them.
        FileUtils.delete(apkPath);
        FileUtils.delete(obbPath);

        return (ret == null ? -1 : 0);
    }

    @Override
    public List<String> getUninstallGoogleFrameworks() throws RemoteException {
        List<String> uninstallGoogleFrameworks =
                VirtualAppUtils.getMissingGmsPackages();
        return uninstallGoogleFrameworks;
    }

    @Override
    public boolean checkPermission(String[] permissions) throws RemoteException {
        // An empty array gives true; otherwise each permission must be granted to the host app.
        for (String permission : permissions) {
            if (!PermissionUtils.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires the addon to be installed on the host, then matches its name as a substring of any
     * running process name, so its subprocesses count too.
     */
    private boolean isExtGameRunning() {
        if (!AppUtils.isAppInstalled(
                "com.selvavia.shell.addon")) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            if (process.processName.contains(
                    "com.selvavia.shell.addon")) {
                return true;
            }
        }
        return false;
    }

    private void sendClearTaskBroadcast() {
        // The broadcast is limited to the addon package and carries a fixed action.
        Intent broadcaseIntent = new Intent();
        broadcaseIntent.setPackage(
                "com.selvavia.shell.addon");
        broadcaseIntent.setAction("com.belrofen.sdk.addon.CLEAR_TASK_RECEIVER");
        context.sendBroadcast(broadcaseIntent);
    }

    private void killProcessesAndExit(ActivityManager activityManager) {
        killGameSpaceProcesses(activityManager);
    }

    /**
     * Kills every listed process except this one and asks the system to kill the background
     * processes of the two shell packages. It then kills its own process; System.exit is reached
     * only if that kill has not yet ended it.
     */
    private void killGameSpaceProcesses(ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(processInfo.pid);
            }
        }
        activityManager.killBackgroundProcesses("com.selvavia.shell.addon");
        activityManager.killBackgroundProcesses("com.selvavia.shell");
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Compares canonical paths and requires a separator after the base, so /x/obb does not contain
     * /x/obbextra. An IOException from resolving either path counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns whatever c_2.F gives for the user id; installXapkFiles calls it with 0.
     */
    public static File getExternalStorageDirectory(int userId) {
           return com.lody.virtual.os.c_2.F(userId);
    }

    /**
     * Starts the client's SplashActivity with NEW_TASK and RESET_TASK_IF_NEEDED through the
     * context from h_2.h().r(), only when the intent resolves and the client is installed;
     * otherwise it does nothing.
     */
    public static void backToClient() {
        Intent intent = new Intent();
        String clientPkg = "com.belrofen.client";
        intent.setComponent(new ComponentName(clientPkg,
                clientPkg + ".main.SplashActivity"));
        intent.setPackage(clientPkg);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (intent.resolveActivity(h_2.h().r().getPackageManager()) != null) {
            if (AppUtils.isAppInstalled(clientPkg)) {
                h_2.h().r().startActivity(intent);
            }
        }
    }

    /**
     * Opens the client's CommonActivity with the flash_play_protection type and the package
     * currently reported by c_2.
     */
    public static void navigateToShanWanDetailPage() {
        String clientPkg = "com.belrofen.client";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(clientPkg,
                clientPkg + ".main.CommonActivity"));
        intent.setPackage(clientPkg);
        intent.putExtra("intent_type", "flash_play_protection");
        intent.putExtra("data_plain_title", "");
        intent.putExtra("intent_use_default_toolbar", true);
        intent.putExtra("key_is_from_game_space", true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_package_name",
                com.lody.virtual.client.c_2.get().getCurrentPackage());
        h_2.h().r().startActivity(intent);
    }

    /**
     * Builds the same intent as the overload without arguments, plus five extras. Each argument
     * goes to the key in its position, for example vcounpon_terms_param under key_game_name and
     * soucre_gamepkg under key_run_type.
     */
    public static void navigateToShanWanDetailPage(String gameId,
                                                   String vcounpon_terms_param,
                                                   String scene,
                                                   String vcounpon_id,
                                                   String soucre_gamepkg) {
        String clientPkg = "com.belrofen.client";
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(clientPkg, clientPkg + ".main.CommonActivity"));
        intent.setPackage(clientPkg);
        intent.putExtra("intent_type", "flash_play_protection");
        intent.putExtra("data_plain_title", "");
        intent.putExtra("intent_use_default_toolbar", true);
        intent.putExtra("key_is_from_game_space", true);
        intent.putExtra("key_game_id", gameId);
        intent.putExtra("key_game_name", vcounpon_terms_param);
        intent.putExtra("key_name_suffix", scene);
        intent.putExtra("key_name_tag", vcounpon_id);
        intent.putExtra("key_run_type", soucre_gamepkg);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_package_name", com.lody.virtual.client.c_2.get().getCurrentPackage());
        h_2.h().r().startActivity(intent);
    }
}
