package com.selvavia.shell.gamedetail.viewmodel;

import android.app.Application;

import com.selvavia.shell.gamedetail.GameDetailRepository;

import e.n.e_2;

import i.b.c_2;

@e_2
public final class GamePermissionViewModelFactory implements e.n.h_2<GamePermissionViewModel> {
  private final c_2<Application> applicationProvider;

  private final c_2<GameDetailRepository> repositoryProvider;

  public GamePermissionViewModelFactory(c_2<Application> applicationProvider,
      c_2<GameDetailRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GamePermissionViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static GamePermissionViewModelFactory create(
      c_2<Application> applicationProvider,
      c_2<GameDetailRepository> repositoryProvider) {
    return new GamePermissionViewModelFactory(applicationProvider, repositoryProvider);
  }

  /**
   * Argument order, application then repository, follows the view model constructor; this bypasses
   * the providers entirely.
   */
  public static GamePermissionViewModel newInstance(Application application,
      GameDetailRepository repository) {
    return new GamePermissionViewModel(application, repository);
  }
}
