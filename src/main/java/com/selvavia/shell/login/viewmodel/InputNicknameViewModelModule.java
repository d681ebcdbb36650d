package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = InputNicknameViewModel.class)
public final class InputNicknameViewModelModule {
  /**
   * Holder for the nested classes; the private constructor prevents instances.
   */
  private InputNicknameViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class InputNicknameViewModelBinding {
    private InputNicknameViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.InputNicknameViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(InputNicknameViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class InputNicknameViewModelKey {
    private InputNicknameViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the bindViewModel string and InputNicknameViewModel's full class
      // name. Changing only one breaks the pairing of key and binding.
      return "com.selvavia.shell.login.viewmodel.InputNicknameViewModel";
    }
  }
}
