package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = UserViewModel.class)
public final class UserViewModelModule {
  private UserViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class UserViewModelBinding {
    /**
     * The private constructor stops this abstract binding holder from being subclassed or
     * instantiated.
     */
    private UserViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.UserViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UserViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class UserViewModelKey {
    private UserViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep this identical to the string on bindViewModel and to UserViewModel's fully qualified
      // name, or the key no longer matches its binding.
      return "com.selvavia.shell.login.viewmodel.UserViewModel";
    }
  }
}
