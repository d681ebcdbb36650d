/*
 * Registers UploadAvatarViewModel with Hilt. The ViewModelComponent binding puts the injected view
 * model into the map under its fully qualified class name. The activity-retained module adds that
 * name to the key set that Hilt checks to recognise its view models.
 */
package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = UploadAvatarViewModel.class)
public final class UploadAvatarViewModelModule {
  private UploadAvatarViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class UploadAvatarViewModelBinding {
    private UploadAvatarViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.selvavia.shell.login.viewmodel.UploadAvatarViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UploadAvatarViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UploadAvatarViewModelKey {
    private UploadAvatarViewModelKey() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Same string as the StringKey above; both must follow any rename or move of the class.
      return "com.selvavia.shell.login.viewmodel.UploadAvatarViewModel";
    }
  }
}
