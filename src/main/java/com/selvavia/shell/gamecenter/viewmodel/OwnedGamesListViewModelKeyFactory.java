/*
 * Supplies the OwnedGamesListViewModel key string to Dagger by calling the module's key-set
 * provider, through one shared factory returned by getInstance.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class OwnedGamesListViewModelKeyFactory implements dagger.internal.Factory<String> {
    private static final class InstanceHolder {
        private static final OwnedGamesListViewModelKeyFactory INSTANCE = new OwnedGamesListViewModelKeyFactory();
    }

    public static OwnedGamesListViewModelKeyFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the provider returns null, so a null key never
        // reaches the key set.
        return Preconditions.checkNotNullFromProvides(OwnedGamesListViewModelModule.OwnedGamesListViewModelKey.viewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
