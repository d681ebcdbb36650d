/*
 * Supplies the DownloadRepository by calling AppModule.INSTANCE.provideDownloadRepository with no
 * inputs, throwing on a null result. The factory is one shared stateless instance.
 */
package com.selvavia.core.di;

import com.selvavia.core.download.data.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DownloadRepositoryProvider implements Factory<DownloadRepository> {
  public static DownloadRepositoryProvider getInstance() {
    return DownloadRepositoryHolder.INSTANCE;
  }

  @Override
  public DownloadRepository get() {
    return provideDownloadRepository();
  }

  public static DownloadRepository provideDownloadRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadRepository());
  }

  /**
   * Lazy holder: the instance is created on the first getInstance call, and class initialization
   * makes that thread-safe.
   */
  private static final class DownloadRepositoryHolder {
    private static final DownloadRepositoryProvider INSTANCE = new DownloadRepositoryProvider();
  }
}
