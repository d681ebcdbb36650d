/*
 * Registers GameDetailCommentViewModel with Hilt's view model lookup in two halves. The binding
 * module, in the view model component, puts the view model into a map under its fully qualified
 * class name. The key module, in the activity-retained component, adds the same name to a key set.
 * The lookup relies on the key set entry matching the map key, so the two strings must stay
 * identical.
 */
package com.selvavia.shell.gamedetail.viewmodel;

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
    topLevelClass = GameDetailCommentViewModel.class
)
public final class GameDetailCommentViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * modules.
   */
  private GameDetailCommentViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class GameDetailCommentViewModelBinding {
    private GameDetailCommentViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameDetailCommentViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class GameDetailCommentViewModelKeyModule {
    private GameDetailCommentViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName() {
      return "com.selvavia.shell.gamedetail.viewmodel.GameDetailCommentViewModel";
    }
  }
}
