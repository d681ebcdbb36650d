package com.selvavia.shell.gamelibrary;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.i_2;
import e.p.d_2;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@e.m.g.a(
  topLevelClass = GameLibraryPageViewModel.class
)
public final class GameLibraryPageViewModelHiltModule {
  /**
   * Holder for the nested key and binding classes; never instantiated.
   */
  private GameLibraryPageViewModelHiltModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class GameLibraryPageViewModelKeyModule {
    private GameLibraryPageViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as on binds below, and both spell GameLibraryPageViewModel's fully qualified
      // name, so a rename or package move must update both.
      return "com.selvavia.shell.gamelibrary.GameLibraryPageViewModel";
    }
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class GameLibraryPageViewModelBindingModule {
    private GameLibraryPageViewModelBindingModule() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.gamelibrary.GameLibraryPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GameLibraryPageViewModel vm);
  }
}
