/*
 * Supplies the MyAppointedViewModel key string to Dagger by calling the module's key-set provider,
 * through one shared factory from getInstance.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class MyAppointedViewModelKeyFactory implements dagger.internal.Factory<String> {
    private static final class InstanceHolder {
        private static final MyAppointedViewModelKeyFactory INSTANCE = new MyAppointedViewModelKeyFactory();
    }

    public static MyAppointedViewModelKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the provider returns null, so a null key never
        // reaches the key set.
        return Preconditions.checkNotNullFromProvides(MyAppointedViewModelModule.MyAppointedViewModelKey.viewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
