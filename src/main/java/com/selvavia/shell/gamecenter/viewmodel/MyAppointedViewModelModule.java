/*
 * Contributes MyAppointedViewModel to Hilt in two places: the abstract nested module binds the
 * injected view model into the ViewModel map in ViewModelComponent, and the key module adds its
 * class-name string to the key set in ActivityRetainedComponent. Both use the same fully qualified
 * name, so the two strings must change together for Hilt to match the key to its entry.
 */
package com.selvavia.shell.gamecenter.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

// Registers the view model's key and binding for Hilt's view model map.
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyAppointedViewModel.class)
public final class MyAppointedViewModelModule {
    /**
     * Never instantiated; the class only groups the nested modules.
     */
    private MyAppointedViewModelModule() {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class MyAppointedViewModelBinds {
        private MyAppointedViewModelBinds() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(MyAppointedViewModel ViewModel);
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class MyAppointedViewModelKey {
        private MyAppointedViewModelKey() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.selvavia.shell.gamecenter.viewmodel.MyAppointedViewModel";
        }
    }
}
