package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = BindMobileViewModel.class)
public final class BindMobileViewModelModule {
  private BindMobileViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class BindMobileViewModelBinding {
    /**
     * Private so that only the annotated abstract method matters and no instance is ever made.
     */
    private BindMobileViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.BindMobileViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BindMobileViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class BindMobileViewModelKey {
    private BindMobileViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay equal to the bindViewModel string and BindMobileViewModel's full class name. If
      // they differ, the key set names a view model with no matching binding.
      return "com.selvavia.shell.login.viewmodel.BindMobileViewModel";
    }
  }
}
