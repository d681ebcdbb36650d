/*
 * Supplies the VaSpaceViewModel key string to Dagger by calling the module's key-set provider,
 * through one shared factory returned by getInstance.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class VaSpaceViewModelKeyFactory implements dagger.internal.Factory<String> {
    private static final class InstanceHolder {
        private static final VaSpaceViewModelKeyFactory INSTANCE = new VaSpaceViewModelKeyFactory();
    }

    public static VaSpaceViewModelKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the provider returns null, so a null key never
        // reaches the key set.
        return Preconditions.checkNotNullFromProvides(VaSpaceViewModelModule.VaSpaceViewModelKey.viewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
