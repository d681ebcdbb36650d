package com.selvavia.shell.gamelibrary;

import com.selvavia.shell.ApiService;
import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.search.repository.SearchRepository;

import i.b.c_2;

@e.n.e_2
public final class GameLibraryPageViewModelFactory implements e.n.h_2<GameLibraryPageViewModel> {
  private final c_2<ApiService> serviceProvider;

  private final c_2<SearchRepository> repositoryProvider;

  private final c_2<DownloadCenterUseCase> useCaseProvider;

  public GameLibraryPageViewModelFactory(c_2<ApiService> serviceProvider,
      c_2<SearchRepository> repositoryProvider,
      c_2<DownloadCenterUseCase> useCaseProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GameLibraryPageViewModel get() {
    return newInstance(serviceProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factories, which share one instance.
   */
  public static GameLibraryPageViewModelFactory create(c_2<ApiService> serviceProvider,
      c_2<SearchRepository> repositoryProvider,
      c_2<DownloadCenterUseCase> useCaseProvider) {
    return new GameLibraryPageViewModelFactory(serviceProvider, repositoryProvider, useCaseProvider);
  }

  /**
   * Argument order, service then repository then use case, follows the GameLibraryPageViewModel
   * constructor.
   */
  public static GameLibraryPageViewModel newInstance(ApiService service,
      SearchRepository repository, DownloadCenterUseCase useCase) {
    return new GameLibraryPageViewModel(service, repository, useCase);
  }
}
