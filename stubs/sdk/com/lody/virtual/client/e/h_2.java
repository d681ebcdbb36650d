// Stand-in for VirtualApp's core (com.lody.virtual.client.e.h_2, VirtualCore-like): runs in one process.
// It keeps its own list of installed packages (APKs copied under os.c_2.Y()/data/app) and of running
// ones; a launch calls the registered app callbacks on the main thread, with an Application that
// names the game's package (as the game's own process would), and then starts the package's intent
// when the host resolves it. Nothing is hooked and no game code is loaded.
package com.lody.virtual.client.e;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lody.virtual.client.settings.ClientSettings;
import com.lody.virtual.os.c_2;
import com.lody.virtual.remote.InstalledAppInfo;
import com.lody.virtual.remote.VAppInstallerParams;
import com.lody.virtual.remote.VAppInstallerResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class h_2 {

    /** Process start callbacks: b() main process, c() server process, d() virtual process; one process runs all three. */
    public abstract static class h_3 {
        public void b() {}
        public void c() {}
        public void d() {}
    }

    private static final h_2 INSTANCE = new h_2();

    private Context context;
    private g_2 policy;
    private b callbacks;
    private com.lody.virtual.client.h.b.b taskDescriptionDelegate;
    private Object appRequestHelper;
    private final Map<String, InstalledAppInfo> installed = new LinkedHashMap<>();
    private final Map<String, PackageInfo> packages = new LinkedHashMap<>();
    private final Set<String> running = new CopyOnWriteArraySet<>();
    /** Records of blocked privacy requests ({"time","pkg","info"}); no hook adds any in one process. */
    private final List<JSONObject> intercepts = new ArrayList<>();
    private String currentPackage;
    private int currentUser;

    public static h_2 h() {
        return INSTANCE;
    }

    public void V0(Context base, g_2 policy) {
        this.context = base;
        this.policy = policy;
    }

    public void X(h_3 init) {
        init.b();
        init.c();
        init.d();
    }

    public void N0(b callbacks) {
        this.callbacks = callbacks;
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityForwarder());
        }
    }

    public void U0(com.lody.virtual.client.h.b.b delegate) {
        this.taskDescriptionDelegate = delegate;
    }

    public void O0(Object helper) {
        this.appRequestHelper = helper;
    }

    public Context r() {
        return context;
    }

    public PackageManager I() {
        return context.getPackageManager();
    }

    public g_2 policy() {
        return policy;
    }

    // ---- installed packages ----

    public synchronized VAppInstallerResult Z(Uri apk, VAppInstallerParams params) {
        PackageManager pm = I();
        PackageInfo info = null;
        File source;
        try {
            if ("package".equals(apk.getScheme())) {
                info = pm.getPackageInfo(apk.getSchemeSpecificPart(), 0);
                source = new File(info.applicationInfo.sourceDir);
            } else {
                source = new File(apk.getPath());
                info = pm.getPackageArchiveInfo(source.getPath(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new VAppInstallerResult(null, VAppInstallerResult.STATUS_NOT_FOUND);
        }
        if (info == null || !source.isFile()) {
            return new VAppInstallerResult(null, VAppInstallerResult.STATUS_BAD_APK);
        }
        String pkg = info.packageName;
        InstalledAppInfo old = installed.get(pkg);
        File dir = new File(c_2.Y(), "data/app/" + pkg);
        boolean split = params.inherit && old != null;
        File target = new File(dir, split ? source.getName() : "base.apk");
        try {
            Files.createDirectories(dir.toPath());
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return new VAppInstallerResult(pkg, VAppInstallerResult.STATUS_COPY_FAILED);
        }
        long now = System.currentTimeMillis();
        if (split) {
            packages.get(pkg).lastUpdateTime = now;
            return new VAppInstallerResult(pkg, VAppInstallerResult.STATUS_SUCCESS);
        }
        info.applicationInfo.sourceDir = target.getPath();
        info.applicationInfo.publicSourceDir = target.getPath();
        info.firstInstallTime = old != null ? packages.get(pkg).firstInstallTime : now;
        info.lastUpdateTime = now;
        boolean ext = "armeabi-v7a".equals(params.abi) && Build.SUPPORTED_64_BIT_ABIS.length > 0;
        int appId = old != null ? old.e : installed.size() + 1;
        installed.put(pkg, new InstalledAppInfo(pkg, target.getPath(), params.abi, ext, appId, params.flags, params.inherit));
        packages.put(pkg, info);
        return new VAppInstallerResult(pkg, VAppInstallerResult.STATUS_SUCCESS);
    }

    public synchronized boolean W0(String pkg) {
        y0(pkg);
        packages.remove(pkg);
        if (installed.remove(pkg) == null) {
            return false;
        }
        deleteTree(new File(c_2.Y(), "data/app/" + pkg));
        return true;
    }

    /** One virtual user: uninstalling for a user uninstalls the package. */
    public boolean X0(String pkg, int userId) {
        return W0(pkg);
    }

    public synchronized List<InstalledAppInfo> B(int flags) {
        return new ArrayList<>(installed.values());
    }

    public synchronized boolean b0(String pkg) {
        return installed.containsKey(pkg);
    }

    public synchronized InstalledAppInfo installedInfo(String pkg) {
        return installed.get(pkg);
    }

    public synchronized PackageInfo packageInfo(String pkg) {
        return packages.get(pkg);
    }

    /** Whether the package runs as a 32-bit package (in the ext addon) on this 64-bit host. */
    public synchronized boolean q0(String pkg) {
        InstalledAppInfo info = installed.get(pkg);
        return info != null && info.d;
    }

    /** Size of the installed base APK. */
    public synchronized long J(String pkg) {
        InstalledAppInfo info = installed.get(pkg);
        return info == null ? 0 : new File(info.b).length();
    }

    // ---- running packages ----

    public Intent E(String pkg, int userId) {
        if (!b0(pkg)) {
            return null;
        }
        // The host's PackageManager is asked here, and userId is ignored, unlike VirtualApp, which
        // resolves the launcher activity from its own installed list; a package the host lacks
        // gets a generic MAIN/LAUNCHER intent.
        Intent intent = I().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        }
        return intent;
    }

    /** Starts the package the intent names: 0 started, -1 not installed, -100001 its ext package is absent. */
    public int start(Intent intent, int userId) {
        String pkg = intent == null ? null
                : intent.getPackage() != null ? intent.getPackage()
                : intent.getComponent() != null ? intent.getComponent().getPackageName() : null;
        if (pkg == null || !b0(pkg)) {
            return -1;
        }
        if (q0(pkg) && !com.lody.virtual.server.extension.a.m()) {
            return -100001;
        }
        currentPackage = pkg;
        currentUser = userId;
        try {
            if (running.add(pkg) && callbacks != null) {
                Application app = new GameApplication(context.getApplicationContext(), pkg);
                onMainThread(() -> {
                    callbacks.h(pkg, pkg, app);
                    callbacks.k(pkg, pkg, app);
                    callbacks.c(pkg, pkg, app);
                });
            }
            if (intent.resolveActivity(I()) != null) {
                context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (RuntimeException e) {
            y0(pkg);
            throw e;
        }
        return 0;
    }

    /** Runs the task on the main thread, as the game process's main thread would, and waits for it. */
    private static void onMainThread(Runnable task) {
        FutureTask<Void> future = new FutureTask<>(task, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            future.run();
        } else {
            new Handler(Looper.getMainLooper()).post(future);
        }
        try {
            future.get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * The game's Application in this one process: the host's context under the game's package name. Activity
     * callbacks registered on it reach no activity; the core hands the game's activities to the callbacks (a/g/d).
     */
    private static class GameApplication extends Application {
        GameApplication(Context host, String pkg) {
            attachBaseContext(new ContextWrapper(host) {
                @Override public String getPackageName() {
                    return pkg;
                }
            });
        }
    }

    public boolean d0(String pkg, int userId, boolean foreground) {
        // userId is ignored because there is one virtual user here, while VirtualApp tracks
        // running apps per user.
        return running.contains(pkg) && (!foreground || pkg.equals(currentPackage));
    }

    public void y0(String pkg) {
        running.remove(pkg);
        if (pkg.equals(currentPackage)) {
            currentPackage = null;
        }
    }

    public void w0() {
        running.clear();
        currentPackage = null;
    }

    public String currentPackage() {
        return currentPackage;
    }

    public int currentUser() {
        return currentUser;
    }

    // ---- settings and start parameters ----

    public boolean m0(String key) {
        return ClientSettings.getInstance().getBoolean(key);
    }

    public void T0(String key, boolean value) {
        ClientSettings.getInstance().putBoolean(key, value);
    }

    /** The "don't show again" choice of the protection prompt. */
    public boolean l0() {
        return ClientSettings.getInstance().getBoolean("notShowAgain");
    }

    public void R0(boolean value) {
        ClientSettings.getInstance().putBoolean("notShowAgain", value);
    }

    public void P0(String pkg, String json) {
        ClientSettings.getInstance().putStartParamsJson(pkg, json);
    }

    public String p(String pkg) {
        return ClientSettings.getInstance().getStartParamsJson(pkg);
    }

    // ---- intercepted requests ----

    public synchronized String E0(long begin, long end) {
        JSONArray out = new JSONArray();
        for (JSONObject o : intercepts) {
            long t = o.optLong("time");
            if (t >= begin && t <= end) {
                out.put(o);
            }
        }
        return out.toString();
    }

    public synchronized int F0() {
        return intercepts.size();
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }

    /** Hands the lifecycle of activities started for a running package to the registered callbacks, and their task label to the delegate. */
    private class ActivityForwarder implements Application.ActivityLifecycleCallbacks {
        private boolean ours(Activity activity) {
            return callbacks != null && activity.getIntent() != null && running.contains(String.valueOf(activity.getIntent().getPackage()));
        }

        @Override public void onActivityCreated(Activity activity, Bundle state) {
            if (!ours(activity)) return;
            callbacks.a(activity, state);
            if (taskDescriptionDelegate != null) {
                activity.setTaskDescription(taskDescriptionDelegate.a(new ActivityManager.TaskDescription(String.valueOf(activity.getTitle()))));
            }
        }
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) { if (ours(activity)) callbacks.g(activity); }
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) { if (ours(activity)) callbacks.d(activity); }
    }
}
