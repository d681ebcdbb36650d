/*
 * Registers HomePageViewModel with Hilt's view-model lookup. An abstract binding places the view
 * model into a string-keyed map in the view-model component. A provider adds the matching
 * class-name string to a key set in the activity-retained component. Renaming the class or
 * changing either string alone breaks the match between the two.
 */
package com.selvavia.shell.homepage;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomePageViewModel.class)
public final class HomePageViewModelModule {
    private HomePageViewModelModule() {
    }

    // Puts the view model into the map keyed by its class name.
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBinding {
        private ViewModelBinding() {
        }

        @dagger.Binds
        @IntoMap
        @dagger.multibindings.StringKey("com.selvavia.shell.homepage.HomePageViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(HomePageViewModel homePageViewModel);
    }

    // Supplies the view model's class name to the set of known keys.
    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class HomePageViewModelKeyProvider {
        private HomePageViewModelKeyProvider() {
        }

        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // Keep equal to the StringKey on bindViewModel above.
            return "com.selvavia.shell.homepage.HomePageViewModel";
        }
    }
}
