/*
 * Runs a bound, sticky service that hands every client the same GameSpaceService binder and, when
 * the system creates it, sends a broadcast to one client package.
 */
package com.belrofen.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.belrofen.sdk.binder.GameSpaceService;

public class BinderPoolService extends Service {
    private static final String TAG = BinderPoolService.class.getSimpleName();

    private IBinder binder;
    private Context context = this;

    public BinderPoolService() {
        // Field initializers run before the constructor body, so context already refers to this
        // service here; one binder is built per service instance.
        binder = new GameSpaceService(context);
    }

    private void sendLauncherFinishBroadcast() {
        Intent intent = new Intent();
        // Setting the package limits delivery to receivers inside that one package.
        intent.setPackage("com.belrofen.client");
        intent.setAction("com.belrofen.client.LAUNCHER_SERVICE_FINISH");
        sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The broadcast goes out each time the system creates the service, before any bind or
        // start request is handled.
        sendLauncherFinishBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the intent may be null.
        return Service.START_STICKY;
    }
}
