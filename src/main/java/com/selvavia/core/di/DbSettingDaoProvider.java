/*
 * Supplies the DbSettingDao by taking an AppDatabase from its provider on each get() and handing
 * it to AppModule.INSTANCE.provideDbSettingDao. The database is resolved before the DAO. A null
 * DAO from the module fails the null check rather than being injected.
 */
package com.selvavia.core.di;

import com.selvavia.core.database.AppDatabase;
import com.selvavia.core.database.dao.DbSettingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DbSettingDaoProvider implements Factory<DbSettingDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DbSettingDaoProvider(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DbSettingDao get() {
    return provideDbSettingDao(databaseProvider.get());
  }

  public static DbSettingDaoProvider create(Provider<AppDatabase> databaseProvider) {
    return new DbSettingDaoProvider(databaseProvider);
  }

  /**
   * Static entry used by get() and usable directly by a caller that already holds a database.
   */
  public static DbSettingDao provideDbSettingDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDbSettingDao(database));
  }
}
