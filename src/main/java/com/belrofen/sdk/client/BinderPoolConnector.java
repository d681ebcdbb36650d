/*
 * Lazy process-wide singleton that starts the shell's launcher activity, binds its binder pool
 * service, then hands out individual binders by code to callers such as AppManagerClient. One
 * shared connection object receives the bind result, and BinderServiceConnection stores the pool
 * interface in binderPool and links a death recipient. When the remote side dies, the recipient
 * clears the pool and resets AppManagerClient's connected flag; unless the game space was killed,
 * it then reconnects through AppManagerClient.connectService. disconnect unbinds and drops the
 * singleton, so the next getInstance builds a fresh connector.
 */
package com.belrofen.sdk.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belrofen.sdk.appmanager.BinderPoolInterface;

public class BinderPoolConnector {

    static final String TAG = "c";

    private volatile static BinderPoolConnector instance = null;
    /**
     * Records whether bindService accepted the request, and decides whether disconnect unbinds.
     */
    boolean bound = false;
    /**
     * Null until onServiceConnected runs, and null again after binder death.
     */
    BinderPoolInterface binderPool;
    private BinderConnection connection = new BinderServiceConnection(this);

    BinderPoolConnector() {
    }

    /**
     * bindService BinderPoolService
     */
    private synchronized void bindService(Context context, ConnectCallback callback) {
        try {
            Intent intent = new Intent();
            intent.setPackage(ShellConstants.SHELL_PACKAGE);
            intent.setAction(ShellConstants.BINDER_POOL_SERVICE);
            intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.BINDER_POOL_SERVICE));
            // The single shared connection keeps only the latest callback, so a later connect
            // replaces the callback of an earlier one.
            connection.setCallback(callback);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            bound = false;
            AppManagerClient.resetConnected();
        }
    }

    /**
     * Double-checked locking over the volatile field. Because disconnect nulls it, a later call
     * creates a new connector with a new connection.
     */
    public static BinderPoolConnector getInstance() {
        if (instance == null) {
            synchronized (BinderPoolConnector.class) {
                if (instance == null) {
                    instance = new BinderPoolConnector();
                }
            }
        }
        return instance;
    }

    /**
     * 启动工具侧 LauncherServiceActivity
     */
    private synchronized void startLauncherService(Context ctx) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(ShellConstants.SHELL_PACKAGE, ShellConstants.LAUNCHER_SERVICE_ACTIVITY));
            intent.setPackage(ShellConstants.SHELL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ctx.startActivity(intent);
        } catch (Exception e) {
            String logStr = "gotoStartService ,Exception e = " + e;
            e.printStackTrace();
        }
    }

    /**
     * 启动工具和AIDL连接
     */
    public synchronized void connect(Context context, ConnectCallback callback) {
        // The launcher activity is started before binding, and both steps run under this
        // connector's lock.
        startLauncherService(context);
        bindService(context, callback);
    }

    /**
     * 断开BinderPoolService的AIDL链接
     */
    public synchronized void disconnect(Context context) {
        if (bound) {
            try {
                context.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bound = false;
                AppManagerClient.resetConnected();
                instance = null;
            }
        }
    }

    /**
     * 查询binder
     */
    IBinder queryBinder(int binderCode) {
        String logStr = "call BinderPool queryBinder. binderCode: {" + binderCode + "}";
        try {
            // If binderPool is still null, the resulting exception is caught and null is returned.
            return binderPool.queryBinder(binderCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    abstract class BinderConnection implements ServiceConnection {
        ConnectCallback callback = null;

        public void setCallback(ConnectCallback callback) {
            this.callback = callback;
        }
    }

    class BinderDeathRecipient implements IBinder.DeathRecipient {
        ConnectCallback callback;

        BinderDeathRecipient(ConnectCallback callback) {
            this.callback = callback;
        }

        private void invokeCallback() {
            callback.onConnected();
        }

        @Override
        public void binderDied() {
            // Locks the recipient itself, not the connector.
            synchronized (this) {
                binderPool.asBinder().unlinkToDeath(this, 0);
                binderPool = null;
                // 断开aidl连接
                AppManagerClient.resetConnected();

                // 断开重连AIDL链接
                if (!AppManagerClient.getInstance().isGameSpaceKilled()) {
                    // Reconnects once, without retrying, and forwards success to the callback
                    // captured when the recipient was linked. This relies on the context stored in
                    // AppManagerClient.
                    AppManagerClient.getInstance().connectService(false, () -> invokeCallback());
                }
            }
        }
    }
}
