package com.selvavia.shell.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.h_2;
import e.i_2;
import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@e.m.g.a(
  topLevelClass = HomeWrapperViewModel.class
)
public final class HomeWrapperViewModelHiltModule {
  /**
   * Holder for the nested key and binding classes; never instantiated.
   */
  private HomeWrapperViewModelHiltModule() {
  }

  @h_2
  @e_2(e.m.f.i.b.class)
  public static final class HomeWrapperViewModelKeyModule {
    private HomeWrapperViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as on binds below, and both spell HomeWrapperViewModel's fully qualified name,
      // so a rename or package move must update both.
      return "com.selvavia.shell.home.HomeWrapperViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class HomeWrapperViewModelBindingModule {
    private HomeWrapperViewModelBindingModule() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.home.HomeWrapperViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeWrapperViewModel vm);
  }
}
