/*
 * Makes BindMobileViewModel injectable through Hilt. The ViewModelComponent module binds the
 * instance into a map keyed by its class name. The activity-retained module contributes that same
 * name to the key set used to recognise Hilt view models.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BindMobileViewModel.class)
public final class BindMobileViewModelModule {
  private BindMobileViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindMobileViewModelBinding {
    private BindMobileViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.BindMobileViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BindMobileViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BindMobileViewModelKey {
    private BindMobileViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // If BindMobileViewModel is renamed or moved, update this literal and the StringKey above
      // together.
      return "com.selvavia.shell.login.viewmodel.BindMobileViewModel";
    }
  }
}
