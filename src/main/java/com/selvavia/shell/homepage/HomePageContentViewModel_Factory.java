package com.selvavia.shell.homepage;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.search.repository.SearchRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HomePageContentViewModel_Factory implements h_2<HomePageContentViewModel> {
  private final c_2<SearchRepository> repositoryProvider;

  private final c_2<DownloadCenterUseCase> dcucProvider;

  /**
   * The factory keeps providers, not instances, so building it calls get() on neither. The
   * repository and use case are fetched only inside get().
   */
  public HomePageContentViewModel_Factory(c_2<SearchRepository> repositoryProvider,
      c_2<DownloadCenterUseCase> dcucProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dcucProvider = dcucProvider;
  }

  @Override
  public HomePageContentViewModel get() {
    // Both providers are asked on every call. The arguments go in the constructor's order:
    // repository first, use case second.
    return newInstance(repositoryProvider.get(), dcucProvider.get());
  }

  public static HomePageContentViewModel_Factory create(
      c_2<SearchRepository> repositoryProvider, c_2<DownloadCenterUseCase> dcucProvider) {
    return new HomePageContentViewModel_Factory(repositoryProvider, dcucProvider);
  }

  public static HomePageContentViewModel newInstance(SearchRepository repository,
      DownloadCenterUseCase dcuc) {
    return new HomePageContentViewModel(repository, dcuc);
  }
}
