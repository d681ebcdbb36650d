/*
 * Builds a GameGiftPackViewModel from a GameDetailRepository. The constructor only stores the
 * provider, and get reads it on each call and hands the result to newInstance, so each call yields
 * a new view model.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GameGiftPackViewModelFactory implements dagger.internal.Factory<GameGiftPackViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  public GameGiftPackViewModelFactory(Provider<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameGiftPackViewModel get() {
    // The repository is obtained here, when a view model is made, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static GameGiftPackViewModelFactory create(
      Provider<GameDetailRepository> repositoryProvider) {
    return new GameGiftPackViewModelFactory(repositoryProvider);
  }

  public static GameGiftPackViewModel newInstance(GameDetailRepository repository) {
    return new GameGiftPackViewModel(repository);
  }
}
