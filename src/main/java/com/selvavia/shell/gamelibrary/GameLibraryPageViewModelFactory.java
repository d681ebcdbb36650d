/*
 * Builds a GameLibraryPageViewModel from three dependencies: an ApiService, a SearchRepository and
 * a DownloadCenterUseCase. The constructor only stores their providers, get reads all three on
 * each call and passes them to newInstance, and create is a static shortcut to the constructor.
 */
package com.selvavia.shell.gamelibrary;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.search.repository.SearchRepository;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class GameLibraryPageViewModelFactory implements dagger.internal.Factory<GameLibraryPageViewModel> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<DownloadCenterUseCase> useCaseProvider;

  public GameLibraryPageViewModelFactory(Provider<ApiService> serviceProvider,
      Provider<SearchRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> useCaseProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GameLibraryPageViewModel get() {
    // Providers are read in the order service, repository, use case, which is also the view model
    // constructor's parameter order. Nothing is cached, so every call builds a new view model.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }

  public static GameLibraryPageViewModelFactory create(Provider<ApiService> serviceProvider,
      Provider<SearchRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> useCaseProvider) {
    return new GameLibraryPageViewModelFactory(serviceProvider, repositoryProvider, useCaseProvider);
  }

  public static GameLibraryPageViewModel newInstance(ApiService service,
      SearchRepository repository, DownloadCenterUseCase useCase) {
    return new GameLibraryPageViewModel(service, repository, useCase);
  }
}
