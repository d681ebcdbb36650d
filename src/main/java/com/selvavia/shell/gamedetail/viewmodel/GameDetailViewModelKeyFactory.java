/*
 * Supplies the GameDetailViewModel key string by calling the key module's provide method and
 * failing if it returns null. One shared factory instance serves every caller and is built lazily
 * by the holder class on the first call to create.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GameDetailViewModelKeyFactory implements dagger.internal.Factory<String> {
  public static GameDetailViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GameDetailViewModelHiltModule.GameDetailViewModelKeyModule.provide());
  }

  @Override
  public String get() {
    return provideKey();
  }

  private static final class InstanceHolder {
    private static final GameDetailViewModelKeyFactory INSTANCE = new GameDetailViewModelKeyFactory();
  }
}
