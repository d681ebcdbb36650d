/*
 * Registers CustomPageViewModel with Hilt through two nested modules. CustomPageBindingModule, in
 * the view model component, binds the view model into Hilt's view model map, and
 * CustomPageKeyModule, in the activity-retained component, contributes the same class name to the
 * key set.
 */
package com.selvavia.shell.custompage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/** Hilt modules that bind {@link CustomPageViewModel} and register its key. */
@OriginatingElement(topLevelClass = CustomPageViewModel.class)
public final class CustomPageViewModelModule {
  private CustomPageViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class CustomPageBindingModule {
    private CustomPageBindingModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.selvavia.shell.custompage.CustomPageViewModel")
    public abstract ViewModel bindViewModel(CustomPageViewModel customPageViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CustomPageKeyModule {
    private CustomPageKeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the map key on bindViewModel character for character; otherwise the key set
      // entry and the map entry no longer name the same view model.
      return "com.selvavia.shell.custompage.CustomPageViewModel";
    }
  }
}
