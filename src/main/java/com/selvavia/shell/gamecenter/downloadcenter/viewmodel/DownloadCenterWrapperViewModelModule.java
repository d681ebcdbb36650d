/*
 * Registers DownloadCenterWrapperViewModel under its fully qualified class name in two places that
 * must agree. The Binds module, in the view-model component, maps the string key to the view
 * model. The KeyHolder module, in the activity-retained component, adds the same string to the
 * Hilt view-model key set.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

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

@OriginatingElement(
    topLevelClass = DownloadCenterWrapperViewModel.class
)
public final class DownloadCenterWrapperViewModelModule {
  private DownloadCenterWrapperViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DownloadCenterWrapperViewModelBinds {
    private DownloadCenterWrapperViewModelBinds() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DownloadCenterWrapperViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DownloadCenterWrapperViewModelKeyHolder {
    private DownloadCenterWrapperViewModelKeyHolder() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Must match the StringKey on bindViewModel exactly. If the two differ, the key in the set
      // has no matching entry in the map.
      return "com.selvavia.shell.gamecenter.downloadcenter.viewmodel.DownloadCenterWrapperViewModel";
    }
  }
}
