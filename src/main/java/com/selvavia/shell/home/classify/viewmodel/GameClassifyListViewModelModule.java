package com.selvavia.shell.home.classify.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.h_2;
import e.i_2;

// Registers the view model in Hilt's view model map and its key set.
@e.m.g.a(
    topLevelClass = GameClassifyListViewModel.class
)
public final class GameClassifyListViewModelModule {
  /**
   * Holds nested declarations only and is never constructed.
   */
  private GameClassifyListViewModelModule() {
  }

  @h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class GameClassifyListViewModelBinds {
    private GameClassifyListViewModelBinds() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameClassifyListViewModel viewModel);
  }

  @h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class GameClassifyListViewModelKeys {
    private GameClassifyListViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the fully qualified class name and the string on bind. Hilt looks view models
      // up by this name, so moving or renaming the class needs every copy updated together.
      return "com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel";
    }
  }
}
