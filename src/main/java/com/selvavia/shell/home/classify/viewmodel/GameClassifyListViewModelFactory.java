package com.selvavia.shell.home.classify.viewmodel;

import com.selvavia.shell.home.classify.GameClassifyRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class GameClassifyListViewModelFactory implements h_2<GameClassifyListViewModel> {
  private final c_2<GameClassifyRepository> repositoryProvider;

  public GameClassifyListViewModelFactory(c_2<GameClassifyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameClassifyListViewModel get() {
    // The repository is resolved from the provider per call, so every get() creates a separate
    // view model instance.
    return newInstance(repositoryProvider.get());
  }

  public static GameClassifyListViewModelFactory create(
      c_2<GameClassifyRepository> repositoryProvider) {
    return new GameClassifyListViewModelFactory(repositoryProvider);
  }

  /**
   * This path skips the provider entirely, and the caller hands in the repository directly.
   */
  public static GameClassifyListViewModel newInstance(GameClassifyRepository repository) {
    return new GameClassifyListViewModel(repository);
  }
}
