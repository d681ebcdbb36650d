/*
 * Adds TabGameClassifyViewModel to Hilt's view model lookup. A binds module in the view model
 * component maps the class-name string to the injected view model. A keys module in the
 * activity-retained component contributes the same string to a set.
 */
package com.selvavia.shell.home.classify.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

// Registers the view model in Hilt's view model map and its key set.
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = TabGameClassifyViewModel.class
)
public final class TabGameClassifyViewModelModule {
  /**
   * The private constructor stops outside instantiation. The class only groups the nested modules.
   */
  private TabGameClassifyViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class TabGameClassifyViewModelBinds {
    private TabGameClassifyViewModelBinds() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(TabGameClassifyViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TabGameClassifyViewModelKeys {
    private TabGameClassifyViewModelKeys() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep this equal to the StringKey in the binds module, because both identify the same view
      // model.
      return "com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel";
    }
  }
}
