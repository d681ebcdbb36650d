package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.core.game.GameListRepository;

import e.n.e_2;
import e.n.h_2;

import i.b.c_2;

@e_2
public final class GameListViewModelFactory implements h_2<GameListViewModel> {
  private final c_2<Application> applicationProvider;

  private final c_2<GameListRepository> repositoryProvider;

  /**
   * Nothing is resolved at construction, because the providers are only queried inside get().
   */
  public GameListViewModelFactory(c_2<Application> applicationProvider,
      c_2<GameListRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameListViewModel get() {
    // Application and repository are fetched from their providers on each call, in constructor
    // order. Swapping them here would pass the wrong arguments to GameListViewModel.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static GameListViewModelFactory create(c_2<Application> applicationProvider,
      c_2<GameListRepository> repositoryProvider) {
    return new GameListViewModelFactory(applicationProvider, repositoryProvider);
  }

  /**
   * This path skips both providers, and the caller supplies the application and repository
   * directly.
   */
  public static GameListViewModel newInstance(Application application,
      GameListRepository repository) {
    return new GameListViewModel(application, repository);
  }
}
