/*
 * Creates GameListViewModel instances from the Application and a GameListRepository. The
 * constructor stores one provider for each dependency. Each get() resolves both and passes them to
 * newInstance, so every call returns a new view model. create builds the factory.
 */
package com.selvavia.shell.home.gamelist;

import android.app.Application;

import com.selvavia.core.game.GameListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameListViewModelFactory implements Factory<GameListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GameListRepository> repositoryProvider;

  public GameListViewModelFactory(Provider<Application> applicationProvider,
      Provider<GameListRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameListViewModel get() {
    // The Application is resolved first, then the repository. Both are looked up per call, so
    // provider scoping decides what is shared.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static GameListViewModelFactory create(Provider<Application> applicationProvider,
      Provider<GameListRepository> repositoryProvider) {
    return new GameListViewModelFactory(applicationProvider, repositoryProvider);
  }

  /**
   * The argument order follows the view model constructor: application, then repository.
   */
  public static GameListViewModel newInstance(Application application,
      GameListRepository repository) {
    return new GameListViewModel(application, repository);
  }
}
