package com.selvavia.shell.gamedetail.viewmodel;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import e.n.e_2;

import i.b.c_2;

@e_2
public final class GameGiftPackViewModelFactory implements e.n.h_2<GameGiftPackViewModel> {
  private final c_2<GameDetailRepository> repositoryProvider;

  public GameGiftPackViewModelFactory(c_2<GameDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameGiftPackViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GameGiftPackViewModelFactory create(
      c_2<GameDetailRepository> repositoryProvider) {
    return new GameGiftPackViewModelFactory(repositoryProvider);
  }

  /**
   * Builds from a repository the caller already has, bypassing the provider.
   */
  public static GameGiftPackViewModel newInstance(GameDetailRepository repository) {
    return new GameGiftPackViewModel(repository);
  }
}
