/*
 * Static helpers over a virtual-app engine reached through h_2.h(), l.d(), f_2.j() and a. They
 * query install and run state, build AppInstalledInfo lists, install single APKs, split-APK
 * directories and OBB bundles, launch apps, and open screens of the "com.selvavia.shell" package.
 * The installers share one ABI code (1 is "armeabi-v7a", 2 is "arm64-v8a", others leave the params
 * as built). They return 0 when the results' b codes are 0, -1 when the engine gives no result, or
 * the first non-zero b code. Both launch paths turn d0 result -100001 into ClientException and -1
 * into RuntimeException. The class holds no state.
 */
package com.belrofen.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lody.virtual.client.e.h_2;
import com.lody.virtual.client.j.f_2;
import com.lody.virtual.client.j.l;
import com.lody.virtual.remote.InstalledAppInfo;
import com.lody.virtual.remote.VAppInstallerParams;
import com.lody.virtual.remote.VAppInstallerResult;
import com.lody.virtual.server.extension.a;
import com.selvavia.shell.main.CommonActivity;
import com.selvavia.shell.main.SplashActivity;
import com.belrofen.sdk.bridge.remote.AppInstalledInfo;
import com.belrofen.sdk.constants.BridgeException;
import com.belrofen.sdk.constants.ClientException;
import com.belrofen.sdk.log.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VirtualAppUtils {

    /**
     * 判断app安装了没
     */
    public static boolean isInstalled(String packageName) {
        return h_2.h().W0(packageName);
    }

    /**
     * 判断app安装了没
     */
    public static boolean isInstalledForUser(String packageName, int userId) {
        return h_2.h().X0(packageName, userId);
    }

    public static void launchShellApp() {
        try {
            // The package context makes the Intent's component use the shell package, and
            // CONTEXT_INCLUDE_CODE with CONTEXT_IGNORE_SECURITY loads that package's code without
            // a signature match. If the package is absent, createPackageContext throws and the
            // catch below ends the call silently.
            Context remoteContext = h_2.h().r().createPackageContext("com.selvavia.shell", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            Intent intent = new Intent(remoteContext, SplashActivity.class);
            intent.setPackage("com.selvavia.shell");
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Resolving first skips startActivity when no activity matches, so a missing
            // SplashActivity ends quietly instead of throwing.
            if (intent.resolveActivity(h_2.h().r().getPackageManager()) != null) {
                remoteContext.startActivity(intent);
            }
        } catch (Exception e) {
            // shell app not reachable, ignored
        }
    }

    /**
     * Goes through launchAppActivity, so it launches for user 0 and throws the same
     * ClientException or RuntimeException.
     */
    public static void startApp(String packageName) {
        launchAppActivity(packageName);
    }

    @NonNull
    public static List<AppInstalledInfo> getInstalledApps() throws RuntimeException {
        // Only the listing call is guarded: a null list or any exception from it yields this empty
        // list, while exceptions from the per-app lookups in the loop reach the caller.
        List<AppInstalledInfo> localInstalledApps = new ArrayList<>();
        List<InstalledAppInfo> allInstalledApps = null;
        try {
            allInstalledApps = h_2.h().B(0);
            if (allInstalledApps == null) {
                return localInstalledApps;
            }
        } catch (Exception e) {
            return localInstalledApps;
        }

        PackageInfo packageInfo;
        for (InstalledAppInfo ai : allInstalledApps) {
            // Each record's a_4 is looked up through l.d() with 0, 0 arguments, once for the
            // ApplicationInfo and once for the PackageInfo, whose install and update times are
            // copied as they are.
            ApplicationInfo applicationInfo = l.d().g(ai.a_4, 0, 0);
            packageInfo = l.d().m(ai.a_4, 0, 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            // loadLabel takes a PackageManager, supplied here by h_2.h().I(), and its CharSequence
            // result is cast to String.
            String appName = (String) applicationInfo.loadLabel(h_2.h().I());
            String versionName = l.d().m(ai.a_4, 0, 0).versionName;
            // Fields a_4 through g of the engine record go in unchanged, followed by the label, a
            // null, the version name and the two timestamps.
            AppInstalledInfo lightApp = new AppInstalledInfo(ai.a_4, ai.b, ai.c, ai.d, ai.e, ai.f, ai.g, appName, null, versionName, firstInstallTime, lastUpdateTime);
            localInstalledApps.add(lightApp);
        }
        return localInstalledApps;
    }

    public static String getCurrentPackage3() throws RemoteException {
        return com.lody.virtual.client.c_2.get().getCurrentPackage();
    }

    public static File getUserDirectory(int userId) {
        return com.lody.virtual.os.c_2.F(userId);
    }

    /**
     * Unlike getInstalledApps, this passes B(0)'s result, null or not, and any exception straight
     * to the caller.
     */
    public static List<InstalledAppInfo> getInstalledAppInfos() {
        return h_2.h().B(0);
    }

    public static List<String> getMissingGmsPackages() {
        boolean hasGoogleFrameworkInstalled = false;
        List<String> packages = new ArrayList<>(3);

        String[] gmsPackageList = new String[] {
                "com.google.android.gms",
                "com.google.android.gsf",
                "com.android.vending"
        };

        // Each of the three names is checked with b0 and kept when the check returns false, in
        // array order. For example, when only "com.android.vending" fails, the result is that one
        // name, and when all pass the list is empty.
        for ( String gms : gmsPackageList) {
            hasGoogleFrameworkInstalled = h_2.h().b0(gms);
            if (!hasGoogleFrameworkInstalled) {
                packages.add(gms);
            }
        }
        return packages;
    }

    /**
     * Installs packageName + ".apk" from the directory first, then every other ".apk" file in it,
     * stopping at the first non-zero b code; 9 means the directory is missing or cannot be listed.
     * The directory is deleted whenever no non-zero code was seen. So a null base result with no
     * other APKs still deletes it and then returns -1.
     */
    private static int installFromApkDir(String unzipPath, String packageName, int abi) {
        File targetDir = new File(unzipPath);
        File[] listFiles = targetDir.listFiles();
        // listFiles() returns null for a missing path or a non-directory, so either condition
        // leads to 9.
        if (!targetDir.exists() || listFiles == null) {
            return 9;
        }

        VAppInstallerParams params = new VAppInstallerParams(2);
        // Code 1 passes "armeabi-v7a" to i, code 2 passes "arm64-v8a", and any other code, such as
        // 0, makes no i call.
        switch (abi) {
            case 1 :
                params.i("armeabi-v7a");
                break;
            case 2 :
                params.i("arm64-v8a");
                break;
            default:
                break;
        }
        // Only this installer calls h(true) on its params.
        params.h(true);

        File baseFile = new File(targetDir, packageName + ".apk");
        VAppInstallerResult installResult = h_2.h().Z(Uri.fromFile(baseFile), params);
        if (installResult != null) {
            if (installResult.b != 0) {
                return installResult.b;
            }
        }

        // Order follows File.listFiles, which is unspecified. The base file is skipped by exact
        // name, an entry such as "config.arm64_v8a.apk" is installed after it, and non-APK files
        // are ignored.
        for (File listFile : listFiles) {
            String name = listFile.getName();
            if (name.endsWith(".apk") && !baseFile.getName().equals(name)) {
                installResult = h_2.h().Z(Uri.fromFile(listFile), params);
                // A null result here returns -1 at once and leaves the directory in place.
                if (installResult == null) {
                    return -1;
                }
                if (installResult.b != 0) {
                    return installResult.b;
                }
            }
        }
        if (installResult != null) {
            if (installResult.b != 0) {
                return installResult.b;
            }
        }
        // Reached only when no result had a non-zero b, including the case where the last result
        // is null.
        FileUtils.delete(unzipPath);
        if (installResult == null) {
            return -1;
        }
        return 0;
    }

    /**
     * The path is not checked before installing, and the file is deleted only after a non-null
     * result whose b is 0, so a failed or null install keeps it on disk.
     */
    public static int installApk(String apkPath, int abi) {
        Uri uri = Uri.fromFile(new File(apkPath));
        VAppInstallerParams params = new VAppInstallerParams(2);
        switch (abi) {
            case 1 :
                params.i("armeabi-v7a");
                break;
            case 2 :
                params.i("arm64-v8a");
                break;
            default:
                break;
        }

        VAppInstallerResult installResult = h_2.h().Z(uri, params);
        if (installResult == null) {
            return -1;
        } else {
            if (installResult.b != 0) {
                return installResult.b;
            }
        }
        //删除安装文件
        FileUtils.delete(apkPath);
        return 0;
    }

    /**
     * Copies every entry of obbsPath into Android/obb/<packageName> under user 0's directory, then
     * installs only packageName + ".apk" from apkDir; 10 means obbsPath is missing or cannot be
     * listed. Copied OBB files stay even if the install fails. Both source directories are deleted
     * unless b is non-zero, including when the result is null. Example: "main.1.obb" for package
     * "com.example.game" lands at <user dir>/Android/obb/com.example.game/main.1.obb.
     */
    private static int installXapk(String obbsPath, String apkDir, String packageName, int abi) {
        File obbPathFile = new File(obbsPath);
        File apkPathFile = new File(apkDir);
        File[] listFiles = obbPathFile.listFiles();

        if (!obbPathFile.exists() || listFiles == null) {
            return 10;
        }

        String obbParentPathString = getUserDirectory(0).getAbsolutePath() + File.separator;
        // The destination is built from user 0's directory whatever the game, and
        // createOrExistsDir leaves an existing folder as it is.
        File obbParentDir = new File(new File(obbParentPathString).getAbsolutePath() + File.separator + "Android/obb/" + packageName + File.separator);

        FileUtils.createOrExistsDir(obbParentDir);

        for (File obbFile : listFiles) {
            String name = obbFile.getName();
            File destFile = new File(obbParentDir.getAbsolutePath() + File.separator + name);
            FileUtils.copy(obbFile, destFile);
        }

        VAppInstallerParams params = new VAppInstallerParams(2);
        switch (abi) {
            case 1 :
                params.i("armeabi-v7a");
                break;
            case 2 :
                params.i("arm64-v8a");
                break;
            default:
                break;
        }

        File baseFile = new File(apkPathFile, packageName + ".apk");
        VAppInstallerResult installResult = h_2.h().Z(Uri.fromFile(baseFile), params);
        if (installResult != null) {
            if (installResult.b != 0) {
                return installResult.b;
            }
        }

        //删除安装文件
        FileUtils.delete(apkDir);
        FileUtils.delete(obbsPath);
        if (installResult == null) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * When isXapk is false, obbsPath is ignored and apkDir is read as a directory of split APKs,
     * so a missing directory gives 9 instead of 10.
     */
    public static int installBundle(boolean isXapk, String obbsPath, String apkDir, String packageName, int abi) {
        if (isXapk) {
            return installXapk(obbsPath, apkDir, packageName, abi);
        } else {
            return installFromApkDir(apkDir, packageName, abi);
        }
    }

    public static boolean isPackageInstalled(String packageName) {
        return h_2.h().b0(packageName);
    }

    /**
     * True when d0 returns true with either flag; the call with false runs only if the call with
     * true returned false.
     */
    public static boolean isAppExists(String packageName, int userId) throws RemoteException {
        return h_2.h().d0(packageName, userId, true) ||
                h_2.h().d0(packageName, userId, false);
    }

    /**
     * Only for packages where q0 is true does AppUtils.isAppInstalled check the device's own
     * package manager for "com.selvavia.shell.addon"; its absence returns true, and every other
     * package returns false.
     */
    public static boolean isAddonRequired(String packageName) {
        boolean gamePackage = h_2.h().q0(packageName);
        if (gamePackage) {
            return !AppUtils.isAppInstalled("com.selvavia.shell.addon");
        }
        return false;
    }

    public static boolean isAppRunning(String packageName) {
        return h_2.h().m0(packageName);
    }

    public static void stopAllApps() {
        h_2.h().w0();
    }

    public static void launchApp(String packageName, int userId) {
        // The shell's splash screen is started first, then y0 receives only the package name.
        launchShellApp();
        h_2.h().y0(packageName);
    }

    public static void showPlayProtectionActivity(String gameId,
                                                  String gameName,
                                                  String nameSuffix,
                                                  String nameTag,
                                                  String runType) {
        // Opens CommonActivity in the shell package with "flash_play_protection" as intent_type,
        // the game fields as extras, and the current package from c_2.get(). There is no resolve
        // check here, so a missing package, a missing activity or a RemoteException all end in the
        // catch with no signal to the caller.
        try {
            Context remoteContext = h_2.h().r().createPackageContext("com.selvavia.shell", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            Intent intent = new Intent(remoteContext, CommonActivity.class);
            intent.putExtra("intent_type", "flash_play_protection");
            intent.putExtra("data_plain_title", "");
            intent.putExtra("intent_use_default_toolbar", true);
            intent.putExtra("key_is_from_game_space", true);
            intent.putExtra("key_game_id", gameId);
            intent.putExtra("key_game_name", gameName);
            intent.putExtra("key_name_suffix", nameSuffix);
            intent.putExtra("key_name_tag", nameTag);
            intent.putExtra("key_run_type", runType);
            intent.putExtra("key_package_name", com.lody.virtual.client.c_2.get().getCurrentPackage());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            remoteContext.startActivity(intent);
        } catch (Exception e) {
            // shell app not reachable, ignored
        }
    }
    
    public static void openHelpPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://help.example/misc/help.html"));
        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
        // activity. Nothing here catches, so a device with no handler for the link throws
        // ActivityNotFoundException to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        h_2.h().r().startActivity(intent);
    }

    public static String queryNewestInfo(long ts, long oldTs) {
        String ret = h_2.h().E0(ts, oldTs);
        return ret;
    }

    public static int getVirtualVersion() {
        return h_2.h().F0();
    }

    public static void launchAppActivity(String packageName) {
        // Builds the launch intent for user 0 with E and starts it through d0 with second argument
        // 0. Any result other than -100001 or -1 returns normally.
        Intent intent = h_2.h().E(packageName, 0);
        int ret = f_2.j().d0(intent, 0);
        if (ret == -100001) {
            throw new ClientException("startActivity failed due to ext package not install, ret = " + ret);
        } else if (ret == -1) {
            throw new RuntimeException("startApp failed, ret = " + "-1");
        }
    }

    public static void sendRestartBroadcast(String packageName) {
        // setPackage makes each broadcast reach only receivers in the named package. The shell
        // always gets the restart action, and the addon package gets its own action only when q0
        // is true; both carry the name under "packageName".
        Intent intent = new Intent();
        intent.setPackage("com.selvavia.shell");
        intent.setAction("com.belrofen.sdk.action.RestartAppReceiver");
        intent.putExtra("packageName", packageName);
        h_2.h().r().sendBroadcast(intent);

        if (h_2.h().q0(packageName)) {
            Intent addonIntent = new Intent();
            addonIntent.setPackage("com.selvavia.shell.addon");
            addonIntent.setAction("com.belrofen.sdk.addon.action.RestartAppReceiver");
            addonIntent.putExtra("packageName", packageName);
            h_2.h().r().sendBroadcast(addonIntent);
        }
    }

    public static void setAppFrozen(String packageName, boolean frozen) {
        h_2.h().T0(packageName, frozen);
    }

    /**
     * Returns false, after only logging, when b0 is false. When q0 is true, a.m() must hold or
     * BridgeException is thrown, and sizes are compared as below. P0 then receives the JSON before
     * the intent for userId is started, with the same result handling as launchAppActivity.
     */
    public static boolean startAppWithParams(String gamePackageName, int userId, String clientParamsJson) throws Exception {
        LogUtils2.error("clientParamsJson:" + clientParamsJson);
        int ret;
        if (h_2.h().b0(gamePackageName)) {
            int restCount = 5;
            if (h_2.h().q0(gamePackageName)) {
                if (!a.m()) {
                    throw new BridgeException("startApp failed due to ext package no has boot permission.");
                }
                // retry until the target and ext package sizes match
                while ((restCount--) > 0) {
                    long targetSize = h_2.h().J(gamePackageName);
                    long extSize = a.i(gamePackageName);
                    if (targetSize != extSize) {
                        a.p();
                    } else {
                        break;
                    }
                }
            }

            h_2.h().P0(gamePackageName, clientParamsJson);
            Intent intent = h_2.h().E(gamePackageName, userId);

            ret = f_2.j().d0(intent, 0);
            if (ret == -100001) {
                throw new ClientException("startActivity failed due to ext package not install, ret = " + ret);
            } else if (ret == -1) {
                throw new RuntimeException("startApp failed, ret = -1");
            }
            return true;
        }
        return false;
    }

    public static boolean areExtAppsInstalledForUser(int userId) throws RemoteException {
        // Walks user 0's installed list and, for each package in the set from client.f.f_2.d(),
        // ANDs in whether it is installed for userId. The non-short-circuit & still checks every
        // matching package, and with no matches the result stays true.
        List<InstalledAppInfo> installedApps = h_2.h().B(0);
        boolean isExtGameInstalled = true;
        for (int i = 0; i < installedApps.size(); i++) {
            InstalledAppInfo installedAppInfo = installedApps.get(i);
            String gamePkgName = installedAppInfo.a_4;
            if (com.lody.virtual.client.f.f_2.d().contains(gamePkgName)) {
                isExtGameInstalled = isExtGameInstalled & isInstalledForUser(gamePkgName, userId);
            }
        }
        return isExtGameInstalled;
    }
}
