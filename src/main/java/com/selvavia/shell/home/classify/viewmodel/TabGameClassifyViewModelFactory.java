/*
 * Creates TabGameClassifyViewModel instances from two dependencies: a GameClassifyRepository and a
 * DownloadCenterUseCase. The constructor stores one provider for each. Each get() asks both
 * providers for a value and passes them to newInstance, which constructs a new view model. create
 * builds the factory, and newInstance builds a view model directly.
 */
package com.selvavia.shell.home.classify.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.home.classify.GameClassifyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TabGameClassifyViewModelFactory implements Factory<TabGameClassifyViewModel> {
  private final Provider<GameClassifyRepository> repositoryProvider;

  private final Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider;

  public TabGameClassifyViewModelFactory(Provider<GameClassifyRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
  }

  @Override
  public TabGameClassifyViewModel get() {
    // The repository provider is called before the use case provider, and the values are passed in
    // constructor order. Both lookups happen on every call, so provider scoping decides sharing.
    return newInstance(repositoryProvider.get(), downloadCenterUseCaseProvider.get());
  }

  public static TabGameClassifyViewModelFactory create(
      Provider<GameClassifyRepository> repositoryProvider,
      Provider<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    return new TabGameClassifyViewModelFactory(repositoryProvider, downloadCenterUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor: repository first, then use case.
   */
  public static TabGameClassifyViewModel newInstance(GameClassifyRepository repository,
      DownloadCenterUseCase downloadCenterUseCase) {
    return new TabGameClassifyViewModel(repository, downloadCenterUseCase);
  }
}
