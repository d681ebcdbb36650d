/*
 * Builds a GamePermissionViewModel from an Application and a GameDetailRepository. The constructor
 * only stores the two providers, and get reads both on each call and passes them to newInstance,
 * which calls the view model constructor with the same argument order.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import android.app.Application;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GamePermissionViewModelFactory implements dagger.internal.Factory<GamePermissionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GameDetailRepository> repositoryProvider;

  public GamePermissionViewModelFactory(Provider<Application> applicationProvider,
      Provider<GameDetailRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GamePermissionViewModel get() {
    // The application is read before the repository, matching the constructor's parameter order.
    // Nothing is cached, so each call builds a new view model from whatever the providers return
    // at that moment.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static GamePermissionViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<GameDetailRepository> repositoryProvider) {
    return new GamePermissionViewModelFactory(applicationProvider, repositoryProvider);
  }

  public static GamePermissionViewModel newInstance(Application application,
      GameDetailRepository repository) {
    return new GamePermissionViewModel(application, repository);
  }
}
