/*
 * Registers GameLibraryPageViewModel for Hilt's view model lookup in two parts. A key module adds
 * its class name to a key set at activity-retained scope, and a binding module maps the same name
 * to the view model in the view model scope, so a lookup needs both the key and the entry.
 */
package com.selvavia.shell.gamelibrary;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = GameLibraryPageViewModel.class
)
public final class GameLibraryPageViewModelHiltModule {
  private GameLibraryPageViewModelHiltModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GameLibraryPageViewModelKeyModule {
    private GameLibraryPageViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below exactly, or the key set names a view model the map
      // cannot supply.
      return "com.selvavia.shell.gamelibrary.GameLibraryPageViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GameLibraryPageViewModelBindingModule {
    private GameLibraryPageViewModelBindingModule() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.gamelibrary.GameLibraryPageViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GameLibraryPageViewModel vm);
  }
}
