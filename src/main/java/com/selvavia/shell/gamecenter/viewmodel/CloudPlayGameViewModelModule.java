/*
 * Contributes CloudPlayGameViewModel to Hilt in two places: the abstract nested module binds the
 * injected view model into the ViewModel map in ViewModelComponent, and the key module adds its
 * class-name string to the key set in ActivityRetainedComponent. Both use the same fully qualified
 * name, so the two strings must change together for Hilt to match the key to its map entry.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

// Registers the view model's key and binding for Hilt's view model map.
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CloudPlayGameViewModel.class)
public final class CloudPlayGameViewModelModule {
    /**
     * Never instantiated; the class only groups the nested modules.
     */
    private CloudPlayGameViewModelModule() {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class CloudPlayGameViewModelBinds {
        private CloudPlayGameViewModelBinds() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CloudPlayGameViewModel ViewModel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class CloudPlayGameViewModelKey {
        private CloudPlayGameViewModelKey() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.selvavia.shell.gamecenter.viewmodel.CloudPlayGameViewModel";
        }
    }
}
