/*
 * Registers DeleteAccountFeedbackViewModel with Hilt. One module binds the injected view model
 * into the ViewModelComponent's map under its class-name key. The other adds that same name to the
 * activity-retained key set, which tells Hilt which requested classes it can build.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeleteAccountFeedbackViewModel.class)
public final class DeleteAccountFeedbackViewModelModule {
  private DeleteAccountFeedbackViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DeleteAccountFeedbackViewModelBinding {
    private DeleteAccountFeedbackViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeleteAccountFeedbackViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DeleteAccountFeedbackViewModelKey {
    private DeleteAccountFeedbackViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Kept equal to the StringKey above and to the class's fully qualified name; change all
      // three together.
      return "com.selvavia.shell.login.viewmodel.DeleteAccountFeedbackViewModel";
    }
  }
}
