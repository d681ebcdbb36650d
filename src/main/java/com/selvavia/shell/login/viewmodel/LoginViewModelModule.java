package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = LoginViewModel.class)
public final class LoginViewModelModule {
  /**
   * Never instantiated; it only groups the binding and key classes.
   */
  private LoginViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class LoginViewModelBinding {
    private LoginViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class LoginViewModelKey {
    private LoginViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep identical to the bindViewModel string and LoginViewModel's fully qualified name. A
      // mismatch leaves the key without its binding.
      return "com.selvavia.shell.login.viewmodel.LoginViewModel";
    }
  }
}
