package com.belrofen.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forwards every broadcast to the auto-track helper; the built message string is never
        // used afterwards.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        String message = "PackageReceiver, onReceive context = " + context + ", intent = "
                + intent;
    }
}
