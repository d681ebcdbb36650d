/*
 * Makes EditMobileViewModel available through Hilt. The ViewModelComponent module binds it into
 * the view model map keyed by its class name. The activity-retained module puts that same name
 * into the key set that Hilt checks first.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EditMobileViewModel.class)
public final class EditMobileViewModelModule {
  private EditMobileViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class EditMobileViewModelBinding {
    private EditMobileViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.EditMobileViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EditMobileViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EditMobileViewModelKey {
    private EditMobileViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This literal must track the StringKey above and the class's actual package and name.
      return "com.selvavia.shell.login.viewmodel.EditMobileViewModel";
    }
  }
}
