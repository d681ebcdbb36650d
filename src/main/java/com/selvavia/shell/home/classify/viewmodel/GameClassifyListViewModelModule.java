/*
 * Registers GameClassifyListViewModel with Hilt through two nested modules. The binds module is
 * installed in the view model component and maps the class-name string to the injected view model.
 * The keys module is installed in the activity-retained component and adds that string to a key
 * set.
 */
package com.selvavia.shell.home.classify.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

// Registers the view model in Hilt's view model map and its key set.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GameClassifyListViewModel.class
)
public final class GameClassifyListViewModelModule {
  /**
   * The private constructor blocks outside instantiation. The class just groups the nested
   * modules.
   */
  private GameClassifyListViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GameClassifyListViewModelBinds {
    private GameClassifyListViewModelBinds() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameClassifyListViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GameClassifyListViewModelKeys {
    private GameClassifyListViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the StringKey on the binds method so the set entry and the map entry name the
      // same class.
      return "com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel";
    }
  }
}
