/*
 * Creates CloudPlayGameViewModel objects for Dagger. The view model needs no dependencies, so
 * getInstance hands out one lazily created shared factory, and each get() call constructs a new
 * view model.
 */
package com.selvavia.shell.gamecenter.viewmodel;

@dagger.internal.DaggerGenerated
public final class CloudPlayGameViewModelFactory implements dagger.internal.Factory<CloudPlayGameViewModel> {
    /**
     * The holder class is loaded only on the first getInstance call, so the shared factory is
     * built once and on demand.
     */
    private static final class InstanceHolder {
        private static final CloudPlayGameViewModelFactory INSTANCE = new CloudPlayGameViewModelFactory();
    }

    public static CloudPlayGameViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CloudPlayGameViewModel newInstance() {
        return new CloudPlayGameViewModel();
    }

    @Override
    public CloudPlayGameViewModel get() {
        return newInstance();
    }
}
