/*
 * Hooks NewGameListViewModel into Hilt's view model lookup. A binds module in the view model
 * component maps the class-name string to the injected view model. A keys module in the
 * activity-retained component contributes the same string to a key set.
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
    topLevelClass = NewGameListViewModel.class
)
public final class NewGameListViewModelModule {
  /**
   * The private constructor prevents outside instances. The class only holds the two nested
   * modules.
   */
  private NewGameListViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NewGameListViewModelBinds {
    private NewGameListViewModelBinds() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.gamelist.NewGameListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(NewGameListViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NewGameListViewModelKeys {
    private NewGameListViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey in the binds module, or the set and the map would name different
      // entries.
      return "com.selvavia.shell.home.gamelist.NewGameListViewModel";
    }
  }
}
