/*
 * Registers PersonalCertificationViewModel with Hilt through two nested modules. The binding
 * module, in the view model component, puts the view model into Hilt's view model map under its
 * fully qualified class name. The key module, in the activity-retained component, adds that same
 * name to Hilt's key set. Hilt checks the key set to tell whether a requested class is one of its
 * view models, then looks it up in the map by that name, so both strings must match exactly.
 */
package com.selvavia.shell.certification;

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

/** Hilt modules that bind {@link PersonalCertificationViewModel} and register its key. */
@OriginatingElement(topLevelClass = PersonalCertificationViewModel.class)
public final class PersonalCertificationModule {
  private PersonalCertificationModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class PersonalCertificationBindingModule {
    private PersonalCertificationBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvavia.shell.certification.PersonalCertificationViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PersonalCertificationViewModel personalCertificationViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PersonalCertificationKeyModule {
    private PersonalCertificationKeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provideViewModelName() {
      return "com.selvavia.shell.certification.PersonalCertificationViewModel";
    }
  }
}
