/*
 * Supplies the GameCommentViewModel key name to Dagger by passing the key module's
 * provideClassName result through a null check. It holds no state, so a single instance, created
 * by the holder class on the first getInstance call, is shared.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GameCommentViewModelTagProvider implements Factory<String> {
  @Override
  public String get() {
    return provideTag();
  }

  public static GameCommentViewModelTagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTag() {
    return Preconditions.checkNotNullFromProvides(GameCommentViewModelHiltModule.GameCommentViewModelKeyModule.provideClassName());
  }

  private static final class InstanceHolder {
    private static final GameCommentViewModelTagProvider INSTANCE = new GameCommentViewModelTagProvider();
  }
}
