/*
 * Each broadcast this receiver gets is first reported to the analytics push tracker, then the
 * shared service bridge is asked to start its service with the application-wide context.
 */
package com.selvavia.shell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvavia.App;
import com.selvavia.bridge.core.ServiceBridge;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ServiceStartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the start request, so the broadcast is recorded even if starting
        // the service throws.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ServiceBridge.getInstance().startService(App.appContext);
    }

}
