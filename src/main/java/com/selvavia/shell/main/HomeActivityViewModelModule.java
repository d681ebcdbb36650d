/*
 * Registers HomeActivityViewModel for Hilt's view model lookup through two nested modules. In the
 * view model component, one binds the class into a string-keyed ViewModel map. In the
 * activity-retained component, the other contributes the same string to a key set. Both use the
 * fully qualified class name, so each must change together with the class's name or package.
 */
package com.selvavia.shell.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = HomeActivityViewModel.class
)
public final class HomeActivityViewModelModule {
   /**
    * The private constructor keeps this outer class as a container for the two modules.
    */
   private HomeActivityViewModelModule() {
   }

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class HomeActivityViewModelBindingModule {
      private HomeActivityViewModelBindingModule() {
      }

      @dagger.Binds
      @IntoMap
      @dagger.multibindings.StringKey("com.selvavia.shell.main.HomeActivityViewModel")
      @HiltViewModelMap
      public abstract ViewModel bindHomeActivityViewModel(HomeActivityViewModel viewModel);
   }

   @Module
   @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
   public static final class HomeActivityViewModelKeyModule {
      private HomeActivityViewModelKeyModule() {
      }

      @Provides
      @dagger.multibindings.IntoSet
      @HiltViewModelMap.KeySet
      public static String provideHomeActivityViewModelKey() {
         return "com.selvavia.shell.main.HomeActivityViewModel";
      }
   }
}
