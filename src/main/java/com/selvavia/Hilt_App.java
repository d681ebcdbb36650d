/*
 * Owns the application's root component, built on first request from an ApplicationContextModule
 * wrapping this instance, and fills App's fields in onCreate before VirtualSdkApp's own startup.
 */
package com.selvavia;

import androidx.annotation.CallSuper;

import com.belrofen.sdk.VirtualSdkApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends VirtualSdkApp implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * ApplicationComponentManager calls this supplier once and caches the result, so
     * generatedComponent() always returns the same component.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_App.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Injection comes before super.onCreate(), so the fields are set before VirtualSdkApp runs; a
     * subclass that skips this call gets nothing injected.
     */
    @Override
    @CallSuper
    public void onCreate() {
        ((AppInjector) this.generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }
}
