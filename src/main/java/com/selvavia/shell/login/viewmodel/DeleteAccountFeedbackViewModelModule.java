package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = DeleteAccountFeedbackViewModel.class)
public final class DeleteAccountFeedbackViewModelModule {
  /**
   * Grouping holder only, and the private constructor blocks instantiation.
   */
  private DeleteAccountFeedbackViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class DeleteAccountFeedbackViewModelBinding {
    private DeleteAccountFeedbackViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteAccountFeedbackViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class DeleteAccountFeedbackViewModelKey {
    private DeleteAccountFeedbackViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the bindViewModel string and DeleteAccountFeedbackViewModel's full class name.
      // A mismatch leaves the view model's key without a binding.
      return "com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel";
    }
  }
}
