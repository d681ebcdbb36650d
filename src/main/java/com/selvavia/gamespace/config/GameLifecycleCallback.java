/*
 * Hooks a game process into the game-space runtime through the overrides of interface b. The k
 * override does the main setup, but only when the process name equals the package name. It
 * initialises GameApplicationHolder and Cache, registers VaGameWatcher and the window rotation
 * observer on the process lifecycle, loads window data, optionally starts SpeedBox and shows a
 * loading toast for web-wrapped games. The other non-empty overrides forward activity events to
 * GameApplicationHolder or SpeedBox, install the exception handler, or set up the mod window
 * broadcast.
 */
package com.selvavia.gamespace.config;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.lody.virtual.client.e.b;
import com.selvavia.gamespace.VaGameWatcher;
import com.selvavia.gamespace.activity.lifecycle.ProcessLifecycleOwner;
import com.selvavia.gamespace.shell.core.common.utils.GameExceptionHandler;
import com.selvavia.gamespace.speedbox.SpeedBox;
import com.selvavia.gamespace.window.GameWindowManager;

import com.selvavia.gamespace.utils.ToastUtils;

public class GameLifecycleCallback implements b {

    /**
     * Shared singleton, so the rotation observer and mod window used here are the same ones other
     * code reaches through GameWindowManager.INSTANCE.
     */
    private final GameWindowManager windowManager = GameWindowManager.INSTANCE;

    // 应用创建后，在主进程中初始化
    @Override
    public void k(String processName, String packageName, Application application) {
        if (application == null || processName == null) return;
        // A process whose name differs from the package name, such as com.example.game:push next
        // to com.example.game, skips all of the setup below.
        if(!processName.equals(packageName)) return;
        // Runs before the reads from GameApplicationHolder.INSTANCE further down, including
        // getClientStartParams.
        GameApplicationHolder.init(application, processName);
        Cache.INSTANCE.init();
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(new VaGameWatcher());
        lifecycle.addObserver(windowManager.getRotation());
        windowManager.initData();
        boolean useSpeedBox = GameApplicationHolder.INSTANCE.getClientStartParams().getUseSpeedBox();
        if(useSpeedBox) {
            SpeedBox.INSTANCE.onApplicationCreateInit();
        }

        // 启动页为 WebActivity 的游戏首次加载较慢，给用户提示
        PackageManager packageManager = application.getPackageManager();
        // processName equals packageName at this point, so this looks up the game's own launch
        // intent; it is null when the package has no launcher entry.
        Intent intent = packageManager.getLaunchIntentForPackage(processName);
        if(intent != null) {
            ComponentName component = intent.getComponent();
            if(component != null) {
                // Only an exact match on the launcher activity's class name triggers the toast.
                if("com.webgame.wrapper.x.WebActivity".equals(component.getClassName())) {
                    ToastUtils.show("游戏首次加载时间较长，请耐心等待~");
                }
            }
        }

    }

    // Activity 创建
    @Override
    public void a(Activity activity, Bundle bundle) {
        GameApplicationHolder.INSTANCE.performCreate(activity);
    }

    // Activity 销毁
    @Override
    public void d(Activity activity) {
        GameApplicationHolder.INSTANCE.performDestroy(activity);
    }

    // Activity 恢复
    @Override
    public void g(Activity activity) {
        // Forwards each resumed activity to SpeedBox whatever the useSpeedBox flag read in k was.
        SpeedBox.INSTANCE.onActivityResumed(activity);
    }

    // 初始化异常处理
    @Override
    public void h(String processName, String packageName, @NonNull Context context) {
        if(processName != null) {
            // Nothing is installed when processName is null, because the handler is initialised
            // with the process name.
            GameExceptionHandler.init(context, processName);
        }
    }

    // 初始化悬浮窗广播
    @Override
    public void c(String processName, String packageName, Application application) {
        if(application != null) {
            windowManager.getModWindow().initBroadcast(application);
        }
    }

    /**
     * This and the following overrides have empty bodies, so this class ignores those callbacks.
     */
    @Override
    public void b(Activity activity, Bundle bundle) {}

    @Override
    public void e(Activity activity) {}

    @Override
    public void f(Activity activity) {}

    @Override
    public void i(Activity activity) {}

    @Override
    public void j(Activity activity) {}

    @Override
    public void l(Activity activity) {}

    @Override
    public void m(Activity activity) {}

    @Override
    public void n(Activity activity) {}

    @Override
    public void o(Activity activity, Bundle bundle) {}

    @Override
    public void p(Activity activity) {}

    @Override
    public void q(Activity activity, Bundle bundle) {}

}
