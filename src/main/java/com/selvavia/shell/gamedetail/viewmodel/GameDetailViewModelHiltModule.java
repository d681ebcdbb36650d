package com.selvavia.shell.gamedetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@e.m.g.a(
  topLevelClass = GameDetailViewModel.class
)
public final class GameDetailViewModelHiltModule {
  /**
   * Holder for the nested key and binding classes; never instantiated.
   */
  private GameDetailViewModelHiltModule() {
  }

  @e.h_2
  @e_2(e.m.f.i.b.class)
  public static final class GameDetailViewModelKeyModule {
    private GameDetailViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as on binds below, and both spell GameDetailViewModel's fully qualified name,
      // so a rename or package move must update both.
      return "com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel";
    }
  }

  @e.h_2
  @e_2(f_2.class)
  public abstract static class GameDetailViewModelBindingModule {
    private GameDetailViewModelBindingModule() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GameDetailViewModel vm);
  }
}
