/*
 * Wires DeleteAccountAuthenticationViewModel into Hilt. The ViewModelComponent binding places the
 * injected instance into the view model map under its fully qualified class name. The
 * activity-retained module adds that name to the key set that Hilt consults to decide whether a
 * requested class is one of its view models.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeleteAccountAuthenticationViewModel.class)
public final class DeleteAccountAuthenticationViewModelModule {
  private DeleteAccountAuthenticationViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DeleteAccountAuthenticationViewModelBinding {
    private DeleteAccountAuthenticationViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteAccountAuthenticationViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DeleteAccountAuthenticationViewModelKey {
    private DeleteAccountAuthenticationViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey on bindViewModel character for character, or the set entry and
      // the map entry diverge.
      return "com.selvavia.shell.login.viewmodel.DeleteAccountAuthenticationViewModel";
    }
  }
}
