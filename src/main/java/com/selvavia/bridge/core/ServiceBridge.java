package com.selvavia.bridge.core;

import android.content.Context;
import android.content.Intent;

import com.belrofen.sdk.service.BinderPoolService;

/**
 * Starts the shell's binder-pool service, the one the game processes bind to reach the shell.
 */
public final class ServiceBridge {
    private static final ServiceBridge INSTANCE = new ServiceBridge();

    private ServiceBridge() {
    }

    public static ServiceBridge getInstance() {
        return INSTANCE;
    }

    public void startService(Context context) {
        context.startService(new Intent(context, BinderPoolService.class));
    }
}
