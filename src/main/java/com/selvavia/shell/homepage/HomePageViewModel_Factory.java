package com.selvavia.shell.homepage;

import com.selvavia.core.download.data.DownloadRepository;
import com.selvavia.shell.ApiService;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class HomePageViewModel_Factory implements h_2<HomePageViewModel> {
  private final c_2<ApiService> serviceProvider;

  private final c_2<DownloadRepository> repositoryProvider;

  /**
   * The factory stores providers only, so creating it calls get() on neither the service nor the
   * repository.
   */
  public HomePageViewModel_Factory(c_2<ApiService> serviceProvider,
      c_2<DownloadRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePageViewModel get() {
    // Both providers are asked on each call, in constructor order: service first, repository
    // second.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static HomePageViewModel_Factory create(c_2<ApiService> serviceProvider,
      c_2<DownloadRepository> repositoryProvider) {
    return new HomePageViewModel_Factory(serviceProvider, repositoryProvider);
  }

  public static HomePageViewModel newInstance(ApiService service, DownloadRepository repository) {
    return new HomePageViewModel(service, repository);
  }
}
