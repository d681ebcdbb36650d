/*
 * Static helpers over PackageManager for this app and for other packages: they read labels,
 * versions, install times, meta-data and signing keys, list non-system packages, and build intents
 * that launch, install or uninstall apps. Install decisions chain together: shouldInstallApk reads
 * the archive's package name and checks it against getThirdPartyPackageNames, isLaunchable and the
 * key from getSignaturePublicKey compared with EXPECTED_SIGNATURE, and installOrReplace uses that
 * answer to pick createInstallIntent or createUninstallIntent. Several methods read the shared
 * ApplicationHolder.app context instead of a passed one, so it must be set before they run. Most
 * lookup failures become null, 0, an empty string or an empty list rather than exceptions.
 */
package com.lg.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.lg.common.extensions.ApplicationHolder;
import com.lg.common.toast.ToastHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 软件包相关工具
 */
public class PackageUtils {

    /**
     * createInstallIntent appends APK_SUFFIX to a path that lacks it.
     */
    public static final String XAPK_SUFFIX = ".xapk";
    public static final String APK_SUFFIX = ".apk";


    /**
     * Matched as a whole string against the toString() text of the first signing certificate's
     * public key, so a match depends on that exact rendering by the security provider, not only on
     * the key values.
     */
    public static final String EXPECTED_SIGNATURE = "OpenSSLRSAPublicKey{modulus=a8c4bb5748fec8d5c35db1a7a182d41ba4721a91131a417330af79ef4ddb43f9fa0ff4907b0a613bfe152de0ed8fc1b2e6f94a908aa98a5f7adc1ce814ba7ec919d75d9910bdfd8649b4789da6a90ffb61f0d23ac4f828a78fcd0d6f6120c1c43c1f87f7498a89eb40ca8e32dfc2f9d5c10d612b95192870223674e241e53305abf320d7eed76ded398778576e4db7b17b3bc6a792f13de5e43a6a5fae4276c73e6990ce97f68dff0ec16fc9594f175c8d49cd0d7877340d9de60942ca0efc737e50b6c295dfe0713e4532b4e810e1ea11b702b4a27753e41559cbceb247e7f044ec4e3ab2e8bccd8b9fd71286e63307550bcde86deee95adb8133076269135b,publicExponent=10001}";

    /**
     * 返回true表明是签名验证通过的
     */
    public static boolean hasExpectedSignature(Context context, String packageNameToCheck) {
        // A package that is not found gives null here, which equals() treats as a mismatch, so the
        // result is false.
        String signaturePublicKey = getSignaturePublicKey(context, packageNameToCheck);
        return EXPECTED_SIGNATURE.equals(signaturePublicKey);
    }

    /**
     * 启动一个应用
     */
    public static void launchApp(Context context, String packageName) {
        // Delegates with a fixed failure message for the toast.
        launchAppWithToast(context, packageName, "启动失败");
    }

