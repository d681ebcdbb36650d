/*
 * Creates OwnedGamesListViewModel objects for Dagger. The view model needs no dependencies, so
 * getInstance hands out one lazily created shared factory, and each get() call constructs a new
 * view model.
 */
package com.selvavia.shell.gamecenter.viewmodel;

@dagger.internal.DaggerGenerated
public final class OwnedGamesListViewModelFactory implements dagger.internal.Factory<OwnedGamesListViewModel> {
    /**
     * The holder class is loaded only on the first getInstance call, so the shared factory is
     * built once and on demand.
     */
    private static final class InstanceHolder {
        private static final OwnedGamesListViewModelFactory INSTANCE = new OwnedGamesListViewModelFactory();
    }

    public static OwnedGamesListViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OwnedGamesListViewModel newInstance() {
        return new OwnedGamesListViewModel();
    }

    @Override
    public OwnedGamesListViewModel get() {
        return newInstance();
    }
}
