/*
 * Returns the GameListViewModel key by calling the keys module's provideKey. It rejects null, and
 * callers share one instance through getInstance.
 */
package com.selvavia.shell.home.gamelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GameListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GameListViewModelModule.GameListViewModelKeys.provideKey());
  }

  /**
   * Initialized once, on first access, so getInstance hands back the same object on every call.
   */
  private static final class INSTANCE {
    private static final GameListViewModelKeyProvider INSTANCE = new GameListViewModelKeyProvider();
  }
}
