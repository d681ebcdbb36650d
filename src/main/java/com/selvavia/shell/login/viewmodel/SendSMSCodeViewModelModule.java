/*
 * Hooks SendSMSCodeViewModel into Hilt. The ViewModelComponent module binds the injected instance
 * into the view model map under its class-name key. The activity-retained module adds the same
 * name to the key set that Hilt consults.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SendSMSCodeViewModel.class)
public final class SendSMSCodeViewModelModule {
  private SendSMSCodeViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SendSMSCodeViewModelBinding {
    private SendSMSCodeViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SendSMSCodeViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SendSMSCodeViewModelKey {
    private SendSMSCodeViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey on bindViewModel exactly; update both if the class moves or is
      // renamed.
      return "com.selvavia.shell.login.viewmodel.SendSMSCodeViewModel";
    }
  }
}
