/*
 * Registers HotGameListViewModel with Hilt through two nested modules. The binds module, in the
 * view model component, maps the class-name string to the injected view model. The keys module, in
 * the activity-retained component, adds the same string to a key set.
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
    topLevelClass = HotGameListViewModel.class
)
public final class HotGameListViewModelModule {
  /**
   * The private constructor blocks outside instantiation. The class only groups the nested
   * modules.
   */
  private HotGameListViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HotGameListViewModelBinds {
    private HotGameListViewModelBinds() {
    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.gamelist.HotGameListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(HotGameListViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HotGameListViewModelKeys {
    private HotGameListViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep this equal to the StringKey on the binds method so both refer to the same view model.
      return "com.selvavia.shell.home.gamelist.HotGameListViewModel";
    }
  }
}
