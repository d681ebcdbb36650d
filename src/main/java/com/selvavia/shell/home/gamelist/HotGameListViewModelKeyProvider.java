/*
 * Supplies the HotGameListViewModel key string by delegating to the keys module's provideKey. It
 * throws if that returns null, and it is reached through one shared instance.
 */
package com.selvavia.shell.home.gamelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HotGameListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static HotGameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HotGameListViewModelModule.HotGameListViewModelKeys.provideKey());
  }

  /**
   * The holder class is initialized on first access and only once, so getInstance always returns
   * the same factory.
   */
  private static final class INSTANCE {
    private static final HotGameListViewModelKeyProvider INSTANCE = new HotGameListViewModelKeyProvider();
  }
}
