/*
 * Registers WechatReminderViewModel with Hilt's ViewModel factory in two parts. BindsModule,
 * installed in ViewModelComponent, puts the instance into the map of ViewModels under its fully
 * qualified class name. KeyModule, installed in ActivityRetainedComponent, adds the same name to
 * the key set. Hilt looks ViewModels up by class name, so both strings have to match the class
 * exactly.
 */
package com.selvavia.shell.settings.reservation.viewmodel;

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

@OriginatingElement(topLevelClass = WechatReminderViewModel.class)
public final class ReservationViewModelModule {
  /**
   * Only a holder for the two nested modules, so it cannot be instantiated.
   */
  private ReservationViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WechatReminderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the @StringKey on bindViewModel above.
      return "com.selvavia.shell.settings.reservation.viewmodel.WechatReminderViewModel";
    }
  }
}
