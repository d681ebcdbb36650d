/*
 * Registers LoginViewModel with Hilt. One module binds it into the ViewModelComponent's view model
 * map keyed by its class name. The other adds that name to the activity-retained key set that Hilt
 * checks.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {
  private LoginViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class LoginViewModelBinding {
    private LoginViewModelBinding() {
    }

    /**
     * Needs no body; the bound LoginViewModel is exposed in the map as a plain ViewModel.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LoginViewModelKey {
    private LoginViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep identical to the StringKey above and to the class's fully qualified name.
      return "com.selvavia.shell.login.viewmodel.LoginViewModel";
    }
  }
}
