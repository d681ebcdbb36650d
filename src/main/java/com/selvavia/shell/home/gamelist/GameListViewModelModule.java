package com.selvavia.shell.home.gamelist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.h_2;
import e.i_2;
import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

// Registers the view model in Hilt's view model map and its key set.
@e.m.g.a(
    topLevelClass = GameListViewModel.class
)
public final class GameListViewModelModule {
  /**
   * Holds only nested declarations and is never instantiated.
   */
  private GameListViewModelModule() {
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class GameListViewModelBinds {
    private GameListViewModelBinds() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.home.gamelist.GameListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameListViewModel viewModel);
  }

  @h_2
  @e_2(e.m.f.i.b.class)
  public static final class GameListViewModelKeys {
    private GameListViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the fully qualified class name and the string on bind. Hilt matches view models
      // by this name, so renaming or moving the class needs all of them updated.
      return "com.selvavia.shell.home.gamelist.GameListViewModel";
    }
  }
}
