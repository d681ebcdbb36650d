package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = SendSMSCodeViewModel.class)
public final class SendSMSCodeViewModelModule {
  /**
   * Holder for nested classes only, and the private constructor blocks instances.
   */
  private SendSMSCodeViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class SendSMSCodeViewModelBinding {
    private SendSMSCodeViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SendSMSCodeViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class SendSMSCodeViewModelKey {
    private SendSMSCodeViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the bindViewModel string and SendSMSCodeViewModel's full class name. If one
      // changes alone, the key set names a view model with no binding.
      return "com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel";
    }
  }
}
