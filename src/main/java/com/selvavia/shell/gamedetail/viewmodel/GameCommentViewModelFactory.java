/*
 * Builds a GameCommentViewModel for Dagger from a GameDetailRepository. get() takes a value from
 * the stored provider on every call and constructs a new view model through newInstance. create is
 * the static way to make the factory from a provider.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameCommentViewModelFactory implements Factory<GameCommentViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  public GameCommentViewModelFactory(Provider<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameCommentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameCommentViewModelFactory create(
      Provider<GameDetailRepository> repositoryProvider) {
    return new GameCommentViewModelFactory(repositoryProvider);
  }

  public static GameCommentViewModel newInstance(GameDetailRepository repository) {
    return new GameCommentViewModel(repository);
  }
}
