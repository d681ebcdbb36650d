/*
 * Builds HomePageViewModel from the API service and the download repository. Both providers are
 * saved at construction and read again on every get. Each call then passes the current results to
 * the constructor, service first.
 */
package com.selvavia.shell.homepage;

import com.selvavia.core.download.data.DownloadRepository;
import com.selvavia.shell.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomePageViewModel_Factory implements Factory<HomePageViewModel> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<DownloadRepository> repositoryProvider;

  public HomePageViewModel_Factory(Provider<ApiService> serviceProvider,
      Provider<DownloadRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomePageViewModel get() {
    // Providers are resolved at this point rather than in the constructor, so the lookup happens
    // only when a view model is actually requested.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static HomePageViewModel_Factory create(Provider<ApiService> serviceProvider,
      Provider<DownloadRepository> repositoryProvider) {
    return new HomePageViewModel_Factory(serviceProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static HomePageViewModel newInstance(ApiService service, DownloadRepository repository) {
    return new HomePageViewModel(service, repository);
  }
}