    /**
     * 启动一个应用
     */
    public static void launchAppWithToast(Context context, String packageName, String toastMessage) {
        try {
            // getLaunchIntentForPackage returns null both when the package is absent and when it
            // has no launcher entry; either case shows the toast.
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastHelper.toast(toastMessage);
            }
        } catch (Exception e) {
            // A failure while starting the activity also ends in the toast instead of propagating
            // to the caller.
            e.printStackTrace();
            ToastHelper.toast(toastMessage);
        }
    }
    /**
     * Same flow as launchAppWithToast, but both failure paths report through toastWithMap together
     * with the caller's event values.
     */
    public static void launchAppWithToastMap(
            Context context,
            String packageName,
            String toastMessage,
            HashMap<String, String> eventValueMap) {
        try {
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastHelper.toastWithMap(toastMessage, eventValueMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.toastWithMap(toastMessage, eventValueMap);
        }
    }
    /**
     * Raw HashMap variant of launchAppWithToastMap with identical control flow.
     */
    public static void launchAppWithRawToastMap(
            Context context,
            String packageName,
            String toastMessage,
            HashMap eventValueMap) {
        try {
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastHelper.toastWithMap(toastMessage, eventValueMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.toastWithMap(toastMessage, eventValueMap);
        }
    }


    /** getMetaData 获取AndroidManifest中的meta-data内容，没有返回null
     * @param context
     * @param keyName key
     */
    public static Object getMetaData(Context context, String packageName, String keyName) {
        Object metaData;
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled; without it the
            // bundle stays null and this method returns null.
            ApplicationInfo appInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bd = appInfo.metaData;
            if (bd != null) {
                // Returns whatever type the manifest value was parsed into, such as Integer or
                // String, so callers must cast; a missing key gives null.
                metaData =  bd.get(keyName);
            } else {
                metaData = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            metaData = null;
        }
        return metaData;
    }

    /**
     * @param context current context
     * @param packageName 包名,必须非空
     */
    public static String getAppLabelOf(Context context, String packageName) {
        String appLabel;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            // An unknown package prints the trace and yields null instead of a label.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            appLabel = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appLabel = null;
        }
        return appLabel;
    }

    /**
     * 获取指定包名的第一次安装时间
     * @param context 当前上下文
     * @param packageName 包名,必须非空
     */
    public static long getFirstInstallTime(Context context, String packageName) {
        // Stays 0 when the package is not installed, which callers can tell apart from a real
        // install time in epoch milliseconds.
        long ft = 0;
        try {
            PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            ft = pInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ft;
    }

    /**
     * 获取所有的第三方应用（排除自身），返回的是PackageInfo列表
     *
     * @return packageList
     */
    public static List<PackageInfo> getThirdPartyPackages(Context context) {
        List<PackageInfo> packages = new ArrayList<>();
        List<PackageInfo> installed;
        try {
            // A failure of the whole query is caught, so the method returns an empty list rather
            // than throwing.
            installed = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
            installed = null;
        }

        if (installed != null) {
            for (PackageInfo piInfo : installed) {
                //同时要排除自身
                if ((piInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !context.getPackageName().equals(piInfo.packageName)) {
                    packages.add(piInfo);
                }
            }
        }
        return packages;
    }

    /**
     * 获取所有的第三方包名（排除自身），返回的是String形式的package列表
     *
     * @return packageList
     */
    public static ArrayList<String> getThirdPartyPackageNames(Context context) {
        // Same filter as getThirdPartyPackages but collects only names; shouldInstallApk uses this
        // list to decide whether an archive's package is already installed.
        ArrayList<String> packages = new ArrayList<>();

        List<PackageInfo> installed;
        try {
            installed = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
            installed = null;
        }

        if (installed != null) {
            for (PackageInfo piInfo : installed) {
                //同时要排除自身
                if ((piInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !context.getPackageName().equals(piInfo.packageName)) {
                    packages.add(piInfo.packageName);
                }
            }
        }
        return packages;
    }

    /**
     * 获取所有非系统应用的名称、包名和版本，以JSON数组返回
     * @param context
     * @return
     */
    public static JSONArray getThirdPartyAppsJson(Context context) {
        JSONArray result = new JSONArray();
        // Unlike the two lists above, this one keeps the calling app itself and catches only
        // JSONException, so a failing package query propagates.
        PackageManager packageManager = context.getPackageManager();
        try {
            List<PackageInfo> apps = packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : apps) {
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { // 不是系统自带
                    JSONObject appJson = new JSONObject();
                    appJson.put("name", packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
                    appJson.put("package", packageInfo.packageName);
                    // versionName may be null, and JSONObject.put with a null value removes the
                    // key, so such entries have no version field.
                    appJson.put("version", packageInfo.versionName);
                    result.put(appJson);
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early; the entries added before it are still returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前应用的名称，失败返回空字符串
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // labelRes is 0 when the label is a literal string rather than a resource;
            // getString(0) then throws Resources.NotFoundException and the result is an empty
            // string.
            int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取已安装的应用列表，获取失败时改用 pm 命令列出包名
     */
    public static List<PackageInfo> getInstalledPackagesFallback(Context context, int flags) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getInstalledPackages(flags);
        } catch (Exception e) {
            // When the normal query throws, the list is rebuilt by running the shell command and
            // looking up each listed name.
            List<PackageInfo> packages = new ArrayList<>();
            BufferedReader reader = null;
            try {
                Process process = Runtime.getRuntime().exec("pm list packages");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // 每行形如 package:包名
                    packages.add(packageManager.getPackageInfo(line.substring(line.indexOf(':') + 1), flags));
                }
                // Runs only after the output has been read to the end, so the process is not left
                // waiting on a full output pipe.
                process.waitFor();
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // Partial or empty when the command or a lookup fails.
            return packages;
        }
    }


    /**
     * Decodes the DER bytes of one signing certificate into a pair of texts; a
     * CertificateException gives null instead of the array.
     */
    private static String[] parseCertificate(byte[] bytes) {
        String[] result = null;
        try {
            InputStream x = new ByteArrayInputStream(bytes);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(x);
            PublicKey publicKey = cert.getPublicKey();
            // Index 0 holds the key's toString form, the value compared with EXPECTED_SIGNATURE;
            // index 1 holds the serial number in decimal.
            result = new String[]{publicKey.toString(), cert.getSerialNumber().toString()};
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 获取指定包的签名公钥
     * @param context current context
     * @param packageName 包名,必须非空
     */
    public static String getSignaturePublicKey(Context context, String packageName) {
        String publicKey = null;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // GET_SIGNATURES fills the signer list; only the first certificate is read, so an app
            // with several signers is judged by that one alone.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            publicKey = parseCertificate(signatures[0].toByteArray())[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    /**
     * Returns null for an unknown package instead of throwing; GET_ACTIVITIES also fills the
     * activities array.
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 判断指定渠道是否允许，GH_02渠道不允许
     * @param channelID 指定渠道
     * @return true:允许，false:不允许
     */

    public static boolean isChannelAllowed(String channelID) {
        // channelID must be non-null; every value except the exact, case-sensitive GH_02 is
        // allowed.
        return !channelID.equals("GH_02");

    }

    /**
     * 返回传入的版本号是否比设备上已安装的该包的版本新
     */
    public static boolean isNewerVersion(String packageName, String currentVersion) {
        // With no installed copy the answer is false, so a missing app is never reported as older.
        String installed = getInstalledVersionName(packageName);
        if (installed == null) {
            return false;
        }
        // The pattern also matches an empty segment: in 1..2 the middle part passes this check,
        // fails Long.parseLong, prints its trace and is skipped.
        Pattern p = Pattern.compile("[0-9]*"); // 数字
        List<String> v1VersionInfo = new ArrayList<>(Arrays.asList(currentVersion.split("\\.")));
        List<String> v2VersionInfo= new ArrayList<>(Arrays.asList(installed.split("\\.")));
        // The shorter list is padded with "0" so that 1.2 and 1.2.0 compare equal; for 1.3 against
        // installed 1.2.9, the second segment gives 3 - 2 = 1 and the method returns true.
        int maxIndex = Math.max(v1VersionInfo.size(), v2VersionInfo.size());
        for (int i = 0; i < maxIndex; i++) {
            if (v1VersionInfo.size() < i + 1) {
                v1VersionInfo.add("0");
            }
            if (v2VersionInfo.size()<i+1) {
                v2VersionInfo.add("0");
            }
            // The first non-numeric segment stops the comparison: 1.2-beta splits into 1 and
            // 2-beta, so once the first segments are equal the result is false.
            if (!p.matcher(v1VersionInfo.get(i)).matches() || !p.matcher(v2VersionInfo.get(i)).matches()) {
                break;
            }
            try {
                long oneVersion = Long.parseLong(v1VersionInfo.get(i));
                long anotherVersion =Long.parseLong(v2VersionInfo.get(i));
                // The first segment pair that differs decides the answer; equal pairs move on to
                // the next index.
                long result = oneVersion - anotherVersion;
                if (result != 0) {
                    return (result > 0);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Reached when all segments are equal or a non-numeric segment stopped the loop.
        return false;
    }

    /**
     * 获取已安装应用的安装包大小，失败返回0
     * @param packageName 包名
     */
    public static long getInstalledApkSize(String packageName) {
        long size;
        {
            try {
                // Reads the shared application context; any failure, including a missing package,
                // leaves the size at 0.
                PackageManager manager = ApplicationHolder.app.getPackageManager();
                PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // publicSourceDir is the base APK, so split APKs are not counted in the size.
                File file = new File(applicationInfo.publicSourceDir);
                size = file.length();
            } catch (Exception ignored) {
                size = 0;
            }
        }
        return size;
    }

    /**
     * 获取当前应用的versionCode
     * @param aContext
     * @return
     */
    public static String getVersionCode(Context aContext) {
        String versionCode = null;
        try {
            // The int versionCode turned into text; null if this app's own package cannot be
            // found.
            versionCode = String.valueOf(aContext.getApplicationContext().getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取指定包名已安装应用的versionCode
     * @param packageName
     * @return
     */
    public static int getInstalledVersionCode(String packageName) {
        int versionCode = 0;
        try {
            // 0 means the package was not found.
            versionCode = ApplicationHolder.app.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /** 获取版本号,这里返回当前App的版本号信息
     */
    public static String getCurrentVersionName() {
        // Needs ApplicationHolder.app to be set before the call.
        return getVersionName(ApplicationHolder.app);
    }

    /** 获取版本号
     */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    /** 获取指定包名已安装应用的版本号
     */
    public static String getInstalledVersionName(String packageName) {
        String versionName = null;
        try {
            // Null when the package is not installed; isNewerVersion depends on this null.
            versionName = ApplicationHolder.app.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }



    /**
     * 返回安装包内的应用包名
     */
    public static String getArchivePackageName(Context context, String filePath) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        // Reads the archive file without installing it; null when the file is missing or cannot be
        // parsed as a package, which gives a null name here.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }

    /** 返回apk压缩包的PackageInfo
     */
    @Nullable
    public static PackageInfo getArchivePackageInfo(String apkPath) {
        return ApplicationHolder.app.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * 启动应用安装
     */
    public static void startInstall(Context context, String filePath) {
        // When ClickGuard.guard() returns true the call ends without starting anything.
        if (ClickGuard.guard()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the per-app permission to install unknown apps must be granted; without
            // it the user is sent to that settings page for this app and the install does not
            // start, so the caller has to call again after the grant.
            boolean notAllow = !ApplicationHolder.app.getPackageManager().canRequestPackageInstalls();
            if (notAllow) {
                ToastHelper.toast("需要您授予安装权限来安装应用");
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // added.
                ApplicationHolder.app.startActivity(intent);
                return;
            }
        }
        // createInstallIntent already adds FLAG_ACTIVITY_NEW_TASK, which starting from the
        // application context requires.
        ApplicationHolder.app.startActivity(createInstallIntent(ApplicationHolder.app, filePath));
    }

    /**
     * 判断传入的apk包是否需要安装，以下情况返回true
     * - 没安装
     * - 没有启动\打开入口
     * - 签名不一致
     */
    public static boolean shouldInstallApk(Context context, String filePath) {
        // Each check returns true as soon as it fails: an unreadable archive, a package missing
        // from the non-system list, or no launcher entry; past them, install only if the installed
        // copy's key differs from EXPECTED_SIGNATURE.
        String appPackageName = getArchivePackageName(context, filePath);
        if (TextUtils.isEmpty(appPackageName)) {
            return true;
        }
        // getThirdPartyPackageNames leaves out system apps and this app itself, so an archive of
        // either is treated as not installed and the method returns true.
        ArrayList<String> otherAppsPackageList = getThirdPartyPackageNames(ApplicationHolder.app);
        if (!otherAppsPackageList.contains(appPackageName)) {
            return true;
        }
        if (!isLaunchable(context, appPackageName)) {
            return true;
        }
        // Compares the installed copy with the fixed key, not with the archive's own signature.
        return !EXPECTED_SIGNATURE.equals(getSignaturePublicKey(context, appPackageName));
    }

    /** 卸载应用
     * @param context current context
     * @param apkPath 安装文件路径
     */
    public static void uninstallPackage(Context context, String apkPath) {
        // Maps the archive path to its package name, then opens the system uninstall screen for
        // that package.
        context.startActivity(createUninstallIntent(context, apkPath));
    }

    /**
     * 安装应用
     *
     * @param context context
     * @param apkPath 安装文件路径
     */
    public static void installApk(Context context, String apkPath) {
        context.startActivity(createInstallIntent(context, apkPath));
    }

    /**
     * 需要安装则打开安装页面，否则打开卸载页面
     * @param activity activity
     * @param apkPath 安装文件路径
     */
    public static void installOrReplace(Context activity, String apkPath) {
        if (shouldInstallApk(activity, apkPath)) {
            activity.startActivity(createInstallIntent(activity, apkPath));
        } else {
            activity.startActivity(createUninstallIntent(activity, apkPath));
        }
    }

    /**
     * 启动卸载应用页面
     *
     * @param context
     * @param packName
     */
    public static void startUninstall(Context context, String packName) {
        Intent uninstall_intent = new Intent();
        uninstall_intent.setAction(Intent.ACTION_DELETE);
        uninstall_intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            uninstall_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        uninstall_intent.setData(Uri.parse("package:" + packName));
        context.startActivity(uninstall_intent);
    }

    /** 卸载应用，路径到包名的桥接
     * @param activity activity
     * @param apkPath  app安装包路径
     */
    public static Intent createUninstallIntent(Context activity, String apkPath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package name comes from parsing the archive at apkPath, not from an installed app.
        intent.setData(Uri.parse("package:" + getArchivePackageName(activity, apkPath)));
        return intent;
    }


    /** 安装应用Intent
     * @param context context
     * @param apkPath 安装文件路径
     */
    public static Intent createInstallIntent(Context context, String apkPath) {
        // Uses contains, not endsWith, and ignores case: /x/game.apk.tmp is left as it is, while
        // /x/game becomes /x/game.apk.
        if (!apkPath.toLowerCase().contains(APK_SUFFIX)) {
            // 如果没有.apk的后缀，加上
            apkPath += APK_SUFFIX;
        }
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 file URIs cannot be passed to other apps, so the file goes through a
            // FileProvider whose authority must be declared as this app's package name; the read
            // grant lets the installer open it.
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName(), new File(apkPath));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older releases accept a plain file URI.
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 是否可以启动/运行
     * @param context context
     * @param packageName 包名
     */
    public static boolean isLaunchable(Context context, String packageName) {
        // True only when the package has a launcher intent; an installed app without one counts as
        // not launchable.
        return context
                .getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage(packageName) != null;
    }

    /** 是否已安装某个应用 */
    public static boolean isPackageInstalled(String packageName) {
        // A null or empty name returns false before any lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            info = ApplicationHolder.app.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore
        }
        return info != null;
    }
}
