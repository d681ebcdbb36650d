/*
 * Connects AboutViewModel to Hilt's view model lookup. KeyModule adds its class-name string to the
 * key set in the activity-retained component, and BindingModule enters the view model into the map
 * in the view model component under the identical string. Both entries have to use the same text
 * to refer to one view model.
 */
package com.selvavia.shell.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = AboutViewModel.class)
public final class AboutViewModelModule {
    /**
     * Private constructor, because the class only holds the nested modules.
     */
    private AboutViewModelModule() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "com.selvavia.shell.settings.AboutViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindingModule {
        private BindingModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selvavia.shell.settings.AboutViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AboutViewModel aboutViewModel);
    }
}
