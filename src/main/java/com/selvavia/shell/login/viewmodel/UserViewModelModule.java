/*
 * Registers UserViewModel with Hilt. One module binds it into the ViewModelComponent's view model
 * map under its class name. The other adds that name to the activity-retained key set that Hilt
 * checks.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = UserViewModel.class)
public final class UserViewModelModule {
  private UserViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class UserViewModelBinding {
    private UserViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UserViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UserViewModelKey {
    private UserViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep equal to the StringKey above and to the class's fully qualified name.
      return "com.selvavia.shell.login.viewmodel.UserViewModel";
    }
  }
}
