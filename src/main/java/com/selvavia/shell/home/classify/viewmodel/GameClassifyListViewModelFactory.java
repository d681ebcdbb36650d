/*
 * Creates GameClassifyListViewModel instances from a GameClassifyRepository. get() obtains the
 * repository through the stored provider and forwards it to newInstance, so each call builds a new
 * view model. create and newInstance let callers skip either step.
 */
package com.selvavia.shell.home.classify.viewmodel;

import com.selvavia.shell.home.classify.GameClassifyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameClassifyListViewModelFactory implements Factory<GameClassifyListViewModel> {
  private final Provider<GameClassifyRepository> repositoryProvider;

  public GameClassifyListViewModelFactory(Provider<GameClassifyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameClassifyListViewModel get() {
    // The lookup happens here rather than in the constructor, so the provider's scope decides
    // repository sharing across view models.
    return newInstance(repositoryProvider.get());
  }

  public static GameClassifyListViewModelFactory create(
      Provider<GameClassifyRepository> repositoryProvider) {
    return new GameClassifyListViewModelFactory(repositoryProvider);
  }

  public static GameClassifyListViewModel newInstance(GameClassifyRepository repository) {
    return new GameClassifyListViewModel(repository);
  }
}
