package com.selvavia.shell.home.classify.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import e.h_2;
import e.i_2;

// Registers the view model in Hilt's view model map and its key set.
@e.m.g.a(
    topLevelClass = TabGameClassifyViewModel.class
)
public final class TabGameClassifyViewModelModule {
  /**
   * Holds nested declarations only and is never instantiated.
   */
  private TabGameClassifyViewModelModule() {
  }

  @h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class TabGameClassifyViewModelBinds {
    private TabGameClassifyViewModelBinds() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(TabGameClassifyViewModel viewModel);
  }

  @h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class TabGameClassifyViewModelKeys {
    private TabGameClassifyViewModelKeys() {
    }

    @i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the fully qualified class name and the string on bind. Hilt finds view models
      // by this name, so a rename or package move requires changing all three consistently.
      return "com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel";
    }
  }
}
