package com.selvavia.shell.home.classify.viewmodel;

import com.selvavia.shell.gamecenter.downloadcenter.DownloadCenterUseCase;
import com.selvavia.shell.home.classify.GameClassifyRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class TabGameClassifyViewModelFactory implements h_2<TabGameClassifyViewModel> {
  private final c_2<GameClassifyRepository> repositoryProvider;

  private final c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider;

  /**
   * Storing the providers does not resolve anything yet, so dependencies are first obtained in
   * get().
   */
  public TabGameClassifyViewModelFactory(c_2<GameClassifyRepository> repositoryProvider,
      c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadCenterUseCaseProvider = downloadCenterUseCaseProvider;
  }

  @Override
  public TabGameClassifyViewModel get() {
    // Both dependencies are resolved fresh on every call, repository first. The argument order
    // must match the TabGameClassifyViewModel constructor, or the two values would be swapped.
    return newInstance(repositoryProvider.get(), downloadCenterUseCaseProvider.get());
  }

  public static TabGameClassifyViewModelFactory create(
      c_2<GameClassifyRepository> repositoryProvider,
      c_2<DownloadCenterUseCase> downloadCenterUseCaseProvider) {
    return new TabGameClassifyViewModelFactory(repositoryProvider, downloadCenterUseCaseProvider);
  }

  /**
   * This path bypasses both providers, and the repository and use case pass straight through to
   * the constructor in that order.
   */
  public static TabGameClassifyViewModel newInstance(GameClassifyRepository repository,
      DownloadCenterUseCase downloadCenterUseCase) {
    return new TabGameClassifyViewModel(repository, downloadCenterUseCase);
  }
}
