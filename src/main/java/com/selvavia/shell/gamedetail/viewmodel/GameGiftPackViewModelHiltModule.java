/*
 * Registers GameGiftPackViewModel for Hilt's view model lookup in two parts. A key module adds its
 * class name to a key set at activity-retained scope, and a binding module maps the same name to
 * the view model in the view model scope, so the view model is found only when both entries exist.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;

/**
 * This module is declaring the {@link ViewModel} bindings.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = GameGiftPackViewModel.class
)
public final class GameGiftPackViewModelHiltModule {
  private GameGiftPackViewModelHiltModule() {
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GameGiftPackViewModelKeyModule {
    private GameGiftPackViewModelKeyModule() {
    }

    // Key under which the view model is registered.
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds below character for character, or the key set names a
      // view model the map cannot supply.
      return "com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class GameGiftPackViewModelBindingModule {
    private GameGiftPackViewModelBindingModule() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(GameGiftPackViewModel vm);
  }
}
