/*
 * Registers GameCommentDetailViewModel with Hilt's view model lookup in two halves. The binding
 * module, in the view model component, puts the view model into a map keyed by its fully qualified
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
    topLevelClass = GameCommentDetailViewModel.class
)
public final class GameCommentDetailViewModelHiltModule {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * modules.
   */
  private GameCommentDetailViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class GameCommentDetailViewModelBinding {
    private GameCommentDetailViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(GameCommentDetailViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class GameCommentDetailViewModelKeyModule {
    private GameCommentDetailViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName() {
      return "com.selvavia.shell.gamedetail.viewmodel.GameCommentDetailViewModel";
    }
  }
}
