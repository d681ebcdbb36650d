/*
 * Returns the NewGameListViewModel key string from the keys module's provideKey and rejects a null
 * value. Callers reach one shared instance through getInstance.
 */
package com.selvavia.shell.home.gamelist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NewGameListViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static NewGameListViewModelKeyProvider getInstance() {
    return INSTANCE.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NewGameListViewModelModule.NewGameListViewModelKeys.provideKey());
  }

  /**
   * Holder class: JVM class initialization happens once, on first access, so every getInstance
   * call returns this object.
   */
  private static final class INSTANCE {
    private static final NewGameListViewModelKeyProvider INSTANCE = new NewGameListViewModelKeyProvider();
  }
}
