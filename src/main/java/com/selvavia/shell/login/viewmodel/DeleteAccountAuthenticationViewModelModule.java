package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = DeleteAccountAuthenticationViewModel.class)
public final class DeleteAccountAuthenticationViewModelModule {
  /**
   * Never instantiated; it exists only to group the binding and key classes.
   */
  private DeleteAccountAuthenticationViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class DeleteAccountAuthenticationViewModelBinding {
    private DeleteAccountAuthenticationViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteAccountAuthenticationViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class DeleteAccountAuthenticationViewModelKey {
    private DeleteAccountAuthenticationViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep identical to the bindViewModel string and to DeleteAccountAuthenticationViewModel's
      // fully qualified name. If one is changed alone, the key no longer pairs with its binding.
      return "com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel";
    }
  }
}
