/*
 * Connects GameListViewModel to Hilt's view model lookup. A binds module in the view model
 * component maps the class-name string to the injected view model. A keys module in the
 * activity-retained component adds the same string to a key set.
 */
package com.selvavia.shell.home.gamelist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;

// Registers the view model in Hilt's view model map and its key set.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GameListViewModel.class
)
public final class GameListViewModelModule {
  /**
   * The private constructor prevents outside instances. The class exists only to hold the nested
   * modules.
   */
  private GameListViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class GameListViewModelBinds {
    private GameListViewModelBinds() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.gamelist.GameListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameListViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GameListViewModelKeys {
    private GameListViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the StringKey above, since the set and the map refer to the same
      // view model.
      return "com.selvavia.shell.home.gamelist.GameListViewModel";
    }
  }
}
