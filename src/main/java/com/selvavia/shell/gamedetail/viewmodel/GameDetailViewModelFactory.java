/*
 * Builds a GameDetailViewModel for Dagger from a GameDetailRepository and a DownloadCenterUseCase.
 * Each get() call takes one value from each provider, repository first, and constructs a new view
 * model through newInstance. create is the static way to make the factory from the two providers.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameDetailViewModelFactory implements Factory<GameDetailViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  private final Provider<DownloadCenterUseCase> useCaseProvider;

  public GameDetailViewModelFactory(Provider<GameDetailRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GameDetailViewModel get() {
    return newInstance(repositoryProvider.get(), useCaseProvider.get());
  }

  public static GameDetailViewModelFactory create(Provider<GameDetailRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> useCaseProvider) {
    return new GameDetailViewModelFactory(repositoryProvider, useCaseProvider);
  }

  /**
   * dcuc is passed straight through as the view model's second constructor argument, after the
   * repository.
   */
  public static GameDetailViewModel newInstance(GameDetailRepository repository,
      DownloadCenterUseCase dcuc) {
    return new GameDetailViewModel(repository, dcuc);
  }
}
