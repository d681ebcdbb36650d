/*
 * Supplies the GameDetailArticleViewModel key name to Dagger by passing the key module's
 * provideClassName result through a null check. It holds no state, so one shared instance, created
 * by the holder class on the first getInstance call, serves all callers.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GameDetailArticleViewModelTagProvider implements Factory<String> {
  @Override
  public String get() {
    return provideTag();
  }

  public static GameDetailArticleViewModelTagProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTag() {
    return Preconditions.checkNotNullFromProvides(GameDetailArticleViewModelHiltModule.GameDetailArticleViewModelKeyModule.provideClassName());
  }

  private static final class InstanceHolder {
    private static final GameDetailArticleViewModelTagProvider INSTANCE = new GameDetailArticleViewModelTagProvider();
  }
}
