package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = EditMobileViewModel.class)
public final class EditMobileViewModelModule {
  /**
   * Only groups the nested binding and key classes, and it is never instantiated.
   */
  private EditMobileViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class EditMobileViewModelBinding {
    private EditMobileViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.EditMobileViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EditMobileViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class EditMobileViewModelKey {
    private EditMobileViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep equal to the bindViewModel string and EditMobileViewModel's fully qualified name, or
      // the key and binding stop matching.
      return "com.selvavia.shell.login.viewmodel.EditMobileViewModel";
    }
  }
}
