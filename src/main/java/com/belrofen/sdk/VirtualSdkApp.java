package com.belrofen.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.lody.virtual.client.e.h_2;
import com.selvavia.gamespace.config.GameLifecycleCallback;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.belrofen.sdk.common.extensions.ApplicationHolder;
import com.belrofen.sdk.net.NetworkManager;
import com.belrofen.sdk.shield.ApplicationHelper;
import com.belrofen.sdk.shield.GuardCallbacks;
import com.belrofen.sdk.shield.SandboxPolicy;
import com.belrofen.sdk.shield.TaskLabelFilter;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.WhiteToastStyle;
import app.protect.internal.a;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Application subclass whose coroutine scope is one static object shared by the class and every
 * instance.
 */
public class VirtualSdkApp extends Application {

    /**
     * Created once when the class loads and never cancelled in this class.
     */
    private static CoroutineScope mMainScope = CoroutineScopeKt.MainScope();

    public static Application application;

    public static CoroutineScope getMainScope() {
        return mMainScope;
    }

    /**
     * Refers to the same object that getMainScope() returns, not a separate scope.
     */
    public CoroutineScope mainScope = mMainScope;

    private boolean mIsAddon = false;

    private BroadcastReceiver mGmsInitializeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before anything below uses this Application as a
        // Context.
        super.attachBaseContext(base);
        Utils.init(this);

        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(false);
        com.blankj.utilcode.util.LogUtils.getConfig().setGlobalTag("+|vaSdk|+");

        // Any Throwable is caught and only printed, so a failure here does not stop process
        // startup.
        try {
            h_2.h().V0(base, new SandboxPolicy());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Since API 28, WebView refuses to share one data directory between processes of an app. Any
     * process whose name differs from the package, e.g. "pkg:game", gets its own suffixed
     * directory. This must run before that process first uses WebView.
     */
    public void fixWebViewDataDirectoryBug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public Resources getResources() {
        // Pins fontScale to 1.0, e.g. a system setting of 1.3 becomes 1.0, so text ignores the
        // user's font size. The update only runs when the value differs.
        Resources result = super.getResources();
        if (result != null) {
            Configuration configuration = result.getConfiguration();
            if (configuration != null) {
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f;
                    DisplayMetrics metrics = result.getDisplayMetrics();
                    result.updateConfiguration(configuration, metrics);
                }
            }
        }
        return result;
    }

    public boolean isAddon() {
        return mIsAddon;
    }

    @Keep
    public void setApplicationX(Application application) {
        VirtualSdkApp.application = application;
    }

    @Keep
    public void setIsAddon(boolean isAddon) {
        mIsAddon = isAddon;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the static field set by setApplicationX, not this object; it is null unless that
        // setter ran first.
        ApplicationHolder.INSTANCE.init(application);
        ToastUtils.init(this);
        ToastUtils.setStyle(new WhiteToastStyle());

        NetworkManager.INSTANCE.initNetwork();

        h_2 virtualCore = h_2.h();
        virtualCore.X(new h_2.h_3() {

            @Override
            public void b() {
                VirtualSdkApp app = VirtualSdkApp.this;
                app.registerReceiver(app.mGmsInitializeReceiver,
                        new IntentFilter("android.intent.action.GMS_INITIALIZED"));
            }

            @Override
            public void c() {
                // LogUtils is initialised before the crash log callback that writes to it.
                com.gallavex.log.utlis.LogUtils.INSTANCE.init(VirtualSdkApp.application);
                a.a().c(new a.a_2() {
                    @Override
                    public void log(String s) {
                        com.gallavex.log.utlis.LogUtils.logCrashGameFromVirtualCore(s);
                    }
                });
            }

            @Override
            public void d() {
                if (com.lody.virtual.helper.l.d_2.p()) {
                    // A failed injection is caught so the registrations below still run.
                    try {
                        com.lody.virtual.client.h.d.b1.a aVar = new com.lody.virtual.client.h.d.b1.a();
                        aVar.inject();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                virtualCore.N0(new GuardCallbacks(new GameLifecycleCallback()));
                virtualCore.U0(new TaskLabelFilter());
                virtualCore.O0(new ApplicationHelper(VirtualSdkApp.this));
                VirtualSdkApp.this.fixWebViewDataDirectoryBug();
            }
        });

    }

}
