package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = AccountSecurityViewModel.class)
public final class AccountSecurityViewModelModule {
  /**
   * Only holds the nested binding classes and is never instantiated.
   */
  private AccountSecurityViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class AccountSecurityViewModelBinding {
    private AccountSecurityViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.AccountSecurityViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AccountSecurityViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class AccountSecurityViewModelKey {
    private AccountSecurityViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the string on bindViewModel and AccountSecurityViewModel's fully qualified
      // name. A rename that misses either leaves the key and its binding unpaired.
      return "com.selvavia.shell.login.viewmodel.AccountSecurityViewModel";
    }
  }
}
