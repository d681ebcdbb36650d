/*
 * Creates VaSpaceViewModel objects for Dagger. The view model needs no dependencies, so
 * getInstance hands out one lazily created shared factory, and each get() call constructs a new
 * view model.
 */
package com.selvavia.shell.gamecenter.viewmodel;

@dagger.internal.DaggerGenerated
public final class VaSpaceViewModelFactory implements dagger.internal.Factory<VaSpaceViewModel> {
    /**
     * Loaded only on the first getInstance call, so the shared factory is built once and on
     * demand.
     */
    private static final class InstanceHolder {
        private static final VaSpaceViewModelFactory INSTANCE = new VaSpaceViewModelFactory();
    }

    public static VaSpaceViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static VaSpaceViewModel newInstance() {
        return new VaSpaceViewModel();
    }

    @Override
    public VaSpaceViewModel get() {
        return newInstance();
    }
}
