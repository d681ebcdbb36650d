/*
 * Registers InputNicknameViewModel with Hilt. The ViewModelComponent binding maps the injected
 * instance under its fully qualified class name. The activity-retained module adds that name to
 * the key set that Hilt uses to recognise its view models.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = InputNicknameViewModel.class)
public final class InputNicknameViewModelModule {
  private InputNicknameViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class InputNicknameViewModelBinding {
    private InputNicknameViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.InputNicknameViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(InputNicknameViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class InputNicknameViewModelKey {
    private InputNicknameViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Has to equal the StringKey above; a mismatch leaves the key set and the map pointing at
      // different names.
      return "com.selvavia.shell.login.viewmodel.InputNicknameViewModel";
    }
  }
}
