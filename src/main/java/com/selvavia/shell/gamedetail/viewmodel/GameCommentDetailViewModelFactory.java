/*
 * Builds a GameCommentDetailViewModel for Dagger from a GameDetailRepository and the Application.
 * get() takes a fresh value from both providers on every call, so each call constructs a new view
 * model. create wraps the two providers into a factory, and newInstance builds a view model
 * directly from values already in hand.
 */
package com.selvavia.shell.gamedetail.viewmodel;

import android.app.Application;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GameCommentDetailViewModelFactory implements Factory<GameCommentDetailViewModel> {
  private final Provider<GameDetailRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public GameCommentDetailViewModelFactory(Provider<GameDetailRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GameCommentDetailViewModel get() {
    // The repository is fetched before the application, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static GameCommentDetailViewModelFactory create(
      Provider<GameDetailRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new GameCommentDetailViewModelFactory(repositoryProvider, applicationProvider);
  }

  public static GameCommentDetailViewModel newInstance(GameDetailRepository repository,
      Application application) {
    return new GameCommentDetailViewModel(repository, application);
  }
}
