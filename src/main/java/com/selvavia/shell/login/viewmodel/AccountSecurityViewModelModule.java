/*
 * Registers AccountSecurityViewModel with Hilt in two matching halves. The binding module maps the
 * injected view model under its class-name key in the ViewModelComponent. The key module adds that
 * same name to the activity-retained key set that Hilt checks to tell its view models apart.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AccountSecurityViewModel.class)
public final class AccountSecurityViewModelModule {
  private AccountSecurityViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class AccountSecurityViewModelBinding {
    private AccountSecurityViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.AccountSecurityViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AccountSecurityViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class AccountSecurityViewModelKey {
    private AccountSecurityViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the StringKey on bindViewModel and to the class's fully qualified
      // name.
      return "com.selvavia.shell.login.viewmodel.AccountSecurityViewModel";
    }
  }
}
