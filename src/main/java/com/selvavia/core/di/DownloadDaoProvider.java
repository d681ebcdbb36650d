/*
 * Supplies the DownloadDao by taking an AppDatabase from its provider on each get() and passing it
 * to AppModule.INSTANCE.provideDownloadDao. A null DAO from the module fails the null check, so
 * callers never receive null.
 */
package com.selvavia.core.di;

import com.selvavia.core.database.AppDatabase;
import com.selvavia.core.download.DownloadDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadDaoProvider implements Factory<DownloadDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DownloadDaoProvider(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DownloadDao get() {
    return provideDownloadDao(appDatabaseProvider.get());
  }

  public static DownloadDaoProvider create(Provider<AppDatabase> appDatabaseProvider) {
    return new DownloadDaoProvider(appDatabaseProvider);
  }

  /**
   * Static entry shared by get() and any caller that already holds the database.
   */
  public static DownloadDao provideDownloadDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadDao(appDatabase));
  }
}
