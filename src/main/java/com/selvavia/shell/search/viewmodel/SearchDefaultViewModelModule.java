/*
 * Wires SearchDefaultViewModel into Hilt's view model lookup. KeyModule puts its class-name string
 * into the key set in the activity-retained component, and BindingModule enters the view model
 * into the map under that same string in the view model component. Changing one string without the
 * other leaves the key set and the map describing different entries.
 */
package com.selvavia.shell.search.viewmodel;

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

@OriginatingElement(topLevelClass = SearchDefaultViewModel.class)
public final class SearchDefaultViewModelModule {
    /**
     * Never instantiated, because the class only groups the nested modules.
     */
    private SearchDefaultViewModelModule() {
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
            return "com.selvavia.shell.search.viewmodel.SearchDefaultViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindingModule {
        private BindingModule() {
        }

        /**
         * Binds the injected SearchDefaultViewModel as a ViewModel map value, with no factory code
         * of its own.
         */
        @Binds
        @IntoMap
        @StringKey("com.selvavia.shell.search.viewmodel.SearchDefaultViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SearchDefaultViewModel searchDefaultViewModel);
    }
}
