/*
 * Supplies a DownloadCenterUseCase assembled from a DownloadRepository and a
 * DownloadCenterRepository, each fetched from its own provider. They are passed in that order to
 * AppModule.INSTANCE.provideDownloadCenterUseCase. The result must be non-null, or the null check
 * throws. The providers are queried on every get(), so each call reaches the module again.
 */
package com.selvavia.core.di;

import com.selvavia.core.download.data.DownloadRepository;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterRepository;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadCenterUseCaseProvider implements Factory<DownloadCenterUseCase> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadCenterRepository> downloadCenterRepositoryProvider;

  public DownloadCenterUseCaseProvider(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadCenterRepository> downloadCenterRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadCenterRepositoryProvider = downloadCenterRepositoryProvider;
  }

  @Override
  public DownloadCenterUseCase get() {
    // Both providers are resolved before the module call, so a failure in either surfaces here and
    // no use case is built.
    return provideDownloadCenterUseCase(downloadRepositoryProvider.get(), downloadCenterRepositoryProvider.get());
  }

  public static DownloadCenterUseCaseProvider create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadCenterRepository> downloadCenterRepositoryProvider) {
    return new DownloadCenterUseCaseProvider(downloadRepositoryProvider, downloadCenterRepositoryProvider);
  }

  /**
   * Static form for a caller that already holds both repositories; the argument order matches the
   * module method.
   */
  public static DownloadCenterUseCase provideDownloadCenterUseCase(
      DownloadRepository downloadRepository, DownloadCenterRepository downloadCenterRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadCenterUseCase(downloadRepository, downloadCenterRepository));
  }
}
