/*
 * Supplies the GameExtInfoDao by taking an AppDatabase from its provider on each get() and handing
 * it to AppModule.INSTANCE.provideGameExtInfoDao. A null DAO from the module throws in the null
 * check instead of being injected.
 */
package com.selvavia.core.di;

import com.selvavia.core.database.AppDatabase;
import com.selvavia.core.download.GameExtInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class GameExtInfoDaoProvider implements Factory<GameExtInfoDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public GameExtInfoDaoProvider(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GameExtInfoDao get() {
    return provideGameExtInfoDao(appDatabaseProvider.get());
  }

  public static GameExtInfoDaoProvider create(Provider<AppDatabase> appDatabaseProvider) {
    return new GameExtInfoDaoProvider(appDatabaseProvider);
  }

  /**
   * Static entry shared by get() and any caller that already holds the database.
   */
  public static GameExtInfoDao provideGameExtInfoDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGameExtInfoDao(appDatabase));
  }
}
