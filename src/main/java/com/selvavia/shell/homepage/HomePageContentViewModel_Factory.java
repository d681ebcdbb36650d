/*
 * Builds HomePageContentViewModel from a search repository and a download-center use case. The
 * providers are stored at construction and read only inside get. Each get call therefore asks both
 * providers again and passes their current results to the constructor. Whether those objects are
 * shared or new depends on how they are bound elsewhere.
 */
package com.selvavia.shell.homepage;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.search.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomePageContentViewModel_Factory implements Factory<HomePageContentViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<DownloadCenterUseCase> dcucProvider;

  public HomePageContentViewModel_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> dcucProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dcucProvider = dcucProvider;
  }

  @Override
  public HomePageContentViewModel get() {
    // Java evaluates the arguments left to right, so the repository is fetched before the use
    // case, in constructor order.
    return newInstance(repositoryProvider.get(), dcucProvider.get());
  }

  /**
   * Unlike the argument-free factories, this one wraps its providers, so each call returns a new
   * factory.
   */
  public static HomePageContentViewModel_Factory create(
      Provider<SearchRepository> repositoryProvider, Provider<DownloadCenterUseCase> dcucProvider) {
    return new HomePageContentViewModel_Factory(repositoryProvider, dcucProvider);
  }

  public static HomePageContentViewModel newInstance(SearchRepository repository,
      DownloadCenterUseCase dcuc) {
    return new HomePageContentViewModel(repository, dcuc);
  }
}
