/*
 * Registers HomeWrapperViewModel for Hilt's view model lookup in two parts. A key module adds its
 * class name to a key set at activity-retained scope, and a binding module maps the same name to
 * the view model in the view model scope, so the view model is found only when both exist.
 */
package com.selvavia.shell.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = HomeWrapperViewModel.class
)
public final class HomeWrapperViewModelHiltModule {
  private HomeWrapperViewModelHiltModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HomeWrapperViewModelKeyModule {
    private HomeWrapperViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below exactly, or the key set names a view model the map
      // cannot supply.
      return "com.selvavia.shell.home.HomeWrapperViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeWrapperViewModelBindingModule {
    private HomeWrapperViewModelBindingModule() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.HomeWrapperViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeWrapperViewModel vm);
  }
}
