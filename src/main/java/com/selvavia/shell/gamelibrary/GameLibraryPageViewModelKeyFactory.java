/*
 * Supplies the GameLibraryPageViewModel key string by calling the key module's provide method and
 * failing if it returns null. One shared factory instance, built lazily by the holder class on the
 * first call to create, serves every caller.
 */
package com.selvavia.shell.gamelibrary;

import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class GameLibraryPageViewModelKeyFactory implements dagger.internal.Factory<String> {
  public static GameLibraryPageViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(GameLibraryPageViewModelHiltModule.GameLibraryPageViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final GameLibraryPageViewModelKeyFactory INSTANCE = new GameLibraryPageViewModelKeyFactory();
  }
}
