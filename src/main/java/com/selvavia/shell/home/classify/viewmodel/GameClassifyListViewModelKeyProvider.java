/*
 * Supplies the GameClassifyListViewModel key string by delegating to the keys module's provideKey.
 * A null return is rejected, and callers share one instance obtained from getInstance.
 */
package com.selvavia.shell.home.classify.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GameClassifyListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GameClassifyListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws a NullPointerException if provideKey returns null.
    return Preconditions.checkNotNullFromProvides(GameClassifyListViewModelModule.GameClassifyListViewModelKeys.provideKey());
  }

  /**
   * The holder class is initialized once, on first access, so the same factory object is returned
   * every time.
   */
  private static final class INSTANCE {
    private static final GameClassifyListViewModelKeyProvider INSTANCE = new GameClassifyListViewModelKeyProvider();
  }
}
