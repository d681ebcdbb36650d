/*
 * Builds a GameDetailCommentViewModel for Dagger from a GameDetailRepository. get() takes a value
 * from the stored provider on every call and constructs a new view model through newInstance.
 * create is the static way to make the factory from a provider of the repository.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameDetailCommentViewModelFactory implements Factory<GameDetailCommentViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  public GameDetailCommentViewModelFactory(Provider<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameDetailCommentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameDetailCommentViewModelFactory create(
      Provider<GameDetailRepository> repositoryProvider) {
    return new GameDetailCommentViewModelFactory(repositoryProvider);
  }

  public static GameDetailCommentViewModel newInstance(GameDetailRepository repository) {
    return new GameDetailCommentViewModel(repository);
  }
}
