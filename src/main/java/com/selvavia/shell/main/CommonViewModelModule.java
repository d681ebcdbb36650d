/*
 * Registers CommonViewModel with Hilt's view model lookup through two nested modules. One binds
 * the class into a string-keyed ViewModel map in the view model component. The other adds the same
 * string to a key set in the activity-retained component. Both keys are the class's fully
 * qualified name, so they must stay identical if the class is renamed or moved.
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
   topLevelClass = CommonViewModel.class
)
public final class CommonViewModelModule {
   /**
    * The private constructor keeps the outer class as a holder for the nested modules only.
    */
   private CommonViewModelModule() {
   }

   @Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class CommonViewModelBindingModule {
      private CommonViewModelBindingModule() {
      }

      @dagger.Binds
      @IntoMap
      @dagger.multibindings.StringKey("com.selvavia.shell.main.CommonViewModel")
      @HiltViewModelMap
      public abstract ViewModel bindCommonViewModel(CommonViewModel viewModel);
   }

   @Module
   @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
   public static final class CommonViewModelKeyModule {
      private CommonViewModelKeyModule() {
      }

      @Provides
      @dagger.multibindings.IntoSet
      @HiltViewModelMap.KeySet
      public static String provideCommonViewModelKey() {
         return "com.selvavia.shell.main.CommonViewModel";
      }
   }
}
