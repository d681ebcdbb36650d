/*
 * Builds IgnoreUpdateGamesViewModel instances from two providers: one for DownloadCenterRepository
 * and one for DownloadRepository. create stores both providers, get resolves them, and newInstance
 * passes the two values straight to the constructor. Both parameters are repositories, so swapping
 * the providers would fail to compile only because their types differ.
 */
package com.selvavia.shell.gamecenter.downloadcenter.viewmodel;

import com.selvavia.core.download.data.DownloadRepository;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IgnoreUpdateGamesViewModel_Factory implements Factory<IgnoreUpdateGamesViewModel> {
  private final Provider<DownloadCenterRepository> repositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public IgnoreUpdateGamesViewModel_Factory(Provider<DownloadCenterRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public IgnoreUpdateGamesViewModel get() {
    // Resolves the download-center repository first and the download repository second. This order
    // matches the constructor's parameters, and both values are fetched anew on each call.
    return newInstance(repositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static IgnoreUpdateGamesViewModel_Factory create(
      Provider<DownloadCenterRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new IgnoreUpdateGamesViewModel_Factory(repositoryProvider, downloadRepositoryProvider);
  }

  public static IgnoreUpdateGamesViewModel newInstance(DownloadCenterRepository repository,
      DownloadRepository downloadRepository) {
    return new IgnoreUpdateGamesViewModel(repository, downloadRepository);
  }
}
