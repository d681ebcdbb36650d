/*
 * Supplies the GameInfoRepository by calling AppModule.INSTANCE.provideGameInfoRepository with no
 * inputs and throwing if it returns null. The factory is one shared stateless instance.
 */
package com.selvavia.core.di;

import com.selvavia.core.game.GameInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class GameInfoRepositoryProvider implements Factory<GameInfoRepository> {
  public static GameInfoRepositoryProvider getInstance() {
    return GameInfoRepositoryHolder.INSTANCE;
  }

  @Override
  public GameInfoRepository get() {
    return provideGameInfoRepository();
  }

  public static GameInfoRepository provideGameInfoRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGameInfoRepository());
  }

  /**
   * The lazy holder creates the instance on the first getInstance call.
   */
  private static final class GameInfoRepositoryHolder {
    private static final GameInfoRepositoryProvider INSTANCE = new GameInfoRepositoryProvider();
  }
}
