/*
 * Supplies the AppDatabase by calling AppModule.INSTANCE.provideAppDataBase with no inputs and
 * throwing on a null result. The factory itself holds no state and is one shared instance.
 */
package com.selvavia.core.di;

import com.selvavia.core.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppDatabaseProvider implements Factory<AppDatabase> {
  public static AppDatabaseProvider getInstance() {
    return AppDatabaseHolder.INSTANCE;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }

  public static AppDatabase provideAppDatabase() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDataBase());
  }

  /**
   * The holder class is initialized only when getInstance first reads it, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class AppDatabaseHolder {
    private static final AppDatabaseProvider INSTANCE = new AppDatabaseProvider();
  }
}
