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
  topLevelClass = GameGiftPackViewModel.class
)
public final class GameGiftPackViewModelHiltModule {
  /**
   * Holder for the nested key and binding classes; never instantiated.
   */
  private GameGiftPackViewModelHiltModule() {
  }

  @e.h_2
  @e_2(e.m.f.i.b.class)
  public static final class GameGiftPackViewModelKeyModule {
    private GameGiftPackViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as on binds below, and both spell GameGiftPackViewModel's fully qualified
      // name, so a rename or package move must update both.
      return "com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel";
    }
  }

  @e.h_2
  @e_2(f_2.class)
  public abstract static class GameGiftPackViewModelBindingModule {
    private GameGiftPackViewModelBindingModule() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GameGiftPackViewModel vm);
  }
}
