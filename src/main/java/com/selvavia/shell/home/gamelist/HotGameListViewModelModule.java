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
    topLevelClass = HotGameListViewModel.class
)
public final class HotGameListViewModelModule {
  /**
   * Holds nested declarations only and is never instantiated.
   */
  private HotGameListViewModelModule() {
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class HotGameListViewModelBinds {
    private HotGameListViewModelBinds() {
    }

    @e.a
    @d_2
    @e.p.h_2("com.selvavia.shell.home.gamelist.HotGameListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(HotGameListViewModel viewModel);
  }

  @h_2
  @e_2(e.m.f.i.b.class)
  public static final class HotGameListViewModelKeys {
    private HotGameListViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the fully qualified class name and the string on bind. Hilt locates view models
      // by this name, so a rename or package move must update all three.
      return "com.selvavia.shell.home.gamelist.HotGameListViewModel";
    }
  }
}
